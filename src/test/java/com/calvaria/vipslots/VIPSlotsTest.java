/*
 * Drives the VIPSlots plugin through the stub Server: each test starts a server with a player cap,
 * logs players in and out, and checks login results, kick messages, broadcasts and the static
 * vip_connected set. Between starts, config.yml is edited on disk to show that it is read back.
 * clear runs before and after every test because the config files and vip_connected outlive a
 * single test.
 */
package com.calvaria.vipslots;

import static org.bukkit.event.player.PlayerLoginEvent.Result.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.*;

public class VIPSlotsTest {
	static final String VIP = "vipslots.join";
	File dir = new File("plugins/VIPSlots"), config = new File(dir, "config.yml"), reset = new File(dir, "RESET.FILE");
	Server server;
	
	@Before @After
	public void clear() {
		reset.delete();
		config.delete();
		VIPSlots.vip_connected.clear();
	}
	
	/**
	 * Each call makes a new Server and plugin instance, so a second start runs against any
	 * config.yml edits made since the first.
	 */
	void start(int max) throws Exception {
		server = new Server(max);
		server.enable();
	}
	
	String read() throws Exception {
		return new String(Files.readAllBytes(config.toPath()));
	}
	
	void edit(String from, String to) throws Exception {
		Files.write(config.toPath(), read().replace(from, to).getBytes());
	}
	
	@Test
	public void configWrittenOnceKeptAndSaved() throws Exception {
		start(0);
		assertTrue(reset.exists());
		edit(VIP, "vip");
		edit(": 20", ": 1");
		edit("full!", "shut");
		start(0);
		// With a cap of 0, a takes the single VIP slot, and b finds none left and gets the edited
		// message.
		assertEquals(ALLOWED, server.login("a", "vip").getResult());
		assertEquals("The server is shut", server.login("b", "vip").getKickMessage());
		VIPSlots.instance.getConfig().set("vip-slots", 5);
		VIPSlots.instance.onDisable();
		assertTrue(read().contains("vip-slots: 5"));
	}
	
	@Test
	public void vipGetsIntoFullServer() throws Exception {
		start(1);
		server.login("a", VIP);
		assertTrue(VIPSlots.vip_connected.isEmpty());
		assertEquals(KICK_FULL, server.login("b", null).getResult());
		assertEquals(ALLOWED, server.login("c", VIP).getResult());
		assertEquals(1, VIPSlots.vip_connected.size());
	}
	
	@Test
	public void vipSlotsTakenUntilOneQuits() throws Exception {
		start(0);
		for (int i = 0; i < 20; i++) server.login("v" + i, VIP);
		// With all 20 VIP slots taken, the 21st VIP is refused with KICK_OTHER rather than
		// KICK_FULL.
		assertEquals(KICK_OTHER, server.login("w", VIP).getResult());
		server.quit("v0");
		assertEquals(ALLOWED, server.login("w", VIP).getResult());
	}
	
	@Test
	public void fillingJoinBroadcasts() throws Exception {
		start(1);
		// a is added to the online players before the join event fires, so a receives the
		// broadcast.
		assertEquals("\u00a77[VIPSlots] \u00a7aThe server is full and is now only accessible by VIPs!", server.login("a", null).getPlayer().messages.get(0));
		edit("message: true", "message: false");
		start(1);
		assertTrue(server.login("b", null).getPlayer().messages.isEmpty());
	}
}
