package org.bukkit;

/** Stand-in for the server API's Effect: the effects that the plug-in plays. */
public enum Effect {
	INSTANT_SPELL
}
