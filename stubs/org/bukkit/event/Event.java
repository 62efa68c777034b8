// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event;

/**
 * Every event is cancellable here, unlike Bukkit, where only Cancellable events are.
 */
public abstract class Event {

	public boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
