// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * This stub declares only a few of Bukkit Player's many methods.
 */
public interface Player extends CommandSender
{
	World getWorld();

	WeatherType getPlayerWeather();

	void setPlayerWeather(WeatherType type);

	void resetPlayerWeather();
}
