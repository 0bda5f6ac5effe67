// Bukkit API stand-in.
package org.bukkit;

public enum WeatherType
{
	DOWNFALL, CLEAR
}
