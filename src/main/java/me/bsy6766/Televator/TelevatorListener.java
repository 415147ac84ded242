package me.bsy6766.Televator;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class TelevatorListener implements Listener{
	private final Televator plugin;
	
	private static String elevatorBlockName = null;
	Material elevatorMat = null;
	private static int minimumGap = 2;
    private static int maximumGap = 254;
    private static boolean playSound = true;
    private static boolean survivalModeOnly = true;
    private static boolean consumeHunger = true;
    private static int consumeHungerRate = 2;
    private static int delaySecond = 1;
    private static boolean canPlayerMoveWhileDelay = false;
    
    private static Map<Player, Location> playerWaitingElevatorList = new HashMap<Player, Location>();
    
	public TelevatorListener(Televator instance){
		plugin = instance; 
	}
	
	public void initSettings(){
        elevatorBlockName = plugin.getConfig().getString("elevator-block");
        elevatorMat = Material.getMaterial(elevatorBlockName);
		minimumGap = plugin.getConfig().getInt("elevator-min-gap", 2);
		// Gaps are clamped to 2..254. Both handlers then refuse to act when minimumGap >=
		// maximumGap, so a bad config disables the elevator instead of failing.
		if(minimumGap < 2){
			minimumGap = 2;
		}
		maximumGap = plugin.getConfig().getInt("elevator-max-gap", 254);
		if(maximumGap > 254){
			maximumGap = 254;
		}
		survivalModeOnly = plugin.getConfig().getBoolean("only-survival-mode", true);
		consumeHunger = plugin.getConfig().getBoolean("consume-hunger", true);
		consumeHungerRate = plugin.getConfig().getInt("consume-hunger-rate", 2);
		playSound = plugin.getConfig().getBoolean("sound-enable", true);
		delaySecond = plugin.getConfig().getInt("elevator-dalay-second", 1);
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e){
		final Player p = e.getPlayer();
		//Check if player is waiting already.
		if(playerWaitingElevatorList.containsKey(p)){return;}
		//Check if player moved upwards.
		if(e.getTo().getY() <= e.getFrom().getY()){return;}
		//Check if name of elevator is set.
		if(elevatorBlockName == null){return;}
		//Check if elevator Material is valid.
		if(elevatorMat == null){return;}
		//Maximum gap should be bigger than minimum
		if(minimumGap >= maximumGap){return;}
		//Check if server is set as survival mode only
		if(survivalModeOnly == true){
			if(p.getGameMode().equals(GameMode.SURVIVAL) == false) return;
		}
		//Check is player is existing on a elevator
		Block standingBlock = p.getLocation().subtract(0, 1, 0).getBlock();
		if(!standingBlock.getType().equals(elevatorMat)) return;
		
		//Check if player has enough hunger
		if(consumeHunger == true){
			int foodLevel = p.getFoodLevel();
			if(foodLevel < consumeHungerRate) return;
		}
		
		//Check for empty space around player.
		for(int i = 0; i < minimumGap; ++i){
			if(!p.getLocation().add(0, i, 0).getBlock().getType().equals(Material.AIR)){
				return;
			}
		}
		
		//Search for destination elevator block
		int finalAddIndex = -1;
		// Scans upward from minimumGap to maximumGap blocks above the feet. Air is skipped, the
		// first elevator block ends the scan, and any other block aborts the jump.
		for(int i = minimumGap; i <= maximumGap; ++i){
			//Stop scan if it hits top ceiling
			if(p.getLocation().add(0,i, 0).getBlockY() > 254){
				return;
			}
			//If its == AIR, ignore
			else if(p.getLocation().add(0,i, 0).getBlock().getType().equals(Material.AIR)){
				continue;
			}
			//If its == elevatorMat, then its match
			else if(p.getLocation().add(0,i, 0).getBlock().getType().equals(elevatorMat)){
				//Check if there are 2 empty space on the next block
				if(p.getLocation().add(0,i + 1, 0).getBlock().getType().equals(Material.AIR) && p.getLocation().add(0,i + 2, 0).getBlock().getType().equals(Material.AIR)){
					finalAddIndex = i;
					break;
				}
				else{
					return;
				}
			}
			//If none of above. Stop search. 
			else{
				return;
			}
		}
		// The player lands one block above the found elevator block. For example, if the block is
		// found at i=5, destY is 6, so the feet end up on top of it.
		final int destY = finalAddIndex + 1;
		
		if(finalAddIndex != -1){
			if(consumeHunger == true){
				p.setFoodLevel(p.getFoodLevel() - consumeHungerRate);
			}
			// The start location is stored now and the offset is applied to it when the task runs.
			// Movement during the delay therefore does not change the landing spot, and the map
			// entry blocks further triggers until the teleport.
			playerWaitingElevatorList.put(p, p.getLocation());
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){

				@Override
				public void run() {
					Player player = e.getPlayer();
					player.teleport(playerWaitingElevatorList.get(player).add(0, destY, 0));
					playerWaitingElevatorList.remove(player);
					if(playSound == true){
						player.getWorld().playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 0.0f);
					}
				}
				
			}, delaySecond * 20L);
		}
	}
	
	@EventHandler
	public void onPlayerToggleSneak(PlayerToggleSneakEvent e){
		final Player p = e.getPlayer();
		//Check if player is waiting already.
		if(playerWaitingElevatorList.containsKey(p)){return;}
		//Check if server is set as survival mode only
		if(survivalModeOnly == true){
			if(p.getGameMode().equals(GameMode.SURVIVAL) == false){return;}
		}
		//Check if player is not sneaking.
		if(p.isSneaking()) return;
		//Check if name of elevator is set.
		if(elevatorBlockName == null) return;
		//Check if elevator Material is valid.
		if(elevatorMat == null) return;
		//Maximum gap should be bigger than minimum
		if(minimumGap >= maximumGap){return;}
		//Check is player is on a elevator
		Block standingBlock = p.getLocation().subtract(0, 1, 0).getBlock();
		if(!standingBlock.getType().equals(elevatorMat)) return;
		//Check if sevrer is hunger mode on & player has enough hunger.
		if(consumeHunger == true){
			int foodLevel = p.getFoodLevel();
			if(foodLevel < consumeHungerRate) return;
		}

		//Check for empty space below player.
		for(int i = 0; i < minimumGap; ++i){
			// The scan starts 2 below the feet, because the block at -1 is the elevator the player
			// stands on. The next minimumGap blocks below must be air.
			if(!p.getLocation().subtract(0, 2 + i, 0).getBlock().getType().equals(Material.AIR)){
				return;
			}
		}
		
		//Search for destination elevator block
		int finalSubtract = -1;
		// The offsets are shifted by 2 to match the same reference point, so the gap range still
		// counts from below the elevator block.
		for(int i = minimumGap + 2; i <= maximumGap + 2; ++i){
			//Stop scan if it hits bottom ceiling
			if(p.getLocation().subtract(0, i, 0).getBlockY() < 1){
				return;
			}
			//If its == AIR, ignore
			else if(p.getLocation().subtract(0, i, 0).getBlock().getType().equals(Material.AIR)){
				continue;
			}
			//If its == elevatorMat, then its match
			else if(p.getLocation().subtract(0, i, 0).getBlock().getType().equals(elevatorMat)){
				finalSubtract = i;
				break;
			}
			//If none of above. Stop search. 
			else{
				return;
			}
		}
		// The landing is one block above the found elevator block. For example, a block found 6
		// below the feet gives destY 5, so the player stands on it.
		final int destY = finalSubtract - 1;

		if(finalSubtract != -1){
			if(consumeHunger == true){
				p.setFoodLevel(p.getFoodLevel() - consumeHungerRate);
			}
			playerWaitingElevatorList.put(p, p.getLocation());
			Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable(){

				@Override
				public void run() {
					Player player = e.getPlayer();
					player.teleport(playerWaitingElevatorList.get(player).subtract(0, destY, 0));
					playerWaitingElevatorList.remove(player);
					if(playSound == true){
						player.getWorld().playSound(player.getLocation(), Sound.ENDERMAN_TELEPORT, 1.0f, 0.0f);
					}
					
				}
				
			}, delaySecond * 20L);
		}
	}
}
