// Stand-in for the Bukkit server: a mutable point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;
	public Location(World world, double x, double y, double z){this.world = world; this.x = x; this.y = y; this.z = z;}
	public double getY(){return y;}
	public int getBlockY(){return (int)Math.floor(y);}
	public Location add(double dx, double dy, double dz){x += dx; y += dy; z += dz; return this;}
	public Location subtract(double dx, double dy, double dz){return add(-dx, -dy, -dz);}
	public Block getBlock(){return world.getBlockAt((int)Math.floor(x), getBlockY(), (int)Math.floor(z));}
	public World getWorld(){return world;}
	@Override
	public Location clone(){return new Location(world, x, y, z);}
	/**
	 * Prints (x, y, z); Bukkit's Location text also names the world, yaw and pitch.
	 */
	@Override
	public String toString(){return "(" + x + ", " + y + ", " + z + ")";}
}
