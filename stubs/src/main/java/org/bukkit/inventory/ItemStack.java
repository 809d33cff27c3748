// Stand-in for the Bukkit API (1.13): a stack of one item type, with its meta.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private Meta meta = new Meta();

    public ItemStack(Material type) {
        this.type = type;
    }

    public ItemMeta getItemMeta() {
        Meta copy = new Meta();
        copy.setDisplayName(meta.name);
        copy.setLore(meta.lore);
        return copy;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = (Meta) itemMeta;
        return true;
    }

    /** The display name (else the type), then the lore lines after a colon. */
    @Override
    public String toString() {
        String text = meta.name == null ? type.name() : meta.name;
        return meta.lore.isEmpty() ? text : text + ": " + String.join(", ", meta.lore);
    }

    private static final class Meta implements ItemMeta {
        private String name;
        private List<String> lore = new ArrayList<String>();

        @Override
        public void setDisplayName(String name) {
            this.name = name;
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = new ArrayList<String>(lore);
        }
    }
}
