/*
 * Greets each joining player with one chat line listing the online players who lack the
 * vanish.currentlyVanished permission, with the text and two colours read from the plugin's
 * configuration on every join. The constructor sets the static plugin reference that onPlayerJoin
 * later reads.
 */
package com.bravoza.InstaList;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.util.config.Configuration;

public class InstaListPlayerListener extends PlayerListener {
	
	Logger log = Logger.getLogger("Minecraft");		
	
	String nameColor = "GREEN";
	String messaeColor = "GREEN";
	String message = "Online Players:";
	
	Configuration CONFIG;
    // Player Listener implementation

	public static InstaList plugin;
	
	public InstaListPlayerListener(InstaList instance) { 
		plugin = instance;
		
		CONFIG = plugin.CONFIG;
	}
    public void onPlayerJoin(PlayerJoinEvent event) { 
	    
	    // Send the joining player a list of the players online.
	   
	    CONFIG = plugin.CONFIG;
	    
	    // Reloading on every join means edits to the configuration file apply at the next join
	    // without a restart.
	    CONFIG.load();
	    String messageColor = CONFIG.getString("MessageColor", "GREEN");
  	    String nameColor = CONFIG.getString("NameColor", "GREEN");
  	  	String message = CONFIG.getString("Message", "Online Players: ");
  	    
  	  	// Build a comma-separated list of the online players who are not vanished.
	    StringBuilder construct = new StringBuilder();
	  	
	    // Both colour settings must be exact ChatColor constant names, or valueOf throws
	    // IllegalArgumentException and no list is sent.
	    construct.append(ChatColor.valueOf(messageColor) + message);
	  	for (Player p : Bukkit.getServer().getOnlinePlayers()) { 
	  		if (!p.hasPermission("vanish.currentlyVanished")) { 
	  			// Each name gets a trailing separator, and the joining player appears too, so
	  			// visible players a and b give "Online Players: a, b, ".
	  			construct.append(ChatColor.valueOf(nameColor) + p.getName()).append(", ");
	  		}
	  	}
	  	
	  	event.getPlayer().sendMessage(construct.toString());
	  		
	  }
    
}
