/*
 * Boots the weather opt-out plugin. On enable it creates the player store, registers the weather
 * and movement listeners, and binds the downfall command. Both enable and disable print the plugin
 * version.
 */
package me.Xephi.DownfallMaster;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DownfallMaster extends JavaPlugin {
	

    PluginManager pluginmanager;

	public final Logger log = Logger.getLogger("Minecraft");
	
	public Players players;
	
	public void onDisable()
	{		
		System.out.println("[DownfallMaster] "+getDescription().getVersion()+ " version is disabled" );
	}

	@Override
	public void onEnable() 
	{	
		
		// Constructing the store here also sets the shared instance that the listeners and the
		// command reach through the static Players methods.
		players = new Players();
		
		pluginmanager = this.getServer().getPluginManager();
    
        // Register our events
		pluginmanager.registerEvents(new WeatherListener(this), this);
		pluginmanager.registerEvents(new WorldListener(this), this);

		  //Commands Register 
        getCommand("downfall").setExecutor(new Commands(this));
		
		System.out.println("[DownfallMaster] "+getDescription().getVersion()+ " version is enabled" );
		
		
	}
}
