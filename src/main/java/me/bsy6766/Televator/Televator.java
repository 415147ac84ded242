/*
 * Starts the plugin by registering one shared listener, making sure the config file holds its
 * default values and loading the listener's settings from it. It also reloads those settings on
 * the telereload command.
 */
package me.bsy6766.Televator;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Televator extends JavaPlugin {
	private static TelevatorListener teleListenerInstance;
	@Override
	public void onEnable(){
		PluginDescriptionFile pdf = this.getDescription();
		this.getLogger().info(pdf.getFullName() + " is now enabling...");
		
		// The listener is kept in a static field so that onCommand can call initSettings on the
		// same instance later.
		teleListenerInstance = new TelevatorListener(this);
		Bukkit.getServer().getPluginManager().registerEvents(teleListenerInstance, this);
		
		// Defaults are copied and saved before reloading, so initSettings reads a complete config.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		this.reloadConfig();
		teleListenerInstance.initSettings();
		
		this.getLogger().info(pdf.getFullName() + " is now enabled");
	}
	
	@Override 
	public void onDisable(){
		PluginDescriptionFile pdf = this.getDescription();
		this.getLogger().info(pdf.getFullName() + " is now disabled");
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		System.out.println(cmd);
	    Player p = null;
	    if (sender instanceof Player){
	      p = (Player)sender;
	      if(commandLabel.equalsIgnoreCase("telereload")){
				if (p.hasPermission("telereload")) {
					// The config is reloaded first so that initSettings picks up the edited file.
					this.reloadConfig();
					teleListenerInstance.initSettings();
				}
				else {p.sendMessage(ChatColor.RED + "You do not have permission to do that.");}
		    }
	      // Returning true in every branch means Bukkit never prints the command's usage text.
	      return true;
	    }
	    else{
	    	return true;
	    }
	 }
}
