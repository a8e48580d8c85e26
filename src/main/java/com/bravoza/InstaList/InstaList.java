package com.bravoza.InstaList;

import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

/**
 * Plugin entry point. It keeps the list message and its colors, and changes them through the /il
 * command.
 */
public class InstaList  extends JavaPlugin  {

	        String  ColorVar = "GREEN";
	        String message = "Online Players:";
	        
	        String nameColor = "GREEN";
	        String messageColor = "GREEN";
	        public Configuration CONFIG;
	        /**
	         * Created with the plugin, but it only receives join events once onEnable registers
	         * it.
	         */
	        private final InstaListPlayerListener playerListener = new InstaListPlayerListener(this); //Checks if player joins
	        Logger log = Logger.getLogger("Minecraft"); //Logger thing


	public InstaList() {
	        
	}
	 
    public void onEnable() {
	    	
	    CONFIG = this.getConfiguration(); //Gets the config
	    CONFIG.load(); // Loads the config
	    
	    log.info("[InstaList V0.4] Enabled!"); //Logs that it's enabled then who made it
	    log.info("[InstaList V0.4] By Sample Author!");
	    
	    PluginManager pm = getServer().getPluginManager();
	    pm.registerEvent(Event.Type.PLAYER_JOIN, playerListener, Event.Priority.Normal, this);
	}
	 
    public void onDisable() {
    	// CONFIG is set in onEnable, so this relies on onEnable having run first.
    	CONFIG.save(); //Saves the config
    }
    
