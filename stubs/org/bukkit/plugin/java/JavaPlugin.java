// Stands in for the Bukkit API and server.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

    private Path configFile;
    private Object config;
    private Listener listener;

    public void onEnable() {}

    public JavaPlugin getServer() { return this; }

    public JavaPlugin getPluginManager() { return this; }

    public JavaPlugin getConfig() { return this; }

    public JavaPlugin options() { return this; }

    /**
     * This does nothing in this stub, whereas Bukkit copies defaults into the config.
     */
    public void copyDefaults(boolean copy) {}

    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

    public Player getConsoleSender() { return new Player("CONSOLE", null); }

    /**
     * This only prints the command through the sender, whereas Bukkit executes it.
     */
    public void dispatchCommand(Player sender, String command) { sender.sendMessage("/" + command); }

    public void saveDefaultConfig() {
        try {
            if (!Files.exists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private <T> T get(String path) {
        Object value = config;
        for (String key : path.split("\\.")) {
            value = ((Map<?, ?>) value).get(key);
        }
        return (T) value;
    }

    public String getString(String path) { return get(path); }

    public boolean getBoolean(String path) { return get(path); }

    /**
     * A missing path throws here, whereas Bukkit's getInt returns 0.
     */
    public int getInt(String path) { return get(path); }

    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        Path file = plugin.configFile = Paths.get(args.length > 0 ? args[0] : "plugins/" + description.get("name"), "config.yml");
        plugin.config = new Yaml().load(Files.exists(file) ? Files.newInputStream(file) : JavaPlugin.class.getResourceAsStream("/config.yml"));
        plugin.onEnable();
        Scanner breaks = new Scanner(System.in);
        while (breaks.hasNext()) {
            Player player = new Player(breaks.next(), breaks.next());
            BlockBreakEvent event = () -> player;
            for (Method method : plugin.listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(plugin.listener, event);
                }
            }
        }
    }
}
