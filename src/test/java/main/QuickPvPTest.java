/*
 * Exercises the QuickPvP plug-in from end to end. JUnit builds a new instance for each test, so
 * each test gets a fresh Server and config, with the plug-in enabled into a temporary folder. The
 * tests drive the plug-in with console-style lines through run or with events through call. They
 * then check sent messages, levels under Spieler.NAME.Level, inventory slots and spawned
 * particles. The helpers hit, kill and shop return what the plug-in's listeners left on the event.
 * The player fields must come after server, because field initialisers run in order and getPlayer
 * creates each player on first lookup.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Runs the plug-in as the stand-in server loads it from plugin.yml. */
public class QuickPvPTest {
	/**
	 * A new empty folder for each test, so a config.yml written by one test never reaches the
	 * next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server = new Server();
	QuickPvP plugin;
	Player alex = server.getPlayer("alex");
	Player bob = server.getPlayer("bob");
	Player carl = server.getPlayer("carl");

	@Before
	public void enable() throws Exception {
		// load reads plugin.yml from the classpath, creates its main class, gives it the data
		// folder folder/NAME and runs onEnable before returning it.
		plugin = (QuickPvP) server.load(folder.getRoot());
	}

	String last(Player player) {
		List<String> messages = player.getMessages();
		// Gives an empty string rather than throwing when the player has no messages, so a
		// contains check simply fails.
		return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
	}

	int level(Player player) {
		// getInt gives 0 for a missing path, so a player who was never stored reads as level 0.
		return plugin.getConfig().getInt("Spieler." + player.getName() + ".Level");
	}

	Material slot(Player player, int slot) {
		// Reads the inventory the player has open, which is their own unless the shop was opened;
		// an empty slot gives null.
		ItemStack item = player.getOpenInventory().getItem(slot);
		return item == null ? null : item.getType();
	}

	boolean hit(Player damager, Player victim) {
		return server.call(new EntityDamageByEntityEvent(damager, victim)).isCancelled();
	}

	PlayerDeathEvent kill(Player killer, Player victim) {
		victim.setKiller(killer);
		// The victim's drops hold one stone stack and the dropped exp is 10, so a test can see
		// whether the plug-in cleared them.
		return server.call(new PlayerDeathEvent(victim, new ArrayList<ItemStack>(Arrays.asList(new ItemStack(Material.STONE))), 10));
	}

	boolean shop(int slot) {
		// Clicks a slot of whatever alex has open and reports whether the click was cancelled.
		return server.call(new InventoryClickEvent(alex, alex.getOpenInventory(), slot)).isCancelled();
	}

	@Test
	public void enableWritesConfigAndSetsExecutors() {
		assertTrue(new File(folder.getRoot(), "QuickPvP/config.yml").exists());
		assertNotNull(plugin.getCommand("cheatlvl").getExecutor());
	}

	@Test
	public void enteringKitsThePlayerAndLeavingGivesTheInventoryBack() {
		server.run("give alex stone 5");
		// Put in an explicit slot, so the helmet can be checked apart from slot 0 after leaving.
		server.run("give alex diamond_helmet 1 39");
		alex.setGameMode(GameMode.CREATIVE);
		// Entering spawn must keep level 4, while entering quickpvp resets it to 0 and switches to
		// survival.
		plugin.getConfig().set("Spieler.alex.Level", 4);
		server.run("enter alex spawn");
		assertEquals(4, level(alex));
		assertEquals(Material.STONE, slot(alex, 0));
		server.run("enter alex quickpvp");
		assertEquals(0, level(alex));
		assertEquals(GameMode.SURVIVAL, alex.getGameMode());
		assertEquals(Material.WOOD_SWORD, slot(alex, 0));
		assertEquals(Material.GOLDEN_APPLE, slot(alex, 1));
		server.run("leave alex quickpvp");
		assertEquals(Material.STONE, slot(alex, 0));
		assertEquals(null, slot(alex, 1));
		assertEquals(Material.DIAMOND_HELMET, slot(alex, 39));
		// The three region events yield just two messages and two particles, happy then angry.
		assertEquals(2, alex.getMessages().size());
		assertEquals(Arrays.asList(Particle.VILLAGER_HAPPY, Particle.VILLAGER_ANGRY), alex.getLocation().getWorld().getParticles());
	}

	@Test
	public void damageIsCancelledOnlyBetweenListedAndUnlisted() {
		server.run("enter alex quickpvp");
		server.run("enter bob quickpvp");
		// carl is unlisted and alex is listed, so the hit is cancelled and both get the warning.
		// Hits between two listed or two unlisted players pass.
		assertTrue(hit(carl, alex));
		assertTrue(last(alex).contains("beide nicht") && last(carl).contains("beide nicht"));
		assertTrue(hit(bob, carl));
		assertFalse(hit(alex, bob));
		assertFalse(hit(carl, server.getPlayer("dave")));
	}

	@Test
	public void killByListedPlayerRaisesLevelUpToSix() {
		server.run("enter alex quickpvp");
		// An unlisted killer leaves the drops alone. A listed killer clears drops and exp, gains a
		// level and gets that level's kit.
		assertFalse(kill(carl, alex).getDrops().isEmpty());
		PlayerDeathEvent death = kill(alex, bob);
		assertEquals(1, level(alex));
		assertTrue(death.getDrops().isEmpty());
		assertEquals(0, death.getDroppedExp());
		assertEquals(Material.BOW, slot(alex, 0));
		// The level 1 kit holds a bow in slot 0 and a stack of nine in slot 1.
		assertEquals(9, alex.getInventory().getItem(1).getAmount());
		// At 6 another kill keeps the level at 6 and sends the top-level message, and the kit is
		// the diamond axe.
		plugin.getConfig().set("Spieler.alex.Level", 6);
		kill(alex, bob);
		assertEquals(6, level(alex));
		assertTrue(last(alex).contains("höchste Level"));
		assertEquals(Material.DIAMOND_AXE, slot(alex, 0));
	}

	@Test
	public void dropIsCancelledWhenPlayerAndKillerAreListed() {
		server.run("enter alex quickpvp");
		server.run("enter bob quickpvp");
		// The drop is cancelled only while bob and his killer alex are both listed; once alex
		// leaves, it passes.
		bob.setKiller(alex);
		assertTrue(server.call(new PlayerDropItemEvent(bob)).isCancelled());
		server.run("leave alex quickpvp");
		assertFalse(server.call(new PlayerDropItemEvent(bob)).isCancelled());
	}

	@Test
	public void shopOpensOnEnchantingTableOnly() {
		// Clicking air or a stone block leaves the player's own inventory open; only an enchanting
		// table opens the shop.
		server.run("click alex air");
		server.run("click alex stone left");
		assertEquals("Inventory", alex.getOpenInventory().getTitle());
		server.run("click alex enchantment_table left");
		assertEquals("§c§lQUICKPVP-SHOP", alex.getOpenInventory().getTitle());
		assertEquals(Material.DIAMOND, slot(alex, 4));
		assertEquals(Material.IRON_SWORD, slot(alex, 9));
		assertEquals(Material.WRITTEN_BOOK, slot(alex, 17));
		assertEquals(Arrays.asList("§bKlinge des ICER!", "§3Vereist Gegner!", "§3Kostet: §612 §3Level"),
				alex.getOpenInventory().getItem(10).getItemMeta().getLore());
	}

	@Test
	public void shopClicksAnswerAndSellMetzlerForTwelveLevels() {
		server.run("click alex enchantment_table");
		// Slot 4 reports the balance (0 for a new player), and the click is cancelled so the item
		// stays in place.
		assertTrue(shop(4));
		assertTrue(last(alex).contains("§60 §3Level"));
		// At 0 levels the 12-level sword is refused. At 15 it sells, leaving 15 - 12 = 3.
		shop(9);
		assertTrue(last(alex).contains("§612 §9Level"));
		plugin.getConfig().set("Spieler.alex.Level", 15);
		shop(9);
		assertEquals(3, level(alex));
		assertTrue(last(alex).contains("erfolgreich"));
		shop(16);
		assertEquals("Das sind die Diamantschuhe.", last(alex));
		// Slot -999 is a click outside the window, where getCurrentItem is null; it goes straight
		// to the handler and must send nothing.
		plugin.onInvClick(new InventoryClickEvent(alex, alex.getOpenInventory(), -999));
		alex.closeInventory();
		// With the shop closed, clicking the player's own diamond is not cancelled and adds no
		// message, so the total stays at four.
		server.run("give alex diamond");
		assertFalse(shop(0));
		assertEquals(4, alex.getMessages().size());
	}

	@Test
	public void quickpvpShowsHelpAndOneArgumentShowsHint() {
		server.run("alex /quickpvp");
		List<String> help = alex.getMessages();
		// With no arguments the command sends seven lines, and the header line comes last.
		assertEquals(7, help.size());
		assertEquals("§7<==== §bAfM Quick PvP§7 ====>", help.get(6));
		assertEquals("§7Zu benutzender Befehl: §b/rg define quickpvp §7!", help.get(4));
		server.run("alex /quickpvp x");
		assertTrue(last(alex).contains("§b/quickpvp §7für Hilfe"));
	}

	@Test
	public void cheatlvlSetsAnOperatorsLevelAsNumber() {
		server.run("carl /cheatlvl 20");
		// The console is an operator yet gets no answer, as does carl, and no level is written. An
		// operator's argument is stored as a number, so getInt and getLevel both read 20.
		server.run("console /cheatlvl 20");
		assertEquals(0, carl.getMessages().size() + server.console.getMessages().size());
		assertEquals(null, plugin.getConfig().get("Spieler.carl.Level"));
		server.run("op alex");
		server.run("alex /cheatlvl 20");
		assertEquals(20, level(alex));
		assertEquals(20, (int) plugin.getLevel(alex));
		assertTrue(last(alex).contains("§620 §7Level"));
	}
}
