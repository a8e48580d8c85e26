// Stand-in of the Bukkit server API: a plug-in, handed the server and its data folder before it is enabled.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.util.config.Configuration;

public abstract class JavaPlugin {
	private Server server;
	private Configuration configuration;

	public final void initialize(Server server, File dataFolder) {
		this.server = server;
		configuration = new Configuration(new File(dataFolder, "config.yml"));
	}

	public Server getServer() {
		return server;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
