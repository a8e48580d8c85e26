/*
 * Checks the InstaList plug-in from outside by feeding console lines to a ConsoleServer rooted at
 * a per-test temporary plugins folder. Each test reads back the lines that players were sent and,
 * through setting, the config.yml the plug-in wrote. Expected chat colours are the section sign
 * plus the hex of the ChatColor ordinal: RED is 12, giving "c", and GOLD is 6, giving "6".
 */
package com.bravoza.InstaList;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.ConsoleServer;
import org.bukkit.util.config.Configuration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives InstaList through the console server, as a user does, and reads what players are sent and config.yml. */
class InstaListTest {
	@TempDir
	File plugins;

	private List<String> run(String... lines) throws Exception {
		return run(new BufferedReader(new StringReader(String.join("\n", lines))));
	}

	private List<String> run(BufferedReader console) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The constructor loads and enables the plug-in. run disables it at "stop" or at the end
		// of the lines, so every run starts a fresh server over the same folder.
		new ConsoleServer(plugins, new PrintStream(out, true, StandardCharsets.UTF_8)).run(console);
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	/**
	 * Reloads config.yml from disk on each call, so it shows only what the plug-in saved. It gives
	 * null when the key or the file is absent.
	 */
	private String setting(String key) {
		Configuration config = new Configuration(new File(plugins, "InstaList/config.yml"));
		config.load();
		return config.getString(key, null);
	}

	@Test
	void startLogsAndStopSavesConfig() throws Exception {
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(handler);
		run("stop");
		// StreamHandler buffers its output, so it is flushed before the log is read. It is then
		// removed so that later tests do not write into this stream.
		handler.flush();
		Logger.getLogger("Minecraft").removeHandler(handler);
		assertTrue(log.toString().contains("[InstaList V0.4] Enabled!"));
		assertTrue(log.toString().contains("[InstaList V0.4] By Sample Author!"));
		assertTrue(new File(plugins, "InstaList/config.yml").isFile());
	}

	@Test
	void nameColorIsStoredAndAnsweredInIt() throws Exception {
		assertTrue(run("join Steve op", "Steve il nc dark_red").contains("Steve: \u00A74Name color changed to DARK_RED!"));
		assertEquals("DARK_RED", setting("NameColor"));
	}

	@Test
	void messageColorIsStoredAndAnsweredInIt() throws Exception {
		assertTrue(run("join Steve op", "Steve il mc gold").contains("Steve: \u00A76Message color changed to GOLD!"));
		assertEquals("GOLD", setting("MessageColor"));
	}

	@Test
	void messageIsJoinedStoredAndAnsweredInMessageColor() throws Exception {
		List<String> replies = run("join Steve op", "Steve il mc blue", "Steve il m Players here");
		// The words are expected back each followed by a space, so "Players here" becomes "Players
		// here ". The reply is in BLUE, ordinal 9, giving "9".
		assertTrue(replies.contains("Steve: \u00A79Message changed to Players here "));
		assertEquals("Players here ", setting("Message"));
	}

	@Test
	void helpSendsSixLinesInMessageColor() throws Exception {
		List<String> replies = run("join Steve op", "Steve il h");
		// One join reply plus six help lines makes 7. With no message colour set, the help lines
		// are expected in "a", which is GREEN, ordinal 10.
		assertEquals(7, replies.size());
		assertTrue(replies.subList(1, 7).stream().allMatch(line -> line.startsWith("Steve: \u00A7a")));
	}

	@Test
	void nonOpIsRefusedAndBareCommandShowsUsage() throws Exception {
		List<String> replies = run("join Alex", "Alex il nc red", "Alex il");
		// Index 0 is Alex's join reply, so the refusal is at 1. The bare "il" at index 2 gets the
		// plugin.yml usage because onCommand returned false.
		assertEquals("Alex: \u00A7cYou must be an OP to do this!", replies.get(1));
		assertEquals("Alex: /il help | namecolor <color> | messagecolor <color> | message <message>", replies.get(2));
		assertNull(setting("NameColor"));
	}

	@Test
	void joiningPlayerGetsTheListWithoutVanishedPlayers() throws Exception {
		List<String> replies = run("join Steve op", "Steve il nc red", "Steve il mc gold", "Steve il m Players here",
				"join Hidden vanish.currentlyVanished", "join Alex");
		// The player holding vanish.currentlyVanished is left out even of its own list. Names
		// follow join order, each written in the name colour and followed by ", ".
		assertEquals("Hidden: \u00A76Players here \u00A7cSteve, ", replies.get(4));
		assertEquals("Alex: \u00A76Players here \u00A7cSteve, \u00A7cAlex, ", replies.get(5));
	}

	@Test
	void missingOrUnknownColorAndEmptyMessageAreRefused() throws Exception {
		List<String> replies = run("join Steve op", "Steve il nc", "Steve il nc pink", "Steve il m");
		assertEquals(List.of("Steve: \u00A7cNeed to set a color!", "Steve: \u00A7cNot a valid color!",
				"Steve: \u00A7cMessage was empty!"), replies.subList(1, 4));
		assertNull(setting("NameColor"));
	}

	@Test
	void configEditedOnDiskShowsAtNextJoin() throws Exception {
		File config = new File(plugins, "InstaList/config.yml");
		List<String> replies = run(new BufferedReader(new StringReader("join Steve op\nSteve il nc red\njoin Alex")) {
			public String readLine() throws IOException {
				String line = super.readLine();
				// The file is rewritten before "join Alex" reaches the server, so the plug-in must
				// reread config.yml on join. AQUA is 11, giving "b", and GRAY is 7.
				if ("join Alex".equals(line)) {
					Files.writeString(config.toPath(), "MessageColor: AQUA\nNameColor: GRAY\nMessage: 'Here: '\n");
				}
				return line;
			}
		});
		assertEquals("Alex: \u00A7bHere: \u00A77Steve, \u00A77Alex, ", replies.get(2));
	}

	@Test
	void settingsSurviveStopAndStart() throws Exception {
		run("join Steve op", "Steve il nc red", "Steve il m Back", "stop");
		// The second server reloads the settings saved at "stop". Steve is absent from it, so Alex
		// lists only himself.
		assertEquals(List.of("Alex: \u00A7aBack \u00A7cAlex, "), run("join Alex"));
	}
}
