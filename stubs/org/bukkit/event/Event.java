/* Stand-in for the Bukkit API (see README): an event handed to the listeners; it keeps whether they cancelled it. */
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
