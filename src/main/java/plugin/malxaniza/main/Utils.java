/*
 * Chat helpers that turn & colour codes into Minecraft section-sign codes, then send to one player
 * or broadcast to everyone online.
 */
package plugin.malxaniza.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Utils {
	public void Message(Player p, String message) {
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	public void Broadcast(String message) {
		Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
}
