/*
 * Builds written books whose pages come from the "BookSite" lists in the plugin config or in a
 * books/<name>.yml file, and makes a player use the book they hold. Each line becomes a Bungee
 * TextComponent, is converted by reflection into a server chat component, and is added to the
 * CraftMetaBook "pages" list directly. The constructor resolves the reflected classes into static
 * fields that every other method depends on, then builds and caches the book without permission
 * filtering. send invokes the server's interact method with the main-hand item, so the book must
 * be in the held slot first.
 */
package DradaRia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;

public class Book {
	/**
	 * Cached book for getBook(null); null means it is not built yet, and reloadBook resets it.
	 */
	private ItemStack itemStack;

	/**
	 * These are static, so each new Book overwrites them for all instances.
	 */
	private static Class<?> craftPlayer, entityHuman, craftItemStack, nmsItemStack, world, enumHand, craftMetaBook, chatBaseComponent, chatSerializer;
	private static Method getHandle;

	public Book() {
		try {
			craftPlayer = Reflection.getCraftClass("entity.CraftPlayer");
			entityHuman = Reflection.getNMSClass("EntityHuman");
			enumHand = Reflection.getNMSClass("EnumHand");
			nmsItemStack = Reflection.getNMSClass("ItemStack");
			craftItemStack = Reflection
					.getClass("org.bukkit.craftbukkit." + Reflection.getVersion() + ".inventory.CraftItemStack");
			world = Reflection.getNMSClass("World");
			craftMetaBook = Reflection
					.getClass("org.bukkit.craftbukkit." + Reflection.getVersion() + ".inventory.CraftMetaBook");
			chatBaseComponent = Reflection.getNMSClass("IChatBaseComponent");
			chatSerializer = Reflection.getNMSClass("IChatBaseComponent$ChatSerializer");
			getHandle = craftPlayer.getDeclaredMethod("getHandle");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Builds the unfiltered book now so later getBook(null) calls return the cached copy.
		getBook(null);
	}

	public void reloadBook() {
		this.itemStack = null;
	}

	/**
	 * Returns null when the file is absent or the pages field can't be read; for example,
	 * "example" reads books/example.yml.
	 */
	public ItemStack getBookByName(String bookName) {
		File file = new File(Main.getInstance().getDataFolder(), "books/" + bookName + ".yml");
		if (file.exists() == false)
			return null;
		FileConfiguration fileConfiguration = YamlConfiguration.loadConfiguration(file);
		ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
		BookMeta meta = (BookMeta) book.getItemMeta();
		meta.setAuthor("DradaRia");
		meta.setTitle("DradaRia");
		List<Object> pages = null;
		try {
			// Pages are read from the CraftMetaBook field itself so chat components can be added,
			// rather than going through BookMeta's string pages.
			pages = (List<Object>) craftMetaBook.getDeclaredField("pages").get(meta);
		} catch (ReflectiveOperationException ex) {
			ex.printStackTrace();
			return null;
		}
		// Each direct key under BookSite becomes one page, so BookSite.1 and BookSite.2 give two
		// pages.
		for (String page : fileConfiguration.getConfigurationSection("BookSite").getKeys(false)) {
			// Empty root component; each line of the page is attached to it as a sibling.
			Object pageComponent = getMessage(new TextComponent(""));
			for (String line : fileConfiguration.getStringList("BookSite." + page)) {
				TextComponent textComponent = null;
				// A line starting with { or [ is parsed as JSON chat; any other line has & colour
				// codes translated, so "&aHi" becomes green "Hi". Each line ends with a newline.
				if (line.startsWith("{") || line.startsWith("[")) {
					textComponent = new TextComponent(ComponentSerializer.parse(line));
					textComponent.addExtra("\n");
				} else {
					textComponent = new TextComponent(ChatColor.translateAlternateColorCodes('&', line));
					textComponent.addExtra("\n");
				}
				addSibling(pageComponent, getMessage(textComponent));
			}
			pages.add(pageComponent);
		}
		// getItemMeta gives a copy, so the edited meta must be set back on the item.
		book.setItemMeta(meta);
		return book;
	}

	/**
	 * A null player gets the shared cached book with every page. A non-null player gets a fresh,
	 * uncached book holding only the pages they have permission for.
	 */
	public ItemStack getBook(Player player) {
		if (player == null) {
			if (itemStack != null) {
				return itemStack;
			}
			ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
			BookMeta meta = (BookMeta) book.getItemMeta();
			meta.setAuthor("DradaRia");
			meta.setTitle("DradaRia");
			List<Object> pages = null;
			try {
				pages = (List<Object>) craftMetaBook.getDeclaredField("pages").get(meta);
			} catch (ReflectiveOperationException ex) {
				ex.printStackTrace();
				return null;
			}
			for (String page : Main.getInstance().getConfiguration().getConfigurationSection("BookSite").getKeys(false)) {
				Object pageComponent = getMessage(new TextComponent(""));
				for (String line : Main.getInstance().getConfig().getStringList("BookSite." + page)) {
					TextComponent textComponent = null;
					if (line.startsWith("{") || line.startsWith("[")) {
						textComponent = new TextComponent(ComponentSerializer.parse(line));
						textComponent.addExtra("\n");
					} else {
						textComponent = new TextComponent(ChatColor.translateAlternateColorCodes('&', line));
						textComponent.addExtra("\n");
					}
					addSibling(pageComponent, getMessage(textComponent));
				}
				pages.add(pageComponent);
			}
			book.setItemMeta(meta);
			// Caches the book until reloadBook or a new Book instance.
			this.itemStack = book;
			return this.itemStack;
		} else {
			ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
			BookMeta meta = (BookMeta) book.getItemMeta();
			meta.setAuthor("DradaRia");
			meta.setTitle("DradaRia");
			List<Object> pages = null;
			try {
				pages = (List<Object>) craftMetaBook.getDeclaredField("pages").get(meta);
			} catch (ReflectiveOperationException ex) {
				ex.printStackTrace();
				return null;
			}
			for (String page : Main.getInstance().getConfiguration().getConfigurationSection("BookSite").getKeys(false)) {
				// The permission node follows the page key, so page "2" needs BookSite.2.
				if (player.hasPermission("BookSite." + page) == true) {
					Object pageComponent = getMessage(new TextComponent(""));
					for (String line : Main.getInstance().getConfig().getStringList("BookSite." + page)) {
						TextComponent textComponent = null;
						if (line.startsWith("{") || line.startsWith("[")) {
							textComponent = new TextComponent(ComponentSerializer.parse(line));
							textComponent.addExtra("\n");
						} else {
							textComponent = new TextComponent(ChatColor.translateAlternateColorCodes('&', line));
							textComponent.addExtra("\n");
						}
						addSibling(pageComponent, getMessage(textComponent));
					}
					pages.add(pageComponent);
				}
			}
			book.setItemMeta(meta);
			return book;
		}
	}

	public void send(Player player) {
		try {
			Object entityPlayer = getHandle.invoke(player);
			Object playerInteractManager = Reflection.getValue(entityPlayer, "playerInteractManager");
			// Looks up the method named "a" that takes (EntityHuman, World, ItemStack, EnumHand).
			// It is looked up again on each send.
			Method interact = Reflection.getMethod(playerInteractManager, "a", entityHuman, Book.world, nmsItemStack,
					enumHand);
			Method asNMSCopy = craftItemStack.getDeclaredMethod("asNMSCopy", ItemStack.class);
			// getWorld is looked up three superclasses above the entity's runtime class, which
			// ties this to the server's class layout.
			Object world = entityPlayer.getClass().getSuperclass().getSuperclass().getSuperclass()
					.getDeclaredMethod("getWorld").invoke(entityPlayer);
			// MAIN_HAND is a static enum constant, hence get(null).
			Object hand = Reflection.getField(enumHand.getDeclaredField("MAIN_HAND")).get(null);
			interact.invoke(playerInteractManager, entityPlayer, world,
					asNMSCopy.invoke(null, player.getItemInHand()), hand);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ItemStack getItemStack(Player player) {
		if (Main.getInstance().getConfiguration().isPermissionsEnabled() == false) {
			return this.getBook(null);
		} else {
			return this.getBook(player);
		}
	}

	/**
	 * Serializes the component to JSON and parses it back with ChatSerializer "a" into a server
	 * component. Returns null if that fails.
	 */
	private Object getMessage(TextComponent textComponent) {
		Object obj = null;
		try {
			obj = chatSerializer.getMethod("a", String.class).invoke(null,
					ComponentSerializer.toString(textComponent));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return obj;
	}

	/**
	 * Appends child to the parent's sibling list, so lines appear in the order added.
	 */
	private void addSibling(Object parent, Object child) {
		try {
			chatBaseComponent.getMethod("addSibling", chatBaseComponent).invoke(parent, child);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
