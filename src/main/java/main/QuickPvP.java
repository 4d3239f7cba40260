/*
 * Runs a small PvP game inside a WorldGuard region with the id quickpvp, keeping each player's
 * level in the config under Spieler.<name>.Level. Entering the region resets that level to 0, adds
 * the name to qp, saves the inventory in inv and hands out starter items; leaving removes the name
 * and puts the saved inventory back. Damage between a listed and an unlisted player is cancelled,
 * and each kill by a listed player raises the killer's level up to 6 and grants the kit for the
 * new level. Clicking an enchanting table opens a shop menu whose clicks are matched by its title.
 */
package main;

import api.ParticleEffect;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import com.mewin.WGRegionEvents.events.RegionLeaveEvent;

import commands.QuickPvPCommand;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class QuickPvP extends JavaPlugin implements Listener {

	/**
	 * Shop prices in levels; only metzprice is charged, the others only appear in item lore.
	 */
	int iceprice = 12;
	int metzprice = 12;
	int spellprice = 12;
	int fireprice = 12;

	/**
	 * Names of players currently inside the region, consulted by the damage, drop and death
	 * listeners.
	 */
	ArrayList<String> qp = new ArrayList<String>(); // creating Arraylist "qp"
													// for players in quickpvp
	HashMap<String, ItemStack[]> inv = new HashMap<String, ItemStack[]>(); // creating
																			// Hashmap
																			// "inv"
																			// for
																			// the
																			// normal
																			// Inventory

	HashMap<String, ItemStack[]> armor = new HashMap<String, ItemStack[]>();
	// creating hashmap "armor" for the armor slots, which getContents leaves out

	HashMap<String, Integer> lvl = new HashMap<String, Integer>();
	// creating hashmap "lvl" for level

	String prefix = "§7[§bQuickPvP§7] ";// prefix

	/**
	 * Both commands get their own QuickPvPCommand instance; the executor tells them apart by
	 * cmd.getName().
	 */
	@Override
	public void onEnable() {

		loadConfig();

		/* ############ */
		/* Register */
		/* ############ */
		getServer().getPluginManager().registerEvents(this, this);

		/* ############ */
		/* Commands */
		/* ############ */
		getCommand("quickpvp").setExecutor(new QuickPvPCommand(this));
		getCommand("cheatlvl").setExecutor(new QuickPvPCommand(this));
	}

	public void loadConfig() {
		// Copies defaults from the bundled config.yml into the loaded config and writes the file,
		// so it exists on first start.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}

	public Integer getLevel(Player p) {

		int Level = 0;

		// getInt returns 0 when the player has no entry yet.
		int i = getConfig().getInt("Spieler." + p.getName() + ".Level");// set
																			// i
																			// to
																			// config
																			// entry
																			// "Level"
																			// of
																			// player

		lvl.get(Level);

		return i;
	}

	// ############## //
	// Clear Method //
	// ############## //
	public void Clear(Player p) {// void Clear method to clear a player
		// Clearing both the main contents and the armor slots leaves the player with nothing;
		// updateInventory resends the state to the client.
		p.getInventory().clear();// clear players inventory
		p.getInventory().setArmorContents(null);// clear players armorslots
		p.updateInventory();// update players inventory
	}

	public ItemStack createItem(String name, Integer id, String info1, String info2,
			String info3, String info4, Integer infotimes) {

		ItemStack item = new ItemStack(Material.getMaterial(id));

		ItemMeta itemmeta = item.getItemMeta();

		itemmeta.setDisplayName(name);

		ArrayList<String> itemlore = new ArrayList<String>();

		switch (infotimes) {
		case 1:
			itemlore.add(info1);
			break;
		case 2:
			itemlore.add(info1);
			itemlore.add(info2);
			break;
		case 3:
			itemlore.add(info1);
			itemlore.add(info2);
			itemlore.add(info3);
			break;
		case 4:
			itemlore.add(info1);
			itemlore.add(info2);
			itemlore.add(info3);
			itemlore.add(info4);

		}

		itemmeta.setLore(itemlore);

		item.setItemMeta(itemmeta);

		return item;

	}

	/**
	 * Every entry into the region starts the player over at level 0, whatever the config held
	 * before.
	 */
	@EventHandler
	public void onRegionEnter(RegionEnterEvent e) {

		// if player enters quickpvp region
		if (e.getRegion().getId().equals("quickpvp")) {

			int Level = 0;

			Player p = e.getPlayer();// setting player to player who entered the
										// region

			// ###################################################### //
			// set level of the player who entered the QuickPvP-Region
			// ###################################################### //
			getConfig().set("Spieler." + p.getName() + ".Level", Level);

			// ################################################### //
			// player who entered the region receives a message and
			// the guide items "wooden-sword" & "golden_apple"
			// ################################################## //
			p.sendMessage(prefix + "§7Du bist jetzt in QuickPvP");

			qp.add(p.getName());// adding the player into the QuickPvP-List
			// The inventory and armor must be saved here, before Clear below empties them;
			// onRegionLeave reads these entries back by name.
			inv.put(p.getName(), p.getInventory().getContents());
			armor.put(p.getName(), p.getInventory().getArmorContents());
			lvl.put(p.getName(), Level);

			Clear(p);// clears the player of his items etc.
			p.setGameMode(GameMode.SURVIVAL);// sets the gamemde of the player to survival(normal)

			// ############## //
			// Guide-Items //
			// ############## //
			p.getInventory().addItem(new ItemStack(Material.WOOD_SWORD));
			p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE));

			// #################### //
			// particle-effect //
			// #################### //
			ParticleEffect.HAPPY_VILLAGER.display(p.getLocation(), 1f, 1f, 1f, 1f, 30);
			// plays a particle-effect when entering quickpvp
		}

	}

	@EventHandler
	public void onRegionLeave(RegionLeaveEvent e) {

		// if player leaves quickpvp
		if (e.getRegion().getId().equals("quickpvp")) {

			Player p = e.getPlayer();// setting player to player who left the
										// region

			p.sendMessage(prefix + "§7Du bist nicht mehr in QuickPvP");// player
																		// receives
																		// a
																		// message
																		// and
																		// is
																		// removed
																		// from
																		// the
																		// QuickPvP-list
			qp.remove(p.getName());// removing the player from the QuickPvP list
			Clear(p);

			ItemStack[] items = inv.get(p.getName());
			// Puts back the contents and armor saved at entry, replacing the cleared inventory.
			p.getInventory().setContents(items);
			p.getInventory().setArmorContents(armor.get(p.getName()));

			ParticleEffect.ANGRY_VILLAGER.display(p.getLocation(), 1f, 1f, 1f, 1f,
					30);

		}

	}

	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {

		// only player versus player damage is handled here
		if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}

		Player p = (Player) e.getEntity();
		Player killer = (Player) e.getDamager();

		// The outer check lets fights between two unlisted players through untouched; the inner
		// one cancels only when exactly one of the two is listed, so two listed players can always
		// fight.
		if (qp.contains(killer.getName()) || qp.contains(p.getName())) {
			if (!qp.contains(p.getName()) || !qp.contains(killer.getName())) {
				e.setCancelled(true);
				p.sendMessage(prefix + "§7Ihr seit beide nicht in QuickPvP");
				killer.sendMessage(prefix + "§7Ihr seit beide nicht in QuickPvP");
			}
		}

	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {

		// The shop inventory is rebuilt on every interaction, so the info lore always shows the
		// level as it is now in the config.
		Player p = e.getPlayer();

		int currentlvl = getConfig().getInt("Spieler." + p.getName() + ".Level");

		ItemStack info = new ItemStack(Material.DIAMOND);

		ItemMeta infometa = info.getItemMeta();

		infometa.setDisplayName("§9§lQuickpvp - Info");

		ArrayList<String> infolore = new ArrayList<String>();
		infolore.add("§3Name: §7" + p.getDisplayName());
		infolore.add("§3Level: §7" + currentlvl);

		infometa.setLore(infolore);

		info.setItemMeta(infometa);

		ItemStack metzler = new ItemStack(Material.IRON_SWORD);

		ItemMeta metzlermeta = metzler.getItemMeta();

		metzlermeta.setDisplayName("§9§lMetzler");

		ArrayList<String> metzlerlore = new ArrayList<String>();
		metzlerlore.add("§bShock Metzler!");
		metzlerlore.add("§3Wirft Gegner zurück!");
		metzlerlore.add("§3Kostet: §6" + metzprice + " §3Level");

		metzlermeta.setLore(metzlerlore);

		metzler.setItemMeta(metzlermeta);

		ItemStack applespell = new ItemStack(Material.GOLDEN_APPLE);

		ItemMeta applespellmeta = applespell.getItemMeta();

		applespellmeta.setDisplayName("§9§lMaster Heal");

		ArrayList<String> applespelllore = new ArrayList<String>();
		applespelllore.add("§bSpell Apple!");
		applespelllore.add("§3Mächtiger Heal!");
		applespelllore.add("§3Kostet: §6" + spellprice + " §3Level");

		applespellmeta.setLore(applespelllore);

		applespell.setItemMeta(applespellmeta);

		ItemStack firestick = new ItemStack(Material.STICK);

		ItemMeta firestickmeta = firestick.getItemMeta();

		firestickmeta.setDisplayName("§9§lFirestick");

		ArrayList<String> firesticklore = new ArrayList<String>();
		firesticklore.add("§bStick of Fire!");
		firesticklore.add("§3Entzündet Gegner!");
		firesticklore.add("§3Kostet: §6" + fireprice + " §3Level");

		firestickmeta.setLore(firesticklore);

		firestick.setItemMeta(firestickmeta);

		// 9 * 2 gives two rows: slot 4 is the middle of the top row and slots 9 to 17 fill the
		// whole bottom row.
		Inventory shop = Bukkit.createInventory(null, 9 * 2, "§c§lQUICKPVP-SHOP");

		shop.setItem(4, info);
		shop.setItem(9, metzler);
		shop.setItem(10, createItem("§9§lICE-BLADE", 276, "§bKlinge des ICER!",
				"§3Vereist Gegner!", "§3Kostet: §6" + iceprice + " §3Level", null, 3));
		shop.setItem(11, applespell);
		shop.setItem(12, firestick);
		shop.setItem(13, new ItemStack(Material.DIAMOND_HELMET));
		shop.setItem(14, new ItemStack(Material.DIAMOND_LEGGINGS));
		shop.setItem(15, new ItemStack(Material.DIAMOND_CHESTPLATE));
		shop.setItem(16, new ItemStack(Material.DIAMOND_BOOTS));
		shop.setItem(17, new ItemStack(Material.WRITTEN_BOOK));

		if ((e.getAction() == Action.RIGHT_CLICK_BLOCK)
				|| (e.getAction() == Action.LEFT_CLICK_BLOCK)) {
			// Opens the shop only when a block is clicked and that block is an enchanting table;
			// cancelling keeps the table's own menu from opening.
			if (e.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE) {

				e.setCancelled(true);
				p.openInventory(shop);

			}
		}

	}

	@EventHandler
	public void onInvClick(InventoryClickEvent e) {

		// The title must match the string passed to createInventory exactly, since the shop is
		// recognised only by that title.
		if ("§c§lQUICKPVP-SHOP".equals(e.getInventory().getTitle())
				&& e.getCurrentItem() != null) {

			// Dispatch is by material alone, so the display name and lore of the clicked item are
			// not checked.
			if (e.getCurrentItem().getType() == Material.DIAMOND) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				int playerlvl = getConfig().getInt("Spieler." + p.getName() + ".Level");

				p.sendMessage(prefix + "§3Hallo §9" + p.getDisplayName()
						+ " §3, du hast momentan §6" + playerlvl + " §3Level.");

			} else if (e.getCurrentItem().getType() == Material.IRON_SWORD) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				int playerlvl = getConfig().getInt("Spieler." + p.getName() + ".Level");

				// Spends metzprice levels, e.g. 15 levels - 12 = 3 left; with 5 levels the player
				// is told 12 - 5 = 7 are missing. Only the level count changes.
				if (playerlvl >= metzprice) {
					int newlvl = playerlvl - metzprice;

					getConfig().set("Spieler." + p.getName() + ".Level", newlvl);

					p.sendMessage(prefix + "§9Du hast das Item erfolgreich gekauft!");
				} else if (playerlvl < metzprice) {
					int reclvl = metzprice - playerlvl;
					p.sendMessage(prefix + "§9Dir fehlen §6" + reclvl + " §9Level.");
				}

			} else if (e.getCurrentItem().getType() == Material.DIAMOND_SWORD) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist das Diamantschwert.");

			} else if (e.getCurrentItem().getType() == Material.GOLDEN_APPLE) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist der Goldene Apfel.");

			} else if (e.getCurrentItem().getType() == Material.STICK) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist der Stock.");

			} else if (e.getCurrentItem().getType() == Material.DIAMOND_HELMET) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist der Diamanthelm.");

			} else if (e.getCurrentItem().getType() == Material.DIAMOND_CHESTPLATE) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist der Diamantharnisch.");

			} else if (e.getCurrentItem().getType() == Material.DIAMOND_LEGGINGS) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist die Diamanthose.");

			} else if (e.getCurrentItem().getType() == Material.DIAMOND_BOOTS) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das sind die Diamantschuhe.");

			} else if (e.getCurrentItem().getType() == Material.WRITTEN_BOOK) {

				e.setCancelled(true);

				Player p = (Player) e.getWhoClicked();

				p.sendMessage("Das ist ein Buch.");

			}

		}

	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {

		Player p = e.getPlayer();

		Player killer = p.getKiller();

		// Cancels the drop only when the player and their last killer are both listed; getKiller
		// is null if no player killed them.
		if (qp.contains(p.getName()) && killer != null && qp.contains(killer.getName())) {

			e.setCancelled(true); // cancel drop event to prevent items from
									// dropping

		}

	}

	@EventHandler
	public void onDead(PlayerDeathEvent e) {

		Player p = e.getEntity();
		Player killer = p.getKiller();

		// getKiller returns null unless another player made the kill, so this check also filters
		// null.
		if (killer instanceof Player) {// if player was killed by another player

			if (qp.contains(killer.getName())) {// if player who kills the
												// other player is in the
												// QuickPvP list

				if (getLevel(killer) < 6) {
					killer.sendMessage(prefix + "§7Du bist nun ein Level höher!");// send
																					// message
					int Level = 0;
					Level = getConfig().getInt("Spieler." + killer.getName() + ".Level");// set
																							// Level
																							// to
																							// config
																							// entry

					Level++;// add level

					getConfig().set("Spieler." + killer.getName() + ".Level", Level);// save
																						// level
																						// to
																						// config

					Clear(killer);// Clear killing player

					e.setDroppedExp(0);
					e.getDrops().clear();

				} else if (getLevel(killer) >= 6) {
					killer.sendMessage(prefix
							+ "§7Du hast das höchste Level bereits erreicht!");
					killer.getInventory().setItem(0,
							new ItemStack(Material.DIAMOND_AXE));
				}
				
			
				int Level = 0;
				// Reread after the update above, so the kit matches the new level, e.g. a level 2
				// killer becomes 3, is cleared, then gets a stone sword and a golden apple.
				Level = getConfig().getInt("Spieler." + killer.getName() + ".Level");
				
				if (Level == 0) {
					killer.getInventory().addItem(
							new ItemStack(Material.WOOD_SWORD));
					killer.getInventory().addItem(
							new ItemStack(Material.GOLDEN_APPLE, 2));
				} else if (Level == 1) {
					killer.getInventory().addItem(
							new ItemStack(Material.BOW));
					killer.getInventory().addItem(
							new ItemStack(Material.ARROW, 9));
				} else if (Level == 2) {
					killer.getInventory().addItem(
							new ItemStack(Material.STONE_SWORD));
				} else if (Level == 3) {
					killer.getInventory().addItem(
							new ItemStack(Material.STONE_SWORD));
					killer.getInventory().addItem(
							new ItemStack(Material.GOLDEN_APPLE));
				} else if (Level == 4) {
					killer.getInventory().addItem(
							new ItemStack(Material.IRON_SWORD));
				} else if (Level == 5) {
					killer.getInventory().addItem(
							new ItemStack(Material.STONE_SWORD));
					killer.getInventory().addItem(
							new ItemStack(Material.GOLDEN_CARROT, 12));
				} else if (Level == 6) {
					killer.getInventory().setItem(0,
							new ItemStack(Material.DIAMOND_AXE));
				}
				
				
			}

		}

	}

}
