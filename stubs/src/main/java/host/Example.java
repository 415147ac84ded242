// Example host: does the server's part for Televator through the Bukkit stand-in.
package host;

import java.io.File;
import org.bukkit.*;
import org.bukkit.entity.Player;

public class Example {
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "%4$s: %5$s%n");
		Server server = new Server(new File("target/server"));
		server.loadPlugin();
		World world = server.world;
		world.getBlockAt(0, 1, 0).setType(Material.IRON_BLOCK);
		world.getBlockAt(0, 6, 0).setType(Material.IRON_BLOCK);
		Player player = new Player(new Location(world, 0.5, 2, 0.5));
		player.move(player.getLocation().add(0, 0.4, 0));
		server.advance(20);
		System.out.println("up: " + player.getLocation() + ", food " + player.getFoodLevel());
		player.toggleSneak();
		server.advance(20);
		System.out.println("down: " + player.getLocation() + ", food " + player.getFoodLevel());
		Player guest = new Player(new Location(world, 5, 2, 5));
		server.dispatchCommand(guest, "/telereload");
		System.out.println("guest: " + guest.messages);
		player.permissions.add("telereload");
		server.dispatchCommand(player, "/telereload");
		server.stop();
	}
}
