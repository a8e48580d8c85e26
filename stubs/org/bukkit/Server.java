// Stand-in of the Bukkit server API: what a plug-in asks of the server (ConsoleServer is the one here).
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	PluginManager getPluginManager();

	Player[] getOnlinePlayers();
}
