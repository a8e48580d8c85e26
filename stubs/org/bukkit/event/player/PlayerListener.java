// Stand-in of the Bukkit server API: player events, ignored until a plug-in overrides them.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerJoin(PlayerJoinEvent event) {
	}
}
