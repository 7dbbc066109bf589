/*
 * Handles the /dradaria admin command. With no arguments it prints usage, "reload" rebuilds the
 * configuration and book, and "send <player> <book>" force-opens a book file for an online player
 * without starting a cooldown. Senders without dradaria.admin get no reply.
 */
package DradaRia;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Other argument counts, such as two arguments, fall through silently.
		if (cmd.getName().equalsIgnoreCase("dradaria") && sender.hasPermission("dradaria.admin")) {
			if (args.length == 0) {
				sender.sendMessage("§7/dradaria send <player> <book> §8| §9Send Books");
				sender.sendMessage("§7/dradaria reload §8| §9Reload the configuration");
			}
			if (args.length == 1) {
				if (args[0].equalsIgnoreCase("reload")) {
					sender.sendMessage(Main.getInstance().getConfiguration().getPrefix()
							+ "§aReloading the configuration..");
					Main.getInstance().reload(true);
					sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§aReloading complete.");
				}
			}
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("send")) {
					String playerName = args[1];
					String bookName = args[2];
					// Needs the exact name of an online player.
					Player target = Bukkit.getPlayerExact(playerName);

					if (target == null) {
						sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName
								+ " §7is not online!");
						return false;
					}

					// getBookByName returns null for a missing file, which makes sendForceBook
					// return false and triggers the "does not exist" message.
					boolean complete = Main.getInstance().getBookHandler()
							.sendForceBook(target, Main.getInstance().getBook().getBookByName(bookName), false);
					if (complete == false) {
						sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§7Book §e" + bookName
								+ " §7does not exist!");
						return false;
					} else {
						sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "§e" + playerName
								+ " §7received Book §6" + bookName + " §7as Notification");
					}
				}
			}
		}
		// Returns false even on success, and Bukkit treats false as wrong usage, sending the
		// command's registered usage text if one exists.
		return false;
	}
}
