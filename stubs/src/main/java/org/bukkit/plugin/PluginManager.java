package org.bukkit.plugin;

/** Stand-in for the server API's PluginManager: the plug-in only holds it. */
public class PluginManager {
}
