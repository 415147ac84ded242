// Stand-in for the Bukkit server: a block of a world.
package org.bukkit.block;

import java.util.List;
import org.bukkit.*;

public class Block {
	private final World world;
	private final List<Integer> at;
	public Block(World world, List<Integer> at){this.world = world; this.at = at;}
	public Material getType(){return world.blocks.getOrDefault(at, Material.AIR);}
	public void setType(Material type){world.blocks.put(at, type);}
}
