/* Stand-in for the WGRegionEvents plug-in (see README): a player's move across a WorldGuard region's border. */
package com.mewin.WGRegionEvents.events;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public abstract class RegionEvent extends PlayerEvent {
	private final ProtectedRegion region;

	protected RegionEvent(ProtectedRegion region, Player player) {
		super(player);
		this.region = region;
	}

	public ProtectedRegion getRegion() {
		return region;
	}
}
