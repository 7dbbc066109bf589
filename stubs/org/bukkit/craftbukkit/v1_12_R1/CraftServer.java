// Stand-in for the Minecraft 1.12.2 server, not the real one.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.World;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	public final List<String> screen = new ArrayList<>();
	public final Map<String, Command> commands = new HashMap<>();
	public final Map<String, CraftPlayer> players = new HashMap<>();
	private final World world = new World();
	private final List<Listener> listeners = new ArrayList<>();
	private List<Runnable> tasks = new ArrayList<>();
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			show("CONSOLE", message);
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public CraftServer(File folder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		// Reads plugin.yml from the classpath rather than from the plugin jar as Bukkit does.
		Map<String, Object> description = new Yaml().load(CraftServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(name.toString(), new Command(name.toString()));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public void show(String name, String line) {
		String shown = "[" + name + "] " + line;
		System.out.println(shown);
		screen.add(shown);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Only queues; runTicks runs the queue at once, including tasks added meanwhile, whereas
	 * Bukkit runs each task on a later server tick.
	 */
	public void schedule(Runnable task) {
		tasks.add(task);
	}

	public void runTicks() {
		while (tasks.isEmpty() == false) {
			List<Runnable> tick = tasks;
			tasks = new ArrayList<>();
			tick.forEach(Runnable::run);
		}
	}

	public CraftPlayer join(String name, String... permissions) throws ReflectiveOperationException {
		CraftPlayer player = new CraftPlayer(new EntityPlayer(name, world), permissions);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getDeclaredMethods()) {
				// Only join events fire, without the handler priority order or ignoreCancelled
				// filtering Bukkit applies.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
		runTicks();
		return player;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		if (command != null) {
			// The executor's result is dropped, so a false return sends no usage message as Bukkit
			// does.
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		runTicks();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		CraftServer server = new CraftServer(new File("."));
		BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = console.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			if (words[0].equals("join")) {
				server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
			} else if (words[0].equals("as")) {
				server.dispatch(server.players.get(words[1]), String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			} else if (words[0].isEmpty() == false) {
				server.dispatch(server.console, String.join(" ", words));
			}
		}
	}
}
