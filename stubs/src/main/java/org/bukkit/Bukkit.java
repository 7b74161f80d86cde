package org.bukkit;

import org.bukkit.entity.Player;

/** Stand-in for the server API's Bukkit: reaches the one running stand-in Server. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static void broadcastMessage(String message) {
		server.players.values().forEach(p -> p.sendMessage(message));
	}
}
