/*
 * Users live only in memory, unlike PermissionsEx, which stores them in its backend.
 */
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionManager;
import ru.tehkode.permissions.PermissionUser;

/** Stand-in for the PermissionsEx plug-in: one user per name, kept in memory. */
public class PermissionsEx {
	private static final Map<String, PermissionUser> users = new HashMap<>();
	private static final PermissionManager manager = new PermissionManager();

	public static PermissionUser getUser(Player player) {
		return getUser(player.getName());
	}

	public static PermissionUser getUser(String name) {
		return users.computeIfAbsent(name, n -> new PermissionUser());
	}

	public static PermissionManager getPermissionManager() {
		return manager;
	}
}
