// Stand-in of the Bukkit server API: the 16 chat colours, in the order of their colour codes.
package org.bukkit;

public enum ChatColor {
	BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY,
	DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE;

	/** The chat colour code: the section sign and one hex digit. */
	public String toString() {
		return "\u00A7" + Integer.toHexString(ordinal());
	}
}
