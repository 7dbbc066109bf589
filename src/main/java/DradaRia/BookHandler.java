/*
 * Opens the book for players when they join and lets other code force-open any book. The book is
 * swapped into the held slot, used in a later task, and the previous item is put back in a task
 * after that. An optional per-player cooldown suppresses repeat popups on join.
 */
package DradaRia;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class BookHandler implements Listener {
	/**
	 * Maps a player UUID string to the epoch millisecond until which join popups are skipped. An
	 * expired entry is removed on the next join.
	 */
	private Map<String, Long> popupCooldown = new HashMap<>();

	@EventHandler
	public void connectBook(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		if (popupCooldown.containsKey(e.getPlayer().getUniqueId().toString())) {
			long time = popupCooldown.get(e.getPlayer().getUniqueId().toString());
			// With a 5000 ms cooldown set at time 1000, the stored value is 6000, so joins up to
			// and including 6000 are skipped.
			if (System.currentTimeMillis() <= time) {
				return;
			} else {
				popupCooldown.remove(e.getPlayer().getUniqueId().toString());
			}
		}
		this.sendForceBook(player, Main.getInstance().getBook().getItemStack(player), true);
	}

	/**
	 * Returns false only for a null item or player, which Commands reports as a missing book.
	 */
	public boolean sendForceBook(Player player, ItemStack itemStack, boolean startCooldown) {
		if (itemStack == null || player == null) {
			return false;
		}
		final int itemSlot = player.getInventory().getHeldItemSlot();
		final ItemStack previousItem = player.getInventory().getItem(itemSlot);

		// Put the book in the held slot, open it, then restore the previous item
		player.getInventory().setItem(itemSlot, itemStack);
		new BukkitRunnable() {
			public void run() {
				Main.getInstance().getBook().send(player);
				if (startCooldown == true) {
					popupCooldown.put(player.getUniqueId().toString(), System.currentTimeMillis() + Main.getInstance().getConfiguration().getCooldown());
				}
				// Restored in a separate later task, so the interaction runs while the book is
				// still in the slot.
				new BukkitRunnable() {
					public void run() {
						player.getInventory().setItem(itemSlot, previousItem);
					}
				}.runTask(Main.getInstance());
			}
		}.runTask(Main.getInstance());
		return true;
	}

}
