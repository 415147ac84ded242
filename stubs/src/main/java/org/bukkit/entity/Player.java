// Stand-in for the Bukkit server: a player; move and toggleSneak fire their events first.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.*;

public class Player extends CommandSender {
	private Location location;
	private int food = 20;
	private boolean sneaking;
	public GameMode gameMode = GameMode.SURVIVAL;
	public final Set<String> permissions = new HashSet<>();
	public Player(Location location){this.location = location;}
	public Location getLocation(){return location.clone();}
	public World getWorld(){return location.getWorld();}
	public GameMode getGameMode(){return gameMode;}
	public int getFoodLevel(){return food;}
	public void setFoodLevel(int food){this.food = food;}
	public boolean isSneaking(){return sneaking;}
	/**
	 * Only names in permissions count; Bukkit also applies permission defaults, such as granting
	 * operators.
	 */
	public boolean hasPermission(String name){return permissions.contains(name);}
	public boolean teleport(Location to){location = to.clone(); return true;}
	public void move(Location to){
		Bukkit.getServer().callEvent(new PlayerMoveEvent(this, getLocation(), to));
		location = to.clone();
	}
	public void toggleSneak(){
		Bukkit.getServer().callEvent(new PlayerToggleSneakEvent(this, !sneaking));
		sneaking = !sneaking;
	}
}
