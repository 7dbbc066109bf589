/*
 * Plugin entry point holding the shared instance plus the current Configuration, Book and
 * BookHandler. On enable it creates the books folder with an example.yml if missing, builds the
 * configuration and book, then registers the join listener and the dradaria command executor.
 */
package DradaRia;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	private Book book;
	private BookHandler bookHandler;
	private Configuration configuration;
	
	@Override
	public void onEnable() {
		// Must be set first, because the Configuration and Book constructors call getInstance.
		instance = this;
		File booksFolder = new File(Main.getInstance().getDataFolder(), "books");
		// The example is written only when the folder is absent, so deleting example.yml alone
		// does not bring it back.
		if (booksFolder.exists() == false) {
			booksFolder.mkdirs();
			File exampleFile = new File(Main.getInstance().getDataFolder(), "books/example.yml");
			FileConfiguration exampleConfig = YamlConfiguration.loadConfiguration(exampleFile);
			exampleConfig.options().copyDefaults(true);
			exampleConfig.addDefault("BookSite.1", Arrays.asList("line 1", "line 2", "line 3"));
			exampleConfig.addDefault("BookSite.2", Arrays.asList("line 1", "line 2", "line 3"));
			try {
				exampleConfig.save(exampleFile);
				exampleConfig.load(exampleFile);
			} catch (Exception ex) {
				ex.printStackTrace();
			}	
		}
		this.reload(false);
		// Registered after reload, because join handling needs both the book and the
		// configuration.
		Bukkit.getPluginManager().registerEvents(bookHandler = new BookHandler(), this);
		getCommand("dradaria").setExecutor(new Commands());
	}

	@Override
	public void onDisable() {
	}

	public static Main getInstance() {
		return instance;
	}

	public Book getBook() {
		return book;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public BookHandler getBookHandler() {
		return bookHandler;
	}
	
	/**
	 * Configuration is built before Book because the Book constructor builds its cached book from
	 * the config. The flag only tells Configuration whether to save first.
	 */
	public void reload(boolean reload) {
		this.configuration = new Configuration(reload);
		this.book = new Book();
	}
}
