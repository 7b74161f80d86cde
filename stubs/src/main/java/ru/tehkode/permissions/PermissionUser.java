/*
 * Has no prefix of its own, unlike PermissionsEx users; getPrefix checks groups only.
 */
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

import ru.tehkode.permissions.bukkit.PermissionsEx;

/** Stand-in for PermissionsEx's PermissionUser: a user's groups, in the order they were added. */
public class PermissionUser {
	private final List<String> groups = new ArrayList<>();

	public void addGroup(String name) {
		if (!groups.contains(name)) {
			groups.add(name);
		}
	}

	public void removeGroup(String name) {
		groups.remove(name);
	}

	public String getPrefix() {
		for (String name : groups) {
			PermissionGroup group = PermissionsEx.getPermissionManager().getGroup(name);
			if (group != null && !group.prefix.isEmpty()) {
				return group.prefix;
			}
		}
		return "";
	}
}
