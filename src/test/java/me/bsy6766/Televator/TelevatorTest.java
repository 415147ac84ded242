package me.bsy6766.Televator;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// Televator loaded by the stand-in server from its plugin.yml; iron blocks at y 1 and 6.
public class TelevatorTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Server server;
	World world;
	Player op;
	File file;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		server.loadPlugin();
		world = server.world;
		world.getBlockAt(0, 1, 0).setType(Material.IRON_BLOCK);
		world.getBlockAt(0, 6, 0).setType(Material.IRON_BLOCK);
		op = on(2);
		op.permissions.add("telereload");
		// Resolved from the server folder and plugin.yml's name, so that name must be Televator.
		file = new File(folder.getRoot(), "plugins/Televator/config.yml");
	}

	Map<String, Object> config() throws IOException {
		try(Reader in = new FileReader(file)){return new Yaml().load(in);}
	}

	// Edits config.yml, then sends /telereload as the given player.
	void set(String key, Object value, Player by) throws IOException {
		Map<String, Object> config = config();
		config.put(key, value);
		try(Writer out = new FileWriter(file)){new Yaml().dump(config, out);}
		// The file keeps the edit even when the reload is refused.
		server.dispatchCommand(by, "/telereload");
	}

	Player on(int y){return new Player(new Location(world, 0.5, y, 0.5));}

	// The feet's y a second after a jump or a sneak.
	double ride(Player p, boolean up){
		// A 0.4 rise from y 2 gives 2.4, the height tests expect when no ride happens.
		if(up) p.move(p.getLocation().add(0, 0.4, 0)); else p.toggleSneak();
		server.advance(20);
		return p.getLocation().getY();
	}

	@Test
	public void enableWritesEveryKey() throws IOException {
		assertEquals(new HashSet<>(Arrays.asList("elevator-block", "elevator-min-gap", "elevator-max-gap", "only-survival-mode",
				"consume-hunger", "consume-hunger-rate", "sound-enable", "elevator-dalay-second")), config().keySet());
	}

	@Test
	public void jumpRidesUpOnceAfterTheDelayForFood(){
		Player p = on(2);
		p.move(p.getLocation().add(0, 0.25, 0));
		server.advance(19);
		// A second jump before the ride lands must not start another, and food falls once, 20 to
		// 18.
		p.move(p.getLocation().add(0, 0.25, 0));
		assertEquals(2.5, p.getLocation().getY(), 0);
		server.advance(1);
		assertEquals(7, p.getLocation().getY(), 0);
		assertEquals(18, p.getFoodLevel());
		assertEquals("ENDERMAN_TELEPORT at (0.5, 7.0, 0.5)", world.lastSound);
	}

	@Test
	public void sneakRidesDownNotItsRelease(){
		Player p = on(7);
		assertEquals(2, ride(p, false), 0);
		// Teleport fires no event, so the next toggle is a release, which must not ride.
		p.teleport(on(7).getLocation());
		assertEquals(7, ride(p, false), 0);
	}

	@Test
	public void reloadNeedsThePermission() throws IOException {
		Player guest = on(2);
		set("elevator-block", "STONE", guest);
		assertEquals(Arrays.asList(ChatColor.RED + "You do not have permission to do that."), guest.messages);
		// The refused reload leaves iron live; the op's reload then makes STONE the block, so
		// nothing rides.
		assertEquals(7, ride(guest, true), 0);
		server.dispatchCommand(op, "/telereload");
		assertEquals(2.4, ride(op, true), 0);
	}

	@Test
	public void blocksInTheWayStopTheRide(){
		world.getBlockAt(0, 3, 0).setType(Material.STONE);
		assertEquals(2.4, ride(on(2), true), 0);
		world.getBlockAt(0, 3, 0).setType(Material.AIR);
		world.getBlockAt(0, 5, 0).setType(Material.STONE);
		assertEquals(2.4, ride(on(2), true), 0);
		assertEquals(7, ride(on(7), false), 0);
		world.getBlockAt(0, 5, 0).setType(Material.AIR);
		// y 8 is the head space of a rider arriving at 7.
		world.getBlockAt(0, 8, 0).setType(Material.STONE);
		assertEquals(2.4, ride(on(2), true), 0);
	}

	@Test
	public void gapsBoundTheTarget() throws IOException {
		set("elevator-min-gap", 5, op);
		// The irons have four free blocks between them, so min 5, and later max 3, leave no valid
		// target.
		assertEquals(2.4, ride(on(2), true), 0);
		set("elevator-min-gap", 2, op);
		set("elevator-max-gap", 3, op);
		assertEquals(2.4, ride(on(2), true), 0);
	}

	@Test
	public void creativeOrHungryPlayersStay(){
		Player creative = on(2), hungry = on(2);
		creative.gameMode = GameMode.CREATIVE;
		hungry.setFoodLevel(1);
		assertEquals(2.4, ride(creative, true), 0);
		assertEquals(2.4, ride(hungry, true), 0);
	}

	@Test
	public void badSettingsTurnTheElevatorOff() throws IOException {
		set("elevator-block", "NO_SUCH_BLOCK", op);
		assertEquals(2.4, ride(on(2), true), 0);
		set("elevator-block", "IRON_BLOCK", op);
		set("elevator-min-gap", 4, op);
		set("elevator-max-gap", 4, op);
		// Equal min and max gaps also turn it off in both directions.
		assertEquals(2.4, ride(on(2), true), 0);
		assertEquals(7, ride(on(7), false), 0);
	}
}
