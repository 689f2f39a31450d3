// Stand-in for the game server (Bukkit/Spigot 1.14): only what the plug-in, its tests and the example use.
package org.bukkit.plugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Server server;
	/** Each listener with one of its handlers, kept in order of priority. */
	private final List<Entry<Listener, Method>> handlers = new ArrayList<>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Reads main: from plugin.yml on the class path, creates that class, hands it the server and enables it. */
	public JavaPlugin loadPlugin() throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String main;
		try (BufferedReader yml = new BufferedReader(
				new InputStreamReader(loader.getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))) {
			// Needs main: at line start; Bukkit parses full YAML.
			main = yml.lines().filter(line -> line.startsWith("main:")).findFirst().get().substring(5).trim();
		}
		JavaPlugin plugin = Class.forName(main, true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor()
				.newInstance();
		plugin.init(server);
		plugin.onEnable();
		return plugin;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new SimpleEntry<>(listener, method));
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getValue().getAnnotation(EventHandler.class).priority()));
	}

	/** Calls each registered handler that takes this event, LOWEST priority first. */
	public void callEvent(Object event) throws Exception {
		for (Entry<Listener, Method> handler : handlers) {
			if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
				// Handler exceptions propagate here; Bukkit logs them and calls the rest.
				handler.getValue().invoke(handler.getKey(), event);
			}
		}
	}
}
