/*
 * Keeps the names of players who turned weather off in a YAML file, as a list under the "players"
 * key. All access goes through one static shared instance. Removing, checking, clearing and
 * listing reload the file before they read it, and every change is saved right away.
 */
package me.Xephi.DownfallMaster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Players extends CustomConfiguration
{
	
	
	private static Players players;
	
	
	private static List<String> emptyList = new ArrayList<String>();
	
	/**
	 * Storing this as the shared instance stops getInstance from building a second store. The
	 * order of steps is load, save, then create the "players" key if it is missing.
	 */
	public Players()
	{
		super(new File("./plugins/DownfallMaster/players.yml"));
		players = this;
		load();
		this.save();
		this.saveDefault();
	}
	
	private void saveDefault()
	{
		// The empty list is written only when the key is absent, so a saved list survives a
		// restart.
		if(!this.contains("players"))
		{
			this.set("players", emptyList);
			save();
		}
	}
	
	public static Players getInstance()
	{
		if(players == null)
			players = new Players();
		return players;
	}
	
	public static void addPlayer(String playername)
	{
		if (!getInstance().getList("players").contains(playername))
		{
			getInstance().getList("players").add(playername);
		}
		getInstance().save();
	}
	
	public boolean removePlayer(String playername)
	{
		getInstance().reload();
		if (getInstance().getList("players").contains(playername))
		{			
			getInstance().getList("players").remove(playername);
			getInstance().save();
			return true;
		}
		return false;
	}
	
	public static boolean containsPlayer(String playername)
	{
		getInstance().reload();
		if (getInstance().getList("players").contains(playername))
		{
			return true;
		}
		return false;
	}
	
	
	public static void clearPlayers()
	{
		getInstance().reload();
		getInstance().getList("players").clear();
		getInstance().save();
	}
	
	public static List<String> getPlayersList()
	{
		getInstance().reload();
		return getInstance().getList("players");
	}
}
