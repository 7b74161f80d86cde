/*
 * Rereads permissions.yml on every call, while PermissionsEx keeps groups in memory.
 */
package ru.tehkode.permissions;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for PermissionsEx's PermissionManager: groups read from plugins/PermissionsEx/permissions.yml. */
public class PermissionManager {
	@SuppressWarnings("unchecked")
	public PermissionGroup getGroup(String name) {
		try (Reader r = Files.newBufferedReader(Path.of("plugins/PermissionsEx/permissions.yml"))) {
			Map<String, Map<String, String>> groups = (Map<String, Map<String, String>>) new Yaml().<Map<String, Object>>load(r).get("groups");
			if (groups.containsKey(name)) {
				Map<String, String> group = groups.get(name);
				return new PermissionGroup(group == null ? "" : group.getOrDefault("prefix", ""));
			}
		} catch (IOException e) {
			// no permissions.yml, no groups
		}
		return null;
	}
}