    /**
     * Returns false only when the command is not "il" or has no arguments, which lets Bukkit show
     * the usage text. Every other path returns true, so no usage text appears.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if(cmd.getName().equalsIgnoreCase("il") && (args.length >= 1)){
		    // Only ops may change settings. Non-ops get an error and a true return, so Bukkit
		    // shows no usage text.
		    if(sender.isOp()){ //If the thing is Op then go threw this!
			    
////INSTALIST CHANGE COLOR		    	
//NAMECOLOR
			    if(args[0].equalsIgnoreCase("namecolor") || args[0].equalsIgnoreCase("nc")){
		    		if(args.length < 2){ //Checks if the arg2 (The color) poooted
		    			sender.sendMessage(ChatColor.RED + "Need to set a color!");
		    		}
		    		else if(args[1].toUpperCase().contentEquals("AQUA") || 
		    				args[1].toUpperCase().contentEquals("BLACK") || 
		    				args[1].toUpperCase().contentEquals("BLUE") ||
		    				args[1].toUpperCase().contentEquals("DARK_AQUA") || 
		    				args[1].toUpperCase().contentEquals("DARK_BLUE") || 
		    				args[1].toUpperCase().contentEquals("DARK_GRAY") || 
		    				args[1].toUpperCase().contentEquals("DARK_GREEN") || 
		    				args[1].toUpperCase().contentEquals("DARK_PURPLE") || 
		    				args[1].toUpperCase().contentEquals("DARK_RED") ||
		    				args[1].toUpperCase().contentEquals("GOLD") || 
		    				args[1].toUpperCase().contentEquals("GRAY") || 
		    				args[1].toUpperCase().contentEquals("GREEN") || 
		    				args[1].toUpperCase().contentEquals("LIGHT_PURPLE") || 
		    				args[1].toUpperCase().contentEquals("RED") || 
		    				args[1].toUpperCase().contentEquals("WHITE") || 
		    				args[1].toUpperCase().contentEquals("YELLOW")){ //Checks if the color your setting is one of the normal IDs
			    				CONFIG.setProperty("NameColor", args[1].toUpperCase()); //Sets it to the config
			    				CONFIG.save();						//Saves it

			    				// The value shown and kept in memory is the one read back from the
			    				// config after saving, not the raw argument.
			    				nameColor = CONFIG.getString("NameColor", "no"); //Gets the color back from the config
			    				
			    				// ChatColor.valueOf takes the stored value as a constant name.
			    				// This works because the list above holds only ChatColor names,
			    				// upper-cased first (for example "dark_red" becomes "DARK_RED").
			    				sender.sendMessage(ChatColor.valueOf(nameColor) + "Name color changed to " + nameColor + "!"); //Say the color. in the color!
		    		}
		    		else{//If its not one of the the colors ids then...
		    			sender.sendMessage(ChatColor.RED + "Not a valid color!");// Say it's not a valid color!
		    		}
		    	}
//END NAMECOLOR
//MESSAGECOLOR
			    if(args[0].equalsIgnoreCase("messagecolor") || args[0].equalsIgnoreCase("mc")){
		    		if(args.length < 2){ //Checks if the arg2 (The color) poooted
		    			sender.sendMessage(ChatColor.RED + "Need to set a color!");
		    		}
		    		else if(args[1].toUpperCase().contentEquals("AQUA") || 
		    				args[1].toUpperCase().contentEquals("BLACK") || 
		    				args[1].toUpperCase().contentEquals("BLUE") ||
		    				args[1].toUpperCase().contentEquals("DARK_AQUA") || 
		    				args[1].toUpperCase().contentEquals("DARK_BLUE") || 
		    				args[1].toUpperCase().contentEquals("DARK_GRAY") || 
		    				args[1].toUpperCase().contentEquals("DARK_GREEN") || 
		    				args[1].toUpperCase().contentEquals("DARK_PURPLE") || 
		    				args[1].toUpperCase().contentEquals("DARK_RED") ||
		    				args[1].toUpperCase().contentEquals("GOLD") || 
		    				args[1].toUpperCase().contentEquals("GRAY") || 
		    				args[1].toUpperCase().contentEquals("GREEN") || 
		    				args[1].toUpperCase().contentEquals("LIGHT_PURPLE") || 
		    				args[1].toUpperCase().contentEquals("RED") || 
		    				args[1].toUpperCase().contentEquals("WHITE") || 
		    				args[1].toUpperCase().contentEquals("YELLOW")){ //Checks if the color your setting is one of the normal IDs
			    				CONFIG.setProperty("MessageColor", args[1].toUpperCase()); //Sets it to the config
			    				CONFIG.save();						//Saves it

			    				messageColor = CONFIG.getString("MessageColor", "no"); //Gets the color back from the config
			    				
			    				sender.sendMessage(ChatColor.valueOf(messageColor) + "Message color changed to " + messageColor + "!"); //Say the color. in the color!
		    		}
		    		else{//If its not one of the the colors ids then...
		    			sender.sendMessage(ChatColor.RED + "Not a valid color!");// Say it's not a valid color!
		    		}
		    	}
//END MESSAGECOLOR			    	

//MESSAGE			    	
			    if(args[0].equalsIgnoreCase("message") || args[0].equalsIgnoreCase("m")){
			    	// Every argument after the first is joined with a space after each one, so
			    	// "/il m Players here" stores "Players here " with a trailing space.
			    	if(args.length >= 2){//If the message has spaces in it, every arg after the first is joined into the message
			    		String builder = "";
			    		for(int index = 1; index < args.length; index++){
			    			builder+=args[index];
			    			builder+=" ";
	  					}			    		
					
			    		CONFIG.setProperty("Message", builder);
			    		CONFIG.save();
					
			    		message = CONFIG.getString("Message", "no");
					
			    		// The message is sent in the current message color, so that color must
			    		// already hold a valid ChatColor name.
			    		sender.sendMessage(ChatColor.valueOf(messageColor) + "Message changed to " + message);
			    	}
			    	else{//If pooted nothing!
			    		sender.sendMessage(ChatColor.RED + "Message was empty!"); //Yell at them!
			    	}
			    }
//END MESSAGE			    	

//HELP		    	
			    if(args.length >= 1 && args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("h")){
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "============InstaList V0.4 Help============");
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "/il help - Gets you here!");
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "/il namecolor [color] - Changes color of the names");
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "/il messagecolor [color] - Changes color of the message");
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "/il message [message] - Changes message before the list");
			    	sender.sendMessage(ChatColor.valueOf(messageColor) + "Shortcuts /il h, /il nc [color], /il mc [color], /il m [message]");
			    }

//END HELP			    

////END INSTALIST CHANGE COLOR
			    return true;
			}
			else{
				sender.sendMessage(ChatColor.RED + "You must be an OP to do this!");
				return true; // Says ya not an OP!, Dead stop branch this is as far as ya can go!
			}
		}
		else{
			return false;
		}
	}
    
}
