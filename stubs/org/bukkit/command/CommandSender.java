// Stand-in of the Bukkit server API: whoever types a command.
package org.bukkit.command;

public interface CommandSender {
	boolean isOp();

	void sendMessage(String message);
}
