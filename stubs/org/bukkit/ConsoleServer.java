// Stand-in for the server that loads plug-ins (no Minecraft server is rebuilt here). It loads the plug-in that
// plugin.yml names, then reads console lines: "join <name> [op] [<permission>...]" lets a player join,
// "<name> <command> [<args>...]" has that player type /<command>, and "stop" or the end of input stops it.
// Every message a player is sent is printed as "<name>: <message>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Map<String, String>> commands;
	private final JavaPlugin plugin;
	private final PrintStream out;

	/** Creates the plug-in that plugin.yml names, hands it this server and pluginsFolder/<name>, and enables it. */
	public ConsoleServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this, new File(pluginsFolder, (String) description.get("name")));
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Player[] getOnlinePlayers() {
		return players.values().toArray(new Player[0]);
	}

	/** Runs console lines until "stop" or the end of input, then disables the plug-in. */
	public void run(BufferedReader console) throws IOException {
		for (String line; (line = console.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("join") && words.length > 1) {
				Set<String> permissions = new HashSet<>(Arrays.asList(words).subList(2, words.length));
				Player player = new ConsolePlayer(words[1], permissions.remove("op"), permissions);
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (players.containsKey(words[0]) && words.length > 1 && commands.containsKey(words[1])) {
				Player player = players.get(words[0]);
				if (!plugin.onCommand(player, new Command(words[1]), words[1], Arrays.copyOfRange(words, 2, words.length))) {
					player.sendMessage(commands.get(words[1]).get("usage"));
				}
			} else {
				out.println("Unknown line: " + line);
			}
		}
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception {
		new ConsoleServer(new File("plugins"), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	private class ConsolePlayer implements Player {
		private final String name;
		private final boolean op;
		private final Set<String> permissions;

		ConsolePlayer(String name, boolean op, Set<String> permissions) {
			this.name = name;
			this.op = op;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public boolean isOp() {
			return op;
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public void sendMessage(String message) {
			out.println(name + ": " + message);
		}
	}
}
