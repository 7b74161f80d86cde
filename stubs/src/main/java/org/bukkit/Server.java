/*
 * Runs plug-ins in one process and takes commands from standard input; it ignores any permission
 * set for a command in plugin.yml, unlike Bukkit, which refuses a sender lacking it before calling
 * the executor.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the Minecraft server: enables each jar in plugins/, then reads lines from standard
 * input: "join NAME", "op NAME", "NAME /label args..." (NAME may be console) and "stop".
 */
public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	public final Map<String, Command> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader) throws ReflectiveOperationException {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, c) -> {
			Command cmd = new Command(name, (String) c.getOrDefault("usage", "/<command>"));
			commands.put(name, cmd);
			((List<String>) c.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, cmd));
		});
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** Carries out one line of input; false once the server has stopped. */
	public boolean handle(String line) {
		String[] w = line.trim().split("\\s+");
		if (w[0].equals("stop")) {
			plugins.forEach(JavaPlugin::onDisable);
			return false;
		} else if (w.length == 2 && w[0].equals("join")) {
			players.put(w[1], new Player(w[1], world, new Location(10 * players.size(), 64, 0)));
		} else if (w.length == 2 && w[0].equals("op") && players.containsKey(w[1])) {
			players.get(w[1]).op = true;
		} else if (w.length > 1 && (players.containsKey(w[0]) || w[0].equals("console")) && commands.containsKey(w[1].substring(1))) {
			CommandSender sender = players.containsKey(w[0]) ? players.get(w[0]) : message -> System.out.println("[console] " + message);
			String label = w[1].substring(1);
			Command cmd = commands.get(label);
			if (!cmd.executor.onCommand(sender, cmd, label, Arrays.copyOfRange(w, 2, w.length))) {
				sender.sendMessage(cmd.usage.replace("<command>", label));
			}
			// Bukkit sends effects to nearby players; here they are only counted and printed as
			// one line.
			if (world.played > 0) {
				System.out.printf("%d %s effects from (%.1f, %.1f, %.1f) to (%.1f, %.1f, %.1f)%n", world.played, world.effect,
						world.min[0], world.min[1], world.min[2], world.max[0], world.max[1], world.max[2]);
				world.played = 0;
			}
		} else if (!line.isBlank()) {
			System.out.println("Unknown player or command: " + line);
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		while (server.handle(Objects.requireNonNullElse(in.readLine(), "stop"))) {
		}
	}
}
