// Stand-in for a Bukkit server with one world, driven from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, World, PluginManager
{
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private boolean storm;

	public static void main(String[] args) throws Exception
	{
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		StandInServer server = new StandInServer();
		plugin.init(server, description);
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.play(plugin, line.trim().split(" +"));
		plugin.onDisable();
	}

	private void play(JavaPlugin plugin, String[] words)
	{
		if (words[0].equals("join"))
			players.put(words[1], new Person(words[1], words.length == 2));
		else if (words[0].equals("rain") || words[0].equals("clear"))
		{
			Event event = new WeatherChangeEvent(this);
			callEvent(event);
			if (!event.isCancelled())
				storm = words[0].equals("rain");
		}
		else if (words[0].equals("move"))
			callEvent(new PlayerMoveEvent(players.get(words[1])));
		else
		{
			boolean typed = words.length > 1 && words[1].startsWith("/");
			CommandSender sender = typed ? players.get(words[0]) : new Console();
			String name = typed ? words[1].substring(1) : words[0];
			PluginCommand command = plugin.getCommand(name);
			if (command == null)
				System.out.println("Unknown command: " + name);
			else
				command.execute(sender, name, Arrays.copyOfRange(words, typed ? 2 : 1, words.length));
		}
	}

	public PluginManager getPluginManager()
	{
		return this;
	}

	public boolean hasStorm()
	{
		return storm;
	}

	public List<Player> getPlayers()
	{
		return new ArrayList<>(players.values());
	}

	public void registerEvents(Listener listener, Plugin plugin)
	{
		listeners.add(listener);
	}

	public void callEvent(Event event)
	{
		for (EventPriority priority : EventPriority.values())
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
				{
					EventHandler handler = method.getAnnotation(EventHandler.class);
					if (handler != null && handler.priority() == priority && method.getParameterTypes()[0].isInstance(event))
						try {
							method.invoke(listener, event);
						} catch (ReflectiveOperationException e) {
							throw new RuntimeException(e);
						}
				}
	}

	private static class Sender implements CommandSender
	{
		private final String name;
		private final boolean allowed;

		Sender(String name, boolean allowed)
		{
			this.name = name;
			this.allowed = allowed;
		}

		public String getName()
		{
			return name;
		}

		public void sendMessage(String message)
		{
			System.out.println("[" + name + "] " + message);
		}

		public boolean hasPermission(String permission)
		{
			// Any permission name gets the same answer here, unlike Bukkit, which checks each
			// node.
			return allowed;
		}
	}

	private static class Console extends Sender implements ConsoleCommandSender
	{
		Console()
		{
			super("CONSOLE", true);
		}
	}

	private class Person extends Sender implements Player
	{
		private WeatherType weather;

		Person(String name, boolean allowed)
		{
			super(name, allowed);
		}

		public World getWorld()
		{
			return StandInServer.this;
		}

		public WeatherType getPlayerWeather()
		{
			return weather;
		}

		public void setPlayerWeather(WeatherType type)
		{
			weather = type;
			// Bukkit sends the player no chat message on this call; this stub prints one, as
			// resetPlayerWeather does, so the output shows the change.
			sendMessage("weather is now " + type);
		}

		public void resetPlayerWeather()
		{
			weather = null;
			sendMessage("weather follows the world");
		}
	}
}
