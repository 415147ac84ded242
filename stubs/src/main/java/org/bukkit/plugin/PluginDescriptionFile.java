// Stand-in for the Bukkit server: a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	public final Map<String, Object> yml;
	/**
	 * Unlike Bukkit, a missing name or main throws nothing here.
	 */
	public PluginDescriptionFile(InputStream in){yml = new Yaml().load(in);}
	public String getName(){return (String)yml.get("name");}
	public String getFullName(){return getName() + " v" + yml.get("version");}
}
