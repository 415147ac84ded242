// Stand-in for the Bukkit server: loads plug-ins, delivers events, runs tasks by tick, routes commands.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final World world = new World();
	private final File folder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;
	public Server(File folder){this.folder = folder; Bukkit.server = this;}
	public Server getPluginManager(){return this;}
	public Server getScheduler(){return this;}

	// Loads the plug-in whose plugin.yml is on the class path, as a server loads a plug-in's jar.
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		ClassLoader loader = Server.class.getClassLoader();
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}
	public void registerEvents(Listener listener, JavaPlugin plugin){listeners.add(listener);}
	// Delivers the event to each @EventHandler method that takes its type.
	public void callEvent(Object event){
		for(Listener listener : listeners) for(Method m : listener.getClass().getMethods()){
			if(!m.isAnnotationPresent(EventHandler.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
			try{m.invoke(listener, event);}catch(ReflectiveOperationException e){throw new RuntimeException(e);}
		}
	}
	/**
	 * Keyed by the Runnable, so scheduling the same one again replaces its tick; Bukkit schedules
	 * each call as a separate task.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks){tasks.put(task, tick + ticks);}
	public void advance(long ticks){
		for(long end = tick + ticks; tick < end; ){
			tick++;
			for(Runnable task : new ArrayList<>(tasks.keySet())) if(tasks.get(task) <= tick){tasks.remove(task); task.run();}
		}
	}
	public boolean dispatchCommand(CommandSender sender, String line){
		String[] words = line.replaceFirst("^/", "").split(" ");
		// Calls onCommand with no permission or usage check from plugin.yml, unlike Bukkit's
		// command handling.
		for(JavaPlugin p : plugins) if(((Map<?, ?>)p.getDescription().yml.get("commands")).containsKey(words[0])) return p.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		return false;
	}
	public void stop(){for(JavaPlugin p : plugins) p.onDisable();}
}
