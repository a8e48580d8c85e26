// Stand-in of the Bukkit server API: an event, by its type.
package org.bukkit.event;

public abstract class Event {
	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public enum Type {
		PLAYER_JOIN
	}

	public enum Priority {
		Normal
	}
}
