package org.bukkit.command;

/** Stand-in for the server API's CommandSender. */
public interface CommandSender {
	void sendMessage(String message);
}
