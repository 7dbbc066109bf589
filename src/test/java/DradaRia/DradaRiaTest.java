/*
 * Boots a CraftServer in a temporary folder, optionally with a written config.yml, and checks the
 * plugin through the server's screen list, where every message and book line lands as "[name]
 * text". join and dispatch run queued tasks before returning, so each assertion can read screen
 * directly.
 */
package DradaRia;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DradaRiaTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Must match the data folder the server hands the plugin: plugins/ plus the name from
	 * plugin.yml.
	 */
	private File config() {
		return new File(folder.getRoot(), "plugins/DradaRia/config.yml");
	}

	private CraftServer start(String... config) throws Exception {
		config().getParentFile().mkdirs();
		// With no lines the file stays absent and the plugin writes its defaults; otherwise the
		// given lines are the whole file.
		if (config.length > 0) {
			Files.write(config().toPath(), Arrays.asList(config));
		}
		return new CraftServer(folder.getRoot());
	}

	@Test
	public void loadsAndShowsBookOncePerCooldown() throws Exception {
		CraftServer server = start();
		String config = new String(Files.readAllBytes(config().toPath()));
		assertTrue(config.contains("Cooldown: 5000") && config.contains("PermissionsEnabled: false"));
		assertTrue(new File(folder.getRoot(), "plugins/DradaRia/books/example.yml").exists());
		server.join("Alice");
		assertEquals(6, server.screen.size());
		assertEquals("[Alice] line 1", server.screen.get(0));
		// Joining again at once shows nothing more, as the cooldown has not passed.
		server.join("Alice");
		assertEquals(6, server.screen.size());
	}

	@Test
	public void pagesFollowPermissionsAndTranslateLines() throws Exception {
		CraftServer server = start("PermissionsEnabled: true", "BookSite:", "  1: ['&6Gold', '{\"text\":\"Be kind\",\"color\":\"gold\"}']",
				"  2: ['[\"\",{\"text\":\"Two\"}]']");
		// Each player sees only pages whose BookSite permission they hold; &6 turns into §6 and
		// JSON pages show as plain text.
		server.join("Dave", "BookSite.2");
		server.join("Eve", "BookSite.1");
		assertEquals(Arrays.asList("[Dave] Two", "[Eve] §6Gold", "[Eve] Be kind"), server.screen);
	}

	@Test
	public void commandsNeedAdmin() throws Exception {
		CraftServer server = start();
		CraftPlayer alice = server.join("Alice");
		server.screen.clear();
		server.dispatch(alice, "dradaria");
		server.dispatch(alice, "dradaria send Alice example");
		server.dispatch(alice, "dradaria reload");
		// Without permissions the player gets no reply at all, not even a refusal.
		assertTrue(server.screen.isEmpty());
		server.dispatch(server.console, "dradaria");
		// The console holds every permission, so the bare command answers with two lines.
		assertEquals(2, server.screen.size());
	}

	@Test
	public void reloadReadsChangedPages() throws Exception {
		CraftServer server = start();
		Files.write(config().toPath(), new String(Files.readAllBytes(config().toPath())).replace("line 1", "New").getBytes());
		server.dispatch(server.console, "dradaria reload");
		server.join("Bob");
		assertEquals("[Bob] New", server.screen.get(2));
	}

	@Test
	public void sendOpensNamedBookAndRestoresHand() throws Exception {
		CraftServer server = start();
		CraftPlayer alice = server.join("Alice");
		ItemStack held = new ItemStack(Material.WRITTEN_BOOK);
		alice.getInventory().setItem(0, held);
		server.screen.clear();
		server.dispatch(server.console, "dradaria send Alice example");
		assertTrue(server.screen.get(0).contains("received Book"));
		assertEquals("[Alice] line 1", server.screen.get(1));
		// After sending, the hand must hold the very same stack it held before.
		assertSame(held, alice.getItemInHand());
		server.dispatch(server.console, "dradaria send Bob example");
		server.dispatch(server.console, "dradaria send Alice nope");
		// Indexes 7 and 8 follow the first send's seven lines, one notice plus six book lines.
		assertTrue(server.screen.get(7).endsWith("Bob §7is not online!"));
		assertTrue(server.screen.get(8).endsWith("nope §7does not exist!"));
		assertEquals(9, server.screen.size());
	}

	@Test
	public void bookApiGivesRunningBook() throws Exception {
		CraftServer server = start();
		CraftPlayer alice = server.join("Alice");
		server.screen.clear();
		Book book = new BookAPI().getBook();
		assertNull(book.getBookByName("nope"));
		alice.getInventory().setItem(0, book.getBookByName("example"));
		book.send(alice);
		assertEquals(6, server.screen.size());
		assertSame(book.getBook(null), book.getItemStack(alice));
	}
}
