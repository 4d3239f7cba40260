/* Stand-in for the Minecraft server (see README): loads the plug-in named by plugin.yml, then takes one console line at a
 * time from standard input and turns it into a player's command or an event. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import com.mewin.WGRegionEvents.events.RegionEnterEvent;
import com.mewin.WGRegionEvents.events.RegionLeaveEvent;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

public class Server {
	private static final String USAGE = "Lines: op NAME | NAME|console /COMMAND [ARGS] | enter|leave NAME REGION"
			+ " | give NAME MATERIAL [AMOUNT [SLOT]] | inv NAME | hit|kill PLAYER VICTIM | drop NAME"
			+ " | click NAME MATERIAL|air [left|right] | shop NAME SLOT";

	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final World world = new World("world");
	public final CommandSender console = new CommandSender("console", true);
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line.trim());
		}
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			// Only each command's name is registered; aliases declared in plugin.yml, which Bukkit
			// registers too, are not known here.
			commands.put(name, new Command(name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
		System.out.println("[server] " + description.get("name") + " enabled");
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Unlike Bukkit, where a name of no online player gives null, this creates and keeps a new
	 * player at 0, 64, 0 on first lookup.
	 */
	public Player getPlayer(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name, new Location(world, 0, 64, 0)));
		}
		return players.get(name);
	}

	public <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		System.out.println("[event] " + event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " not cancelled"));
		return event;
	}

	public void dispatch(CommandSender sender, String line) {
		// Unlike Bukkit's dispatchCommand, which takes the line without a slash, this always drops
		// the first character.
		String[] words = line.substring(1).split(" +");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void run(String line) {
		String[] words = line.split(" +");
		try {
			if (words.length > 1 && words[1].startsWith("/")) {
				dispatch(words[0].equals("console") ? console : getPlayer(words[0]), line.substring(line.indexOf('/')));
			} else if (words[0].equals("op")) {
				getPlayer(words[1]).setOp(true);
			} else if (words[0].equals("enter")) {
				call(new RegionEnterEvent(new ProtectedRegion(words[2]), getPlayer(words[1])));
			} else if (words[0].equals("leave")) {
				call(new RegionLeaveEvent(new ProtectedRegion(words[2]), getPlayer(words[1])));
			} else if (words[0].equals("give")) {
				ItemStack item = new ItemStack(Material.valueOf(words[2].toUpperCase()), words.length > 3 ? Integer.parseInt(words[3]) : 1);
				if (words.length > 4) {
					getPlayer(words[1]).getInventory().setItem(Integer.parseInt(words[4]), item);
				} else {
					getPlayer(words[1]).getInventory().addItem(item);
				}
			} else if (words[0].equals("inv")) {
				Player player = getPlayer(words[1]);
				print(player.getInventory());
				System.out.println("  game mode " + player.getGameMode() + ", Spieler." + player.getName() + ".Level = "
						+ plugin.getConfig().get("Spieler." + player.getName() + ".Level"));
			} else if (words[0].equals("hit")) {
				call(new EntityDamageByEntityEvent(getPlayer(words[1]), getPlayer(words[2])));
			} else if (words[0].equals("kill")) {
				Player victim = getPlayer(words[2]);
				victim.setKiller(getPlayer(words[1]));
				List<ItemStack> drops = new ArrayList<ItemStack>();
				for (ItemStack item : victim.getInventory().getContents()) {
					if (item != null) {
						drops.add(item);
					}
				}
				victim.getInventory().clear();
				PlayerDeathEvent event = call(new PlayerDeathEvent(victim, drops, 10));
				System.out.println("  drops " + event.getDrops() + ", exp " + event.getDroppedExp());
			} else if (words[0].equals("drop")) {
				Player player = getPlayer(words[1]);
				int slot = 0;
				while (slot < 40 && player.getInventory().getItem(slot) == null) {
					slot++;
				}
				if (slot == 40) {
					System.out.println("  " + player.getName() + " has nothing to drop");
				} else if (!call(new PlayerDropItemEvent(player)).isCancelled()) {
					System.out.println("  dropped " + player.getInventory().getItem(slot));
					player.getInventory().setItem(slot, null);
				}
			} else if (words[0].equals("click")) {
				Player player = getPlayer(words[1]);
				boolean air = words[2].equalsIgnoreCase("air");
				String hand = words.length > 3 ? words[3].toUpperCase() : "RIGHT";
				player.closeInventory(); // a block is clicked with no inventory open
				call(new PlayerInteractEvent(player, Action.valueOf(hand + (air ? "_CLICK_AIR" : "_CLICK_BLOCK")),
						air ? null : new Block(Material.valueOf(words[2].toUpperCase()))));
				print(player.getOpenInventory());
			} else if (words[0].equals("shop")) {
				Player player = getPlayer(words[1]);
				call(new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(words[2])));
			} else if (!line.isEmpty()) {
				System.out.println(USAGE);
			}
		} catch (RuntimeException e) {
			System.out.println(USAGE);
		}
	}

	private static void print(Inventory inventory) {
		System.out.println("[inventory] " + inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				String label = inventory instanceof PlayerInventory && slot >= 36 ? "armour " : "slot ";
				System.out.println("  " + label + slot + ": " + inventory.getItem(slot));
			}
		}
	}
}
