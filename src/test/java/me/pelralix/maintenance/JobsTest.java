/*
 * Tests the maintenance plug-in end to end through the stub Server. Each run call builds a new
 * server over the same temporary plugins folder and feeds it script lines. A join line carries a
 * name and permissions, an as line acts as an online player, and any other line is a console
 * command. Each call returns everything printed. Only the files under that folder carry over
 * between calls, which is how the restart and edited-message cases work. Expected text is
 * assembled from the prefix and kick constants, so a changed message must be changed here too.
 */
package me.pelralix.maintenance;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import me.pelralix.api.commands.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

class JobsTest {
	
	static final String P = "§6[Maintenance]§7 ";
	static final String KICK = "§cUnder maintenance.\n§7Come back later.\n";
	static final String BOB = "join bob maintenance.bypass maintenance.broadcast";
	/**
	 * Expected output when the console turns maintenance on with al (no bypass) and bob online:
	 * the console's reply, then al's kick, then the notice naming the sender, which only bob gets
	 * because he stays.
	 */
	static final String ON = P + "Turned on.\nal was kicked: " + KICK + "[bob] " + P + "CONSOLE turned it on.\n";
	
	@TempDir
	Path plugins;
	
	/**
	 * Output is decoded as UTF-8 because the color prefix contains the non-ASCII section sign, and
	 * the stream autoflushes.
	 */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new Server(plugins.toFile(), new PrintStream(out, true, "UTF-8")).run(List.of(lines));
		return out.toString("UTF-8");
	}
	
	boolean saved(boolean flag) throws Exception {
		// Searches config.yml as plain text, so it depends on SnakeYAML writing the flag as a
		// top-level "maintenance: true" or "false" line.
		return Files.readString(plugins.resolve("Maintenance/config.yml")).contains("maintenance: " + flag);
	}
	
	@Test
	void startCopiesMessagesOnce() throws Exception {
		run();
		Path messages = plugins.resolve("Maintenance/messages.yml");
		// Edits the copy made by the first run, so the second run must read it back rather than
		// copy the bundled file again.
		Files.writeString(messages, Files.readString(messages).replace("It is off.", "Open."));
		assertEquals(P + "Open.\n", run("maintenance"));
	}
	
	@Test
	void status() throws Exception {
		assertEquals(P + "It is off.\n", run("maintenance"));
	}
	
	@Test
	void onKicksThenTellsTheRest() throws Exception {
		assertEquals("al joined\nbob joined\n" + ON, run("join al maintenance.broadcast", BOB, "maintenance on"));
		assertTrue(saved(true));
	}
	
	@Test
	void offTellsAllButTheSender() throws Exception {
		assertEquals(P + "Turned on.\nbob joined\ncy joined\n[bob] " + P + "Turned off.\n[cy] " + P + "bob turned it off.\n",
			run("maintenance on", BOB + " maintenance.use", BOB.replace("bob", "cy"), "as bob maintenance disable"));
		assertTrue(saved(false));
	}
	
	@Test
	void toggle() throws Exception {
		assertEquals("al joined\nbob joined\n" + ON + P + "Turned off.\n[bob] " + P + "CONSOLE turned it off.\n",
			run("join al", BOB, "maintenance toggle", "maintenance toggle"));
		assertTrue(saved(false));
	}
	
	@Test
	void refusalsChangeNothingAndWordsIgnoreCase() throws Exception {
		assertEquals("al joined\n[al] " + P + "§cNo permission.\n" + P + "§cUse on, off or toggle.\n" + P + "Already off.\n" + P + "Turned on.\nal was kicked: " + KICK + P + "Already on.\n",
			run("join al", "as al maintenance on", "maintenance bogus", "maintenance off", "maintenance ENABLE now", "maintenance on"));
	}
	
	@Test
	void loginNeedsBypassWhileOnEvenAfterRestart() throws Exception {
		run("maintenance toggle");
		assertEquals(P + "It is on.\nal could not join: " + KICK + "bob joined\n" + P + "Turned off.\nal joined\n",
			run("maintenance", "join al", "join bob maintenance.bypass", "maintenance off", "join al"));
	}
	
	@Test
	void baseCopiesTheAliasArray() {
		String[] aliases = {"w"};
		Base command = new Base("warp", "Warps.", "warp.use", "/warp", aliases) {
			public boolean execute(CommandSender sender, String label, String[] args) {
				return true;
			}
		};
		// Changing the caller's array after construction must not change the command's aliases.
		aliases[0] = "x";
		assertEquals("[w]", command.getAliases().toString());
	}
	
}
