// Stands in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.World;

public class Player {

    private final String name, world;

    public Player(String name, String world) {
        this.name = name;
        this.world = world;
    }

    public String getName() { return name; }

    public World getWorld() { return () -> world; }

    /**
     * Prints "name: message" to standard output instead of messaging a player.
     */
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
