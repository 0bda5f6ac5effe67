package me.Xephi.DownfallMaster;

import org.bukkit.WeatherType;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Catches players who reach a stormy world after the weather change fired, such as by joining or
 * teleporting, which the weather listener never saw.
 */
public class WorldListener implements Listener {
	
	public DownfallMaster plugin;
	
	public WorldListener(DownfallMaster plugin)
	{
		this.plugin = plugin;
	}
	
    /**
     * Fires on every move, so the cheap storm check runs before the list lookup that rereads
     * players.yml.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerMove(PlayerMoveEvent event)
    {
        if (event.isCancelled() || event.getPlayer() == null)
        {
        	return;
        }
        // Any NullPointerException inside is swallowed, so a failure here never cancels or breaks
        // the move.
        try {
        // First lets get the player who has just moved
        Player player = event.getPlayer();
        // And now we can get their world
        World world = player.getWorld();
        // If the world has no storm then we know we have nothing to do here
        if (!world.hasStorm())
        {
        	return;
        }
        // If the player is not in our player list or the player's weather is correct then again, nothing to do here.
        if (Players.containsPlayer(player.getName()) && player.getPlayerWeather() != WeatherType.CLEAR) 
        {
        	player.setPlayerWeather(WeatherType.CLEAR);
        }
        } catch (NullPointerException npe) {}
    }
}
