/*
 * hasPermission ignores its argument and returns op, unlike Bukkit, which checks each permission.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in for the server API's Player: prints what it is sent; an op has every permission. */
public class Player implements CommandSender {
	private final String name;
	private final World world;
	private final Location location;
	public boolean op;

	public Player(String name, World world, Location location) {
		this.name = name;
		this.world = world;
		this.location = location;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Location getLocation() {
		return new Location(location.x, location.y, location.z);
	}

	public World getWorld() {
		return world;
	}
}
