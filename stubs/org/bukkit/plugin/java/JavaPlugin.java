// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	private Server server;
	private PluginDescriptionFile description;
	private final Map<Object, PluginCommand> commands = new HashMap<>();

	public final void init(Server server, PluginDescriptionFile description)
	{
		this.server = server;
		this.description = description;
		for (Object name : description.getCommands().keySet())
			commands.put(name, new PluginCommand());
	}

	public Server getServer()
	{
		return server;
	}

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public PluginCommand getCommand(String name)
	{
		// This matches exact names only; Bukkit also ignores case and matches aliases.
		return commands.get(name);
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
