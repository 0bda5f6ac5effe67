/*
 * Keeps opted-out players' sky clear when a world's weather changes. For each change event that is
 * not cancelled, it checks every player in that world against the stored list. Listed players
 * whose personal weather is not already clear are set to clear.
 */
package me.Xephi.DownfallMaster;

import org.bukkit.WeatherType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class WeatherListener implements Listener {
	
	public DownfallMaster plugin;
	
	public WeatherListener(DownfallMaster plugin)
	{
		this.plugin = plugin;
	}
	
	
	 /**
	  * HIGHEST priority runs after lower priorities, so isCancelled already reflects other
	  * handlers' decisions.
	  */
	 @EventHandler(priority = EventPriority.HIGHEST)
		 public void onWeather(WeatherChangeEvent event)
		    { 
	        if (event.isCancelled()) 
	        {
	        	return;
	        }
	        // Get the player list
	        if (event.getWorld().getPlayers().isEmpty()) 
	        {
	        	return;
	        }
	        
	        for (Player player : event.getWorld().getPlayers()) 
	        {
	            // containsPlayer reloads the file, which happens once per player in the world.
	            if (Players.containsPlayer(player.getName()) && player.getPlayerWeather() != WeatherType.CLEAR) 
	            {
	                player.setPlayerWeather(WeatherType.CLEAR);
	            }
	        }
		    }
	

}
