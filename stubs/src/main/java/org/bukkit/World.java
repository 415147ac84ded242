// Stand-in for the Bukkit server: one world, AIR wherever no block was placed.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;

public class World {
	public final Map<List<Integer>, Material> blocks = new HashMap<>();
	public String lastSound;
	public Block getBlockAt(int x, int y, int z){return new Block(this, Arrays.asList(x, y, z));}
	public void playSound(Location at, Sound sound, float volume, float pitch){
		lastSound = sound + " at " + at;
		System.out.println("sound " + lastSound);
	}
}
