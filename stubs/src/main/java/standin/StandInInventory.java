// Stand-in for an inventory view made by the Bukkit server, printed as its title and filled slots.
package standin;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

class StandInInventory implements Inventory {
    private final ItemStack[] items;
    private final String title;

    /**
     * Any size is accepted here, while Bukkit's createInventory takes only multiples of 9 up to
     * 54.
     */
    StandInInventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public String getName() {
        return title;
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public String toString() {
        List<String> filled = new ArrayList<String>();
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                filled.add(i + " " + items[i]);
            }
        }
        return title + " [" + String.join(" | ", filled) + "]";
    }
}
