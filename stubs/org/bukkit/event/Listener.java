/* Stand-in for the Bukkit API (see README): a class whose @EventHandler methods handle events. */
package org.bukkit.event;

public interface Listener {
}
