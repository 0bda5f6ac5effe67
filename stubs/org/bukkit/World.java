// Bukkit API stand-in.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * This stub declares only a few of Bukkit World's many methods.
 */
public interface World
{
	boolean hasStorm();

	List<Player> getPlayers();
}
