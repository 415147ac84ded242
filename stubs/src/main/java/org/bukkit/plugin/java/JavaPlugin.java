// Stand-in for the Bukkit server: a plug-in's main class, its config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.*;

public class JavaPlugin {
	private PluginDescriptionFile description;
	private File dataFolder;
	private Config config;
	public void init(PluginDescriptionFile description, File dataFolder){this.description = description; this.dataFolder = dataFolder;}
	public PluginDescriptionFile getDescription(){return description;}
	public Logger getLogger(){return Logger.getLogger(description.getName());}
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){return false;}
	public Config getConfig(){
		if(config == null) reloadConfig();
		return config;
	}
	public void reloadConfig(){
		File file = new File(dataFolder, "config.yml");
		try(InputStream in = file.exists() ? new FileInputStream(file) : null; InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")){
			// Malformed YAML throws here; Bukkit logs it and loads an empty config.
			config = new Config(read(in), read(bundled));
		}catch(IOException e){throw new UncheckedIOException(e);}
	}
	public void saveConfig(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dataFolder.mkdirs();
		// A failed write throws here; Bukkit's saveConfig logs it instead.
		try(Writer out = new FileWriter(new File(dataFolder, "config.yml"))){new Yaml(options).dump(getConfig().values, out);}catch(IOException e){throw new UncheckedIOException(e);}
	}
	private static Map<String, Object> read(InputStream in){
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new LinkedHashMap<>() : map;
	}

	// Values of config.yml, falling back to the bundled config.yml.
	public static class Config {
		private final Map<String, Object> values, defaults;
		Config(Map<String, Object> values, Map<String, Object> defaults){this.values = values; this.defaults = defaults;}
		public Config options(){return this;}
		public void copyDefaults(boolean copy){if(copy) defaults.forEach(values::putIfAbsent);}
		private Object get(String key){return values.containsKey(key) ? values.get(key) : defaults.get(key);}
		public String getString(String key){return get(key) == null ? null : get(key).toString();}
		/**
		 * Only Integer counts; Bukkit accepts any Number, so 2.0 gives 2 there but def here.
		 */
		public int getInt(String key, int def){return get(key) instanceof Integer ? (Integer)get(key) : def;}
		public boolean getBoolean(String key, boolean def){return get(key) instanceof Boolean ? (Boolean)get(key) : def;}
	}
}
