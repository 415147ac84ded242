// Stand-in for the Bukkit server: the running Server.
package org.bukkit;

public class Bukkit {
	static Server server;
	public static Server getServer(){return server;}
}
