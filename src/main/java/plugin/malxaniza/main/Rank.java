/*
 * Runs the rank command on top of PermissionsEx: add and remove change an online target's group
 * membership, get and prefix show an online player's PermissionsEx prefix, reload rereads
 * config.yml, and help lists the subcommands. Replies go through Utils so & colour codes render,
 * and most text comes from MessagesConfig templates whose placeholders are filled by string
 * replace.
 */
package plugin.malxaniza.main;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

/**
 * Handles /rank, dispatching on argument count: none shows the sender's own rank, one handles
 * reload or help, three handles add or remove, two or three handle get or prefix, and four or
 * more print usage.
 */
public class Rank implements CommandExecutor {

	/**
	 * Used for config.yml access in add and reload.
	 */
	private Main plugin;
	public Rank(Main instance) {
		plugin = instance;
	}
	Utils u = new Utils();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders are refused first, so the cast to Player below cannot fail.
		if(!(sender instanceof Player)) {
			sender.sendMessage("Only players can use this command.");
			return true;
		}
		Player p = (Player)sender;
		// Loaded once per command; each later template getter reloads messages.yml again.
		String prefix = MessagesConfig.prefix();
		if (cmd.getName().equalsIgnoreCase("rank")) {
			if (args.length == 0) {
				u.Message(p, "&8\u00bb&7\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef&7 &b&lRank&8 &7\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef&8\u00ab");
				u.Message(p, "");
				u.Message(p, "§7Rank§8: §b" + PermissionsEx.getUser(p).getPrefix());
				u.Message(p, "");
				u.Message(p, "&8\u00bb&7\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef\u25ef&8\u00ab");
				return true;
			}else if(!p.hasPermission("RankMe.main")) {
				u.Message(p, prefix + MessagesConfig.invaildperms());
				return true;
			}
			if(args.length >= 4) {
				u.Message(p, prefix + " &7Usage&8: &b/rank &7help");
				return true;
			}
			if(args.length == 3) {
				if(args[0].equalsIgnoreCase("add")) {
					boolean broadcast = plugin.getConfig().getBoolean("Settings.Broadcast");
					Player t = Bukkit.getPlayer(args[1]);
					// Looked up by name here, then replaced by the online player's user once the
					// player is known to be online.
					PermissionUser us = PermissionsEx.getUser(args[1]);
					PermissionGroup g = PermissionsEx.getPermissionManager().getGroup(args[2]);
					// The rank is checked before the player, so "/rank add Steve vip" with no vip
					// group reports the missing rank even when Steve is offline, with {rank}
					// replaced by vip.
					if(g == null) {
						u.Message(p, prefix + MessagesConfig.invaildrank().replace("{rank}", args[2]));
						return true;
					}
					if(t == null) {
						u.Message(p, prefix + MessagesConfig.invaildplayer().replace("{player}", args[1]));
						return true;
					}
						us = PermissionsEx.getUser(t);
						// The group name is passed exactly as typed; g serves only for the null
						// check above.
						us.addGroup(args[2]);
						u.Message(t, prefix + MessagesConfig.targetrankchange().replace("{rank}", args[2]));
						u.Message(p, prefix + MessagesConfig.senderrankchange().replace("{rank}",  args[2]).replace("{player}", args[1]));
						// With broadcasting on, every online player gets the message and no
						// particles are shown; the particle sphere runs only when it is off.
						if(broadcast) {
							u.Broadcast(prefix + MessagesConfig.broadcastmessage().replace("{player}",  args[1]).replace("{rank}", args[2]));
							return true;
						}else {
						    // sphere of spell particles around the ranked player
						    for (double i = 0; i <= Math.PI; i += Math.PI / 10) {
						        // The angle i steps by π/10 from 0 to π, so radius = sin(i) and y
						        // = cos(i) give rings of a unit sphere around the target's
						        // location: i = 0 is a single point one block above it, i = π/2 a
						        // radius-1 ring at its own height.
						        double radius = Math.sin(i);
						        double y = Math.cos(i);
						        // a runs up to 10π rather than 2π, so each ring is drawn about
						        // five times over the same 20 positions per turn.
						        for (double a = 0; a < Math.PI * 10; a += Math.PI / 10) {
						            double x = Math.cos(a) * radius;
						            double z = Math.sin(a) * radius;
						            Location loc = t.getLocation();
						            loc.add(x, y, z);
						            t.getWorld().playEffect(loc, Effect.INSTANT_SPELL, 50);
						            t.getWorld().playEffect(loc, Effect.INSTANT_SPELL, 50);
						            t.getWorld().playEffect(loc, Effect.INSTANT_SPELL, 50);
						            t.getWorld().playEffect(loc, Effect.INSTANT_SPELL, 50);
						            loc.subtract(x, y, z);
						          
						    	}
						    }
						}
						return true;
				}
				if(args[0].equalsIgnoreCase("remove")) {
					Player t = Bukkit.getPlayer(args[1]);
					PermissionUser us = PermissionsEx.getUser(args[1]);
					PermissionGroup g = PermissionsEx.getPermissionManager().getGroup(args[2]);
					if(g == null) {
						u.Message(p, prefix + MessagesConfig.invaildrank().replace("{rank}", args[2]));
						return true;
					}
					if(t == null) {
						u.Message(p, prefix + MessagesConfig.invaildplayer().replace("{player}", args[1]));
						return true;
					}
						us = PermissionsEx.getUser(t);
						us.removeGroup(args[2]);
						// The target's message names the sender as {player}, while the sender's
						// message below names the target.
						u.Message(t, prefix + MessagesConfig.targetrankremove().replace("{rank}", args[2]).replace("{player}", p.getName()));
						u.Message(p, prefix + MessagesConfig.senderrankremove().replace("{rank}", args[2]).replace("{player}", t.getName()));
						return true;
				}
			}
			// A three-argument add or remove has already returned, so only other subcommands reach
			// here; get rejects a third argument while prefix ignores it.
			if(args.length == 2 || args.length == 3) {
				if(args[0].equalsIgnoreCase("get")) {
					PermissionsEx.getUser(args[1]);
					Player t = Bukkit.getPlayer(args[1]);
					if(args.length == 3) {
						u.Message(p, prefix + "To many characters &b/rank help");
						return true;
					}
					if(t == null) {
						u.Message(p, prefix + MessagesConfig.invaildplayer().replace("{player}", args[1]));
					   return true;
					}
					u.Message(p, prefix + "§b" + t.getName() + "'s group is§b " + PermissionsEx.getUser(t).getPrefix().replace("&", "§"));
					return true;
				}
				if(args[0].equalsIgnoreCase("prefix")) {
					Player t = Bukkit.getPlayer(args[1]);
					if(t == null) {
						u.Message(p, prefix + MessagesConfig.invaildplayer().replace("{player}", args[1]));
					   return true;
					}
					u.Message(p, prefix + "&b" + t.getDisplayName() +"&7's rank is " + PermissionsEx.getUser(t).getPrefix().replace("&", "§"));
					return true;
				}
			}
			if(args.length == 1) {
				if(args[0].equalsIgnoreCase("reload")) {
					// Rereads config.yml only, so a changed Settings.Broadcast applies to the next
					// add.
					plugin.reloadConfig();
					u.Message(p, prefix + MessagesConfig.configreloaded());
					return true;
				}
				if(args.length == 1 && args[0].equalsIgnoreCase("help")) {
				        u.Message(p, "&8»&7&m------------&8[ &b&lRank help &8]&7&m------------&8«");
				        u.Message(p, "");
				        u.Message(p, "&b/Rank Help &7[Help, Reload] &8◯ &fMain command.");
				        u.Message(p, "&b/Rank &7[add] &8◯ &fAdd a rank to a player.");
				        u.Message(p, "&b/Rank &7[remove] &8◯ &fRemove a rank from a player.");
				        u.Message(p, "&b/Rank &7[get] &8◯ &fGet a players rank.");
				        u.Message(p, "&b/Rank &7[prefix] &8◯ &fGet a Player's prefix.");
				        u.Message(p, "");
				        u.Message(p, "&7Aliases&8: &frank, rankme, ranks");
				        u.Message(p, "&8»&7&m-------------------------------------&8«");
					    return true;
				}
			}
			// Unmatched subcommands or argument counts return false, which makes Bukkit send the
			// command's usage text.
			return false;
		}
		return false;
	}

}
