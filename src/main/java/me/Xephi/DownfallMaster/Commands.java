package me.Xephi.DownfallMaster;

import org.bukkit.WeatherType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor
{
	public DownfallMaster plugin;
	
	public Commands(DownfallMaster plugin)
	{
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender,
			Command cmd, String label, String[] args)
	{
		// The on and off branches cast the sender to Player, so any other sender is turned away before
		// reaching them.
		if (!(sender instanceof Player))
		{
			sender.sendMessage("You can't use /downfall command out the game");
			return true;
		}

		if (!sender.hasPermission("downfallmaster.use")) 
		{
			sender.sendMessage("You do not have permission to do that");
			return true;
		}
		
		if (args.length == 0) 
		{
			sender.sendMessage("/downfall on - enable the weather for you");
			sender.sendMessage("/downfall off - disable the weather for you");
			return true;
		}
		
		if(args[0].equalsIgnoreCase("on"))
		{
			Player player = (Player) sender;
			// True only when the name was on the opt-out list. The player's weather then follows
			// the world's again.
			if(Players.getInstance().removePlayer(player.getName()))
			{
				player.resetPlayerWeather();
				player.sendMessage("You turn on the weather for yourself!");
				return true;
			}
			else
			{
				player.sendMessage("Weather is already turn on for yourself!");
				return true;
			}
		}
		else if(args[0].equalsIgnoreCase("off"))
		{
			Player player = (Player) sender;
			// A name already listed is not added twice. Only a running storm needs overriding
			// here; the listeners keep later storms clear.
			Players.addPlayer(player.getName());
			if(player.getWorld().hasStorm())
			{
				player.setPlayerWeather(WeatherType.CLEAR);
			}
			player.sendMessage("You turn off the weather for yourself!");
			return true;
		}
		sender.sendMessage("Use an allowed command.");
		sender.sendMessage("/downfall on - enable the weather for you");
		sender.sendMessage("/downfall off - disable the weather for you");
		// Every path returns true, so Bukkit never prints its own usage text; the help lines are
		// sent here instead.
		return true;
	}

}
