// Bukkit API stand-in.
package org.bukkit.command;

public class PluginCommand extends Command
{
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor)
	{
		this.executor = executor;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args)
	{
		// Unlike Bukkit, there is no permission test and no usage message when onCommand returns
		// false.
		return executor.onCommand(sender, this, commandLabel, args);
	}
}
