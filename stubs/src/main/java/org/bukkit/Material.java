// Stand-in for the Bukkit server: block materials.
package org.bukkit;

public enum Material {
	AIR, STONE, IRON_BLOCK;
	public static Material getMaterial(String name){
		for(Material m : values()) if(m.name().equals(name)) return m;
		return null;
	}
}
