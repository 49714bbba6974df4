// Stands in for the Bukkit API.
package org.bukkit.event.block;

import org.bukkit.entity.Player;

public interface BlockBreakEvent {

    Player getPlayer();
}
