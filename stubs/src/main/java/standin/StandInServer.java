// Stand-in for a Bukkit server (Minecraft 1.13 era) and the BungeeCord proxy behind it, driven by console lines.
package standin;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.plugin.messaging.PluginMessageListenerRegistration;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, Messenger, BukkitScheduler, ConsoleCommandSender {
    final StandInWorld world = new StandInWorld(this);
    private final File base;
    private final PrintStream out;
    private final List<StandInPlayer> online = new ArrayList<StandInPlayer>();
    private final List<String> remote = new ArrayList<String>();
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
    private final List<Object[]> handlers = new ArrayList<Object[]>();
    private final Set<String> outgoing = new HashSet<String>();
    private final List<PluginMessageListenerRegistration> incoming = new ArrayList<PluginMessageListenerRegistration>();
    private final List<Object[]> tasks = new ArrayList<Object[]>();
    private long tick;
    private int taskCount;
    private JavaPlugin plugin;
    private String name;

    /** A server whose working directory is base; what happens is printed on out. */
    public StandInServer(File base, PrintStream out) {
        this.base = base;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** java -jar bukkit-standin.jar PLUGIN.jar: runs the plugin, one console line at a time from standard input. */
    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
            server.handle(line);
        }
        server.stop();
    }

    /** Reads plugin.yml from the jar (or class folder), makes its commands, then enables its main class. */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        name = String.valueOf(description.get("name"));
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
            Map<String, Object> values = entry.getValue() == null ? new HashMap<String, Object>() : entry.getValue();
            PluginCommand command = new PluginCommand(entry.getKey(), String.valueOf(values.getOrDefault("usage", "")));
            // Only the bare name and its aliases are known here, while Bukkit also takes each
            // command with the plugin's lowercased name as a prefix, as in /plugin:label.
            commands.put(entry.getKey().toLowerCase(), command);
            Object aliases = values.getOrDefault("aliases", Collections.emptyList());
            for (Object alias : aliases instanceof List ? (List<Object>) aliases : Arrays.asList(aliases)) {
                commands.put(String.valueOf(alias).toLowerCase(), command);
            }
        }
        plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(new File(base, "plugins" + File.separator + name));
        plugin.getLogger().setUseParentHandlers(false);
        plugin.getLogger().addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // Only the record's raw message is printed: its level, any parameters and any
                // attached exception are left out, while the server's console shows the level and
                // the stack trace.
                print("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        plugin.onEnable();
    }

    /** Disables the plugin, as the server does when it stops. */
    public void stop() {
        plugin.onDisable();
    }

    /** Carries out one console line; see README.md for the lines it takes. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    join(words);
                    break;
                case "move":
                    move(player(words[1]));
                    break;
                case "die":
                    die(player(words[1]), words.length > 2 ? EntityDamageEvent.DamageCause.valueOf(words[2]) : null,
                            words.length > 3 ? player(words[3]) : null);
                    break;
                case "click":
                    click(player(words[1]), Integer.parseInt(words[2]));
                    break;
                case "close":
                    player(words[1]).closeInventory();
                    break;
                case "quit":
                    quit(player(words[1]));
                    break;
                case "remote":
                    remote.add(words[1]);
                    break;
                case "tick":
                    tick(words.length > 1 ? Integer.parseInt(words[1]) : 20);
                    break;
                default:
                    CommandSender sender = words[0].equals("console") ? this : player(words[0]);
                    String rest = line.trim().substring(words[0].length()).trim();
                    if (rest.startsWith("/")) {
                        command(sender, rest.substring(1).split(" +"));
                    } else if (words.length > 1 && words[1].equals("say")) {
                        chat((StandInPlayer) sender, rest.substring(3).trim());
                    } else {
                        throw new IllegalArgumentException("Unknown console line: " + line);
                    }
            }
        } catch (RuntimeException e) {
            e.printStackTrace(out);
        }
    }

    /** Prints one line of what happened, colour codes removed. */
    void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    /** Shows a message to a player, the console or a remote player, a line each. */
    void tell(String who, String message) {
        for (String line : message.split("\n")) {
            print(who + " <- " + line);
        }
    }

    private StandInPlayer player(String name) {
        for (StandInPlayer player : online) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException("No player named " + name + " is online");
    }

    private void join(String[] words) {
        StandInPlayer player = new StandInPlayer(this, words[1]);
        for (String word : Arrays.copyOfRange(words, 2, words.length)) {
            if (word.equals("op")) {
                player.op = true;
            } else {
                player.permissions.add(word);
            }
        }
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print(player.getName() + " was refused: " + login.getKickMessage());
            return;
        }
        online.add(player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + player.getName() + " joined the game");
        callEvent(join);
        if (join.getJoinMessage() != null) {
            broadcastMessage(join.getJoinMessage());
        }
    }

    void quit(StandInPlayer player) {
        player.closeInventory();
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        callEvent(quit);
        online.remove(player);
        if (quit.getQuitMessage() != null) {
            broadcastMessage(quit.getQuitMessage());
        }
    }

    private void chat(StandInPlayer player, String message) {
        // The event is fired on the calling thread and the line always goes to every player in one
        // fixed format, while Bukkit fires it off the main thread for player chat and sends its
        // format to its recipients, both of which listeners may change.
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, message);
        callEvent(chat);
        if (!chat.isCancelled()) {
            broadcastMessage("<" + player.getName() + "> " + message);
        }
    }

    private void move(StandInPlayer player) {
        Location from = player.getLocation();
        Location to = new Location(world, from.getX() + 1, from.getY(), from.getZ(), from.getYaw(), from.getPitch());
        PlayerMoveEvent move = new PlayerMoveEvent(player, to);
        callEvent(move);
        if (move.isCancelled()) {
            print(player.getName() + " could not move");
        } else {
            player.location = move.getTo();
            print(player.getName() + " moved to " + StandInWorld.describe(player.location));
        }
    }

    private void die(StandInPlayer player, EntityDamageEvent.DamageCause cause, Player killer) {
        player.lastDamage = cause == null ? null : new EntityDamageEvent(player, cause);
        player.killer = killer;
        // The message is always the name plus died, whatever the cause or killer, while Minecraft
        // words it by both, as when one player is slain by another.
        PlayerDeathEvent death = new PlayerDeathEvent(player, player.getName() + " died");
        callEvent(death);
        if (death.getDeathMessage() != null) {
            broadcastMessage(death.getDeathMessage());
        }
    }

    /** A click that no listener cancels takes the item out of the slot. */
    private void click(StandInPlayer player, int slot) {
        Inventory view = player.view;
        if (view == null) {
            throw new IllegalArgumentException(player.getName() + " has no open view");
        }
        InventoryClickEvent click = new InventoryClickEvent(player, view, slot);
        callEvent(click);
        ItemStack item = view.getItem(slot);
        if (!click.isCancelled() && item != null) {
            view.setItem(slot, null);
            print(player.getName() + " took " + item + " out of " + view.getName());
        }
    }

    private void command(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return;
        }
        command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            tick++;
            for (Object[] task : new ArrayList<Object[]>(tasks)) {
                if ((Long) task[0] <= tick) {
                    tasks.remove(task);
                    try {
                        ((Runnable) task[1]).run();
                    } catch (RuntimeException e) {
                        print("Task of " + name + " failed");
                        e.printStackTrace(out);
                    }
                }
            }
        }
    }

    /** The proxy's answer to what a player sends on the BungeeCord channel. */
    void pluginMessage(Player source, String channel, byte[] message) {
        if (!outgoing.contains(channel)) {
            // Bukkit throws its ChannelNotRegisteredException here, so a plugin that catches only
            // that type would not catch this.
            throw new IllegalArgumentException("Attempted to send a plugin message through the unregistered channel " + channel);
        }
        if (!channel.equals("BungeeCord")) {
            return;
        }
        ByteArrayDataInput in = ByteStreams.newDataInput(message);
        String subchannel = in.readUTF();
        List<String> names = new ArrayList<String>();
        for (StandInPlayer player : online) {
            names.add(player.getName());
        }
        names.addAll(remote);
        // The reply is delivered at once, inside the sender's sendPluginMessage call, and lists
        // every local and remote name whatever server was asked for, while the proxy answers later
        // and lists one server's players unless the name is ALL.
        if (subchannel.equals("PlayerList")) {
            ByteArrayDataOutput reply = ByteStreams.newDataOutput();
            reply.writeUTF("PlayerList");
            reply.writeUTF(in.readUTF());
            reply.writeUTF(String.join(", ", names));
            for (PluginMessageListenerRegistration registration : incoming) {
                if (registration.getChannel().equals(channel)) {
                    registration.getListener().onPluginMessageReceived(channel, source, reply.toByteArray());
                }
            }
        } else if (subchannel.equals("Message")) {
            String target = in.readUTF();
            String text = in.readUTF();
            for (String known : names) {
                if (known.equalsIgnoreCase(target)) {
                    tell(known, text);
                }
            }
        }
    }

    @Override
    public Player getPlayer(String name) {
        StandInPlayer found = null;
        for (StandInPlayer player : online) {
            String known = player.getName().toLowerCase();
            if (known.equals(name.toLowerCase())) {
                return player;
            }
            if (known.startsWith(name.toLowerCase()) && (found == null || known.length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<StandInPlayer>(online);
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Messenger getMessenger() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    /** Every online player and the console get the message. */
    @Override
    public int broadcastMessage(String message) {
        for (StandInPlayer player : new ArrayList<StandInPlayer>(online)) {
            player.sendMessage(message);
        }
        sendMessage(message);
        return online.size() + 1;
    }

    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(size, title);
    }

    @Override
    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, while Bukkit also registers non-public handlers declared
        // in the listener class itself and logs a handler with the wrong parameters instead of
        // skipping it quietly.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                handlers.add(new Object[] {handler, listener, method});
            }
        }
        handlers.sort((Object[] a, Object[] b) ->
                ((EventHandler) a[0]).priority().compareTo(((EventHandler) b[0]).priority()));
    }

    /** Hands the event to each handler that takes it, lowest priority first. */
    @Override
    public void callEvent(Event event) {
        for (Object[] entry : handlers) {
            EventHandler handler = (EventHandler) entry[0];
            Method method = (Method) entry[2];
            // A handler whose parameter is a supertype, such as PlayerEvent or Event, gets every
            // matching event here, while Bukkit files handlers under the event class's own handler
            // list and refuses to register one for a type that has none.
            if (!method.getParameterTypes()[0].isInstance(event) || handler.ignoreCancelled()
                    && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                method.invoke(entry[1], event);
            } catch (InvocationTargetException e) {
                print("Could not pass event " + event.getClass().getSimpleName() + " to " + name);
                e.getCause().printStackTrace(out);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
        outgoing.add(channel);
    }

    @Override
    public PluginMessageListenerRegistration registerIncomingPluginChannel(Plugin plugin, String channel,
            PluginMessageListener listener) {
        PluginMessageListenerRegistration registration = new PluginMessageListenerRegistration(this, plugin, channel, listener);
        incoming.add(registration);
        return registration;
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(new Object[] {tick + delay, task});
        return ++taskCount;
    }

    @Override
    public void sendMessage(String message) {
        tell("console", message);
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public boolean isOp() {
        return true;
    }
}
