package ru.tehkode.permissions;

/** Stand-in for PermissionsEx's PermissionGroup: a group and its prefix. */
public class PermissionGroup {
	final String prefix;

	PermissionGroup(String prefix) {
		this.prefix = prefix;
	}
}
