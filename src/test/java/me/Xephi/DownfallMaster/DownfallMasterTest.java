/*
 * Runs the plugin end to end through StandInServer.main: each test writes or deletes players.yml,
 * feeds a script of console lines on standard input, captures everything printed, and checks that
 * output and the saved file. All tests share one file on disk, so each one prepares it first and
 * none relies on another having run. moveClearsListedPlayerInStormOnly and listLastsAfterRestart
 * each call play twice, and the second run reads whatever the first left in the file.
 */
package me.Xephi.DownfallMaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.StandInServer;
import org.junit.Test;

public class DownfallMasterTest
{
	/**
	 * Relative path, so it resolves against the test run's working directory; the assertions on
	 * file() show the plugin saves its list here.
	 */
	private static final Path FILE = Paths.get("plugins/DownfallMaster/players.yml");
	/**
	 * The help text expected for a bare /downfall and again after an unknown argument; it is
	 * prefixed with Steve because helpAndRefusals sends both of those as Steve.
	 */
	private static final String HELP = "[Steve] /downfall on - enable the weather for you\n[Steve] /downfall off - disable the weather for you\n";

	/**
	 * Seeds the file with a flow-style list: list("Steve") writes players: [Steve]. The folder is
	 * created first because Files.write does not create missing folders.
	 */
	private static void list(String names) throws Exception
	{
		Files.createDirectories(FILE.getParent());
		Files.write(FILE, ("players: [" + names + "]\n").getBytes());
	}

	/**
	 * One whole server session: the lines become standard input, which is read until it ends or a
	 * stop line, and everything printed is returned. System.out is restored in finally so a
	 * failing run does not swallow later output; each call sets its own System.in.
	 */
	private static String play(String lines) throws Exception
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(out));
		try {
			StandInServer.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	private static String file() throws Exception
	{
		return new String(Files.readAllBytes(FILE));
	}

	@Test
	public void startsAndStops() throws Exception
	{
		Files.deleteIfExists(FILE);
		// With no file at the start, the run still leaves an empty list, and the stop line ends
		// the session.
		assertEquals("[DownfallMaster] 1.0 version is enabled\n[DownfallMaster] 1.0 version is disabled\n", play("stop\n"));
		assertEquals("players: []\n", file());
	}

	@Test
	public void offListsOnceAndClears() throws Exception
	{
		list("");
		// Steve opts out twice during rain; the saved list holding one entry shows that the repeat
		// adds no duplicate, and Alex, who never opted out, gets no message.
		String out = play("join Steve\njoin Alex\nrain\nSteve /downfall off\nSteve /downfall off\n");
		assertTrue(out.contains("[Steve] weather is now CLEAR\n[Steve] You turn off the weather for yourself!\n"));
		assertFalse(out.contains("[Alex]"));
		assertEquals("players:\n- Steve\n", file());
	}

	@Test
	public void onUnlistsAndFollowsTheWorldAgain() throws Exception
	{
		list("Steve");
		assertTrue(play("join Steve\nrain\nclear\nSteve /downfall on\nSteve /downfall on\n").contains(
				"[Steve] weather follows the world\n[Steve] You turn on the weather for yourself!\n[Steve] Weather is already turn on for yourself!\n"));
		assertEquals("players: []\n", file());
	}

	@Test
	public void helpAndRefusals() throws Exception
	{
		list("");
		// Bob's extra word makes him join without permission; the line without a slash is sent by
		// the console.
		assertTrue(play("join Steve\njoin Bob noperm\nSteve /downfall\nSteve /downfall up\ndownfall off\nBob /downfall off\n").contains(
				HELP + "[Steve] Use an allowed command.\n" + HELP + "[CONSOLE] You can't use /downfall command out the game\n[Bob] You do not have permission to do that\n"));
	}

	@Test
	public void weatherChangeClearsListedPlayersOnce() throws Exception
	{
		list("Steve");
		String out = play("join Steve\njoin Alex\nrain\nclear\nrain\n");
		// Any later weather line for Steve would make lastIndexOf differ, so over rain, clear,
		// rain he may get only that one CLEAR line.
		assertEquals(out.indexOf("[Steve] weather is now CLEAR"), out.lastIndexOf("[Steve] weather"));
		assertFalse(out.contains("[Alex]"));
	}

	@Test
	public void moveClearsListedPlayerInStormOnly() throws Exception
	{
		list("Steve");
		assertFalse(play("join Steve\nmove Steve\n").contains("weather"));
		// Rain comes before Steve joins, so it is the move that must set CLEAR.
		assertTrue(play("rain\njoin Steve\nmove Steve\n").contains("[Steve] weather is now CLEAR"));
	}

	@Test
	public void listLastsAfterRestart() throws Exception
	{
		list("");
		play("join Steve\nSteve /downfall off\n");
		// The first run saves Steve; the second starts from that file, so rain clears his weather
		// without any command.
		assertTrue(play("join Steve\nrain\n").contains("[Steve] weather is now CLEAR"));
	}
}
