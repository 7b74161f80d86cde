/*
 * Plugin entry point: enabling saves the default config.yml, binds the rank command to a Rank
 * executor that keeps this plugin for config access, and on first start creates messages.yml
 * filled with default chat templates. The static editor and Messages file are shared with
 * MessagesConfig, which reloads that file on each lookup. Templates use & colour codes and
 * {player}/{rank} placeholders that Rank fills in.
 */
package plugin.malxaniza.main;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	PluginManager pm = Bukkit.getServer().getPluginManager();
	/**
	 * Shared by every MessagesConfig getter, each of which loads the file into it before reading.
	 */
	public static YamlConfiguration editor = new YamlConfiguration();
	/**
	 * A relative path, so it resolves against the server process's working directory.
	 */
	public static File Messages = new File("plugins/RankMe/messages.yml");
	
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		// Rank reads Settings.Broadcast from this config.
		this.saveDefaultConfig();
		// The command must be declared in the plugin description for getCommand to find it.
		getCommand("rank").setExecutor(new Rank(this));
		logger.info(pdfFile.getName() + "has been enabled and developed by Orlan Vesk");
		// Defaults are written only when the file is missing, so an existing file with edited
		// messages is left as it is.
		if(!Messages.exists()) {
			try {
				Messages.createNewFile();
				editor.load(Messages);
			}catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		        editor.set("Messages", "#Customizable Messages File!");
		        editor.set("Messages.prefix", "&b&lRankMe&8 |&7 ");
		        editor.set("Messages.invaildperms", "&7You don't have permission to do this!");
		        editor.set("Messages.invaildplayer", "&7That {player} does not seem to be online!");
		        editor.set("Messages.invaildrank", "&7The rank &b{rank} &7does not seem to exist.");
		        editor.set("Messages.broadcastmessage", "&7The player &b{player} &7has been ranked to &b{rank}&7.");
		        editor.set("Messages.targetrankchange", "&7You have been ranked to &b{rank}.");
		        editor.set("Messages.senderrankchange", "&7You ranked the &b{player} &7to rank &b{rank}&7.");
		        editor.set("Messages.targetrankremove", "&7Your &b{rank}&7 rank has been removed by &b{player}&7.");
		        editor.set("Messages.senderrankremove", "&b{player}'s&7 rank &b{rank}&7 has been removed successfully.");
		        editor.set("Messages.configreloaded", "Config file has been reloaded. May take up to 5 seconds to update!");
			try {
				editor.save(Messages);
			}catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		Logger logger = this.getLogger();
		logger.info(pdfFile.getName() + "has been disabled! " + pdfFile.getVersion());
	}

}
