// Stand-in of the Bukkit server API: anything that a PluginManager hands events to.
package org.bukkit.event;

public interface Listener {
}
