/*
 * Handles the quickpvp and cheatlvl commands for players. With no arguments, quickpvp prints setup
 * instructions for the region the plugin watches. With one argument, cheatlvl lets an operator
 * write that number as their own level in the plugin's config.
 */
package commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class QuickPvPCommand implements CommandExecutor {
	/**
	 * Plugin whose config holds the per-player entries under Spieler.<name>.Level that the
	 * listeners read.
	 */
	private Plugin plugin;

	public QuickPvPCommand(Plugin plugin) {
		this.plugin = plugin;
	}

	
	String prefix = "§7[§bQuickPvP§7] ";// prefix

	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {

		// only players can use these commands
		if (!(sender instanceof Player)) {
			// Returns true even for non-players, so Bukkit prints no usage text; the sender gets
			// no reply at all.
			return true;
		}

		Player p = (Player) sender;// setting player to the command user

		if (args.length == 0) {// if no argument in command

			if (cmd.getName().equalsIgnoreCase("quickpvp")) {// if user types
																// command
																// "quickpvp"

				p.sendMessage(ChatColor.GRAY + "<==== " + ChatColor.AQUA
						+ "AfM Quick PvP" + ChatColor.GRAY + " ====>");// print
																			// title
				p.sendMessage("");// skip a line

				p.sendMessage("§7Erstelle mittels Worldedit und Worldguard eine Region!");
				p.sendMessage("§7Und nenne die Region §bquickpvp §7!");
				p.sendMessage("§7Zu benutzender Befehl: §b/rg define quickpvp §7!");

				p.sendMessage("");// skip a line
				p.sendMessage(ChatColor.GRAY + "<==== " + ChatColor.AQUA
						+ "AfM Quick PvP" + ChatColor.GRAY + " ====>");// print
																			// title

			}

		} else if (args.length == 1) {// if argument contains 1 string

			if (cmd.getName().equalsIgnoreCase("cheatlvl")) {// if user types
																// command
																// "cheatlvl"

				if (p.isOp()) {// if user is op
					String cheat = args[0];
					// Stores the argument as a number, under the sender's own name; a non-op
					// gets no message.
					plugin.getConfig().set("Spieler." + p.getName() + ".Level",
							Integer.parseInt(cheat));
					p.sendMessage(prefix + "§7Du hast nun §6" + cheat
							+ " §7Level.");
				}

			} else {
				// Reached for any one-argument call of another command, for example quickpvp with
				// an argument.
				p.sendMessage(prefix + "§7Verwende §b/quickpvp §7für Hilfe!");
			}

		}

		return true;

	}
}
