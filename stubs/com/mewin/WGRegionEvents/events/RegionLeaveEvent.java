/* Stand-in for the WGRegionEvents plug-in (see README): a player leaves a region. */
package com.mewin.WGRegionEvents.events;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import org.bukkit.entity.Player;

public class RegionLeaveEvent extends RegionEvent {

	public RegionLeaveEvent(ProtectedRegion region, Player player) {
		super(region, player);
	}
}
