/*
 * Each test reloads Main on the Bukkit of stubs, joins players, dispatches commands, fires events
 * by hand and advances time one scheduler second at a time. The assertions then read the plain
 * fields of the players (messages, location, inventory, level, title) to see what the plug-in did.
 * Main keeps its lists, countdown and move flag in static fields that outlive a reload, so load()
 * resets them before Bukkit.load() builds a new Main.
 */
import static org.bukkit.Bukkit.*;
import static org.junit.Assert.*;

import java.util.*;

import me.Cydero.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffectType;
import org.junit.*;

/** Plays QSG in the stand-in server of stubs/, loaded as Spigot loads it. */
public class QSGTest {

	/**
	 * Most plug-in messages start with this prefix, so expected texts are written as P plus the
	 * rest.
	 */
	static final String P = Main.prefix;
	/**
	 * Locations compare by coordinates, so any Location at these coordinates equals LOBBY.
	 */
	static final Location LOBBY = new Location(0, 100, 0);
	Main main;
	/**
	 * JUnit 4 makes a new test instance per test, so each test gets fresh players with empty
	 * messages; only Anna is made op.
	 */
	Player anna = new Player("Anna"), ben = new Player("Ben"), carl = new Player("Carl");

	@Before
	public void load() throws Exception {
		// Reset before loading: Bukkit.load() clears only the server's own state, not these
		// statics.
		Main.players.clear();
		Main.spectators.clear();
		Main.chest.clear();
		Main.cd = 60;
		Main.move = "on";
		main = (Main) Bukkit.load();
		// The spawns are set after onEnable has run; the test tracing a round shows the first
		// joiner placed at spawns.1 and the second at spawns.2, so join order picks the spawn.
		main.getConfig().set("spawns.lobby", LOBBY);
		main.getConfig().set("spawns.1", new Location(0, 64, 0));
		main.getConfig().set("spawns.2", new Location(20, 64, 0));
		// Spawn 3 lies far from the other two, which the tracker test uses to put a player out of
		// reach.
		main.getConfig().set("spawns.3", new Location(1000, 64, 0));
		anna.op = true;
	}

	@After
	public void stop() {
		main.onDisable(); // ends a tracker thread
	}

	/**
	 * Returns the same event, so tests read isCancelled or the fields the handlers set on it.
	 */
	static <T extends Event> T call(T event) { return getPluginManager().callEvent(event); }

	/**
	 * Each call runs the tasks queued with runTask, then every repeating task once, so n calls are
	 * n timer ticks.
	 */
	static void seconds(int n) {
		for (int i = 0; i < n; i++)
			getScheduler().second();
	}

	static String last(Player p) { return p.messages.get(p.messages.size() - 1); }

	/**
	 * Gives the newest message whether or not this command added one, and null only when the
	 * player has none.
	 */
	static String command(Player p, String line) {
		dispatchCommand(p, line);
		return p.messages.isEmpty() ? null : last(p);
	}

	static String name(ItemStack item) { return item.getItemMeta().getDisplayName(); }

	/**
	 * The argument order is the join order and so picks the spawns; start cuts the countdown to 5,
	 * and six ticks carry it into Ingame.
	 */
	void round(Player... players) {
		Arrays.stream(players).forEach(Bukkit::join);
		command(anna, "start");
		seconds(6);
		assertEquals(GameState.Ingame, main.getGame());
	}

	PlayerInteractEvent rightClick(Player p, ItemStack item, Block block) {
		// A null block stands for a click into the air.
		return call(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK, item, block));
	}

	static long trackerThreads() {
		// The prefix test also counts frames of Compass's nested and anonymous classes.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(Compass.class.getName()))).count();
	}

	// Main: loading, commands, timer

	@Test
	public void loadsIntoTheLobby() {
		assertSame(main, Main.getInstance());
		assertEquals(GameState.Lobby, main.getGame());
		// Every registerEvents call of onEnable adds one listener; load() empties the list first,
		// so the count is not carried over between tests.
		assertEquals(12, listeners.size());
	}

	@Test
	public void helpListsTheCommandsToOps() {
		// Only Anna, as op, gets the six help lines; Ben gets none.
		command(anna, "help");
		command(ben, "help");
		assertEquals(6, anna.messages.size());
		assertEquals("§7/start -> Startet das Spiel", last(anna));
		assertTrue(ben.messages.isEmpty());
	}

	@Test
	public void setspawnAndSetlobbyStoreWhereTheOpStands() {
		// Each command stores where Anna stands at that moment, read back from the config under
		// spawns.7 and spawns.lobby.
		anna.location = new Location(5, 64, 5);
		assertEquals(P + "§7Du hast den Spawn für Spieler §e7 §7gesetzt!", command(anna, "setspawn 7"));
		assertEquals(P + "§7Du hast den Spawn für die WarteLobby gesetzt!", command(anna, "setlobby"));
		assertEquals(anna.location, main.getConfig().get("spawns.7"));
		assertEquals(anna.location, main.getConfig().get("spawns.lobby"));
	}

	@Test
	public void setspawnRejectsWrongNumbersAndNonOps() {
		// 0 and 21 fall outside 1-20 and "zwei" is no number; all three give the same error, while
		// a missing number gives the usage line.
		for (String arg : new String[] { "0", "21", "zwei" })
			assertEquals(P + "§cNutze nur die Zahlen 1-20!", command(anna, "setspawn " + arg));
		assertEquals(P + "§c/setspawn [1-20]", command(anna, "setspawn"));
		for (String line : new String[] { "setspawn 4", "setlobby", "wait" })
			assertEquals(P + "§cDafür hast du keine Rechte!", command(ben, line));
		// A non-op's setmap must store nothing.
		command(ben, "setmap Wald");
		assertNull(main.getConfig().get("other.map"));
		assertNull(main.getConfig().get("spawns.4"));
	}

	@Test
	public void waitHoldsTheCountdownInTheLobbyOnly() {
		join(anna);
		join(ben);
		// wait toggles: while held, three ticks leave the countdown at 60; after the second call
		// three ticks bring it from 60 to 57.
		assertEquals(P + "§7Der Countdown hält nun an!", command(anna, "wait"));
		seconds(3);
		assertEquals(60, Main.cd);
		assertEquals(P + "§cDer Countdown hält nun nicht mehr an!", command(anna, "wait"));
		seconds(3);
		assertEquals(57, Main.cd);
		// Outside the lobby phase wait is refused.
		main.setGame(GameState.Ingame);
		assertEquals(P + "§cDu bist nicht mehr in der LobbyPhase!", command(anna, "wait"));
	}

	@Test
	public void setmapNamesTheMapOnTheScoreboard() {
		// The map name shows as the entry "§eWald" of objective "aaa" on the scoreboard a later
		// joiner receives.
		assertEquals(P + "§7Der Name der Map wurde auf §eWald §7gesetzt!", command(anna, "setmap Wald"));
		assertEquals(P + "§cNutze /setMap <Name>", command(anna, "setmap"));
		join(ben);
		assertTrue(ben.scoreboard.objectives.get("aaa").scores.containsKey("§eWald"));
	}

	@Test
	public void startShortensTheCountdown() {
		List<String> console = new ArrayList<>();
		// A method reference makes a sender that is not a Player, which the plug-in turns away.
		dispatchCommand(console::add, "start");
		assertEquals(Arrays.asList(P + "§cNur Spieler können diesen Befehl nutzen!"), console);
		assertEquals(P + "§7Du hast das Spiel gestartet!", command(anna, "start"));
		assertEquals(5, Main.cd);
		// A non-op's start must not fail; "stop" is not in plugin.yml, so dispatchCommand returns
		// false without reaching the plug-in.
		command(ben, "start");
		assertFalse(dispatchCommand(anna, "stop"));
	}

	@Test
	public void joinAndQuitInTheLobby() {
		// Joining puts the player at LOBBY with the hub item in slot 8.
		assertEquals("§7» §fAnna §7hat das Spiel betreten", join(anna).joinMessage);
		join(ben);
		assertEquals(Arrays.asList(anna, ben), Main.players);
		assertEquals(LOBBY, anna.location);
		assertEquals("§cZurück zur Hub", name(anna.inventory.getItem(8)));
		// Tick k shows 61 - k in the level, so after two ticks Anna reads 59.
		seconds(2);
		assertEquals(59, anna.level);
		// With Ben gone Anna is alone, the countdown goes back to 20 and her level to 0.
		assertEquals("§7« §fBen §7hat das Spiel verlassen", quit(ben).quitMessage);
		assertEquals(Arrays.asList(anna), Main.players);
		assertEquals(20, Main.cd);
		assertEquals(0, anna.level);
	}

	@Test
	public void countdownStartsTheRound() {
		join(anna);
		join(ben);
		seconds(10);
		// The first tick announces 60 and tick 10 shows level 51; 51 more ticks, 61 in all, start
		// the round.
		assertEquals(P + "Die Runde beginnt in §e60 §7Sekunden", anna.messages.get(0));
		assertEquals(51, ben.level);
		seconds(51);
		assertEquals(GameState.Ingame, main.getGame());
		assertEquals(main.getConfig().get("spawns.1"), anna.location);
		assertEquals(main.getConfig().get("spawns.2"), ben.location);
		assertEquals("§eTracker", name(ben.inventory.getItem(0)));
		// At the start each player gets the tracker in slot 0, food level 28, and Main.move
		// becomes "off".
		assertEquals(28, ben.foodLevel);
		assertEquals("off", Main.move);
	}

	@Test
	public void protectionCountdownEndsAfterElevenSeconds() {
		round(anna, ben);
		seconds(10);
		// The protection countdown shows 1 after ten ticks of the round and ends on the eleventh,
		// when moving is allowed again.
		assertEquals(P + "Die SurvivalGames starten in §e1 §7Sekunden", last(ben));
		assertEquals("off", Main.move);
		seconds(1);
		assertEquals(P + "§eDie Schutzzeit ist beendet!", last(ben));
		assertEquals("on", Main.move);
	}

	@Test
	public void theLastPlayerWinsAndTheServerRestarts() {
		round(anna, ben);
		seconds(11);
		// Ben quitting after the protection leaves one player, which ends the round at once.
		quit(ben);
		assertEquals(GameState.End, main.getGame());
		// The player's title field holds title and subtitle joined by a space.
		assertEquals("§eAnna §7hat die Runde gewonnen!", anna.title);
		seconds(14);
		// Fourteen ticks after the end everyone is kicked and the two-second notice goes out; the
		// restart comes on the next tick.
		assertEquals(P + "§cDer Server startet in §72 §cSekunden neu!", last(anna));
		assertTrue(online.isEmpty());
		assertFalse(restarting);
		seconds(1);
		assertTrue(restarting);
	}

	// JoinQuitEvent and the rules of the other listeners

	@Test
	public void aLateJoinerBecomesASpectator() {
		// Joining during a round makes Carl a spectator with no join message: at the lobby,
		// flying, invisible, hidden from Anna, with teleporter and hub items.
		round(anna, ben);
		assertNull(join(carl).joinMessage);
		assertEquals(Arrays.asList(carl), Main.spectators);
		assertEquals(LOBBY, carl.location);
		assertTrue(carl.flying);
		assertTrue(carl.effects.containsKey(PotionEffectType.INVISIBILITY));
		assertTrue(anna.hidden.contains(carl));
		assertEquals("§9Teleporter", name(carl.inventory.getItem(0)));
		assertEquals("§cZurück zur Hub", name(carl.inventory.getItem(8)));
	}

	@Test
	public void chatMarksSpectatorsForSpectatorsOnly() {
		round(anna, ben);
		join(carl);
		// The plug-in cancels chat and delivers it itself: Anna's line reaches all, Carl's marked
		// line only spectators, so Ben still sees Anna's last.
		assertTrue(call(new AsyncPlayerChatEvent(anna, "hallo")).isCancelled());
		assertEquals("§fAnna§7: §fhallo", last(carl));
		call(new AsyncPlayerChatEvent(carl, "hi"));
		assertEquals("§7[§cX§7] §fCarl§7: §fhi", last(carl));
		assertEquals("§fAnna§7: §fhallo", last(ben));
	}

	@Test
	public void onlyLeavesAndWebsBreakOutsideCreative() {
		// Outside creative only webs and, as the name says, leaves may be broken; other blocks are
		// refused with their type named.
		assertTrue(call(new BlockBreakEvent(new Block(Material.STONE, LOBBY), anna)).isCancelled());
		assertEquals(P + "§cDu darfst den Block §eSTONE §cnicht abbauen!", last(anna));
		assertFalse(call(new BlockBreakEvent(new Block(Material.WEB, LOBBY), anna)).isCancelled());
		anna.gameMode = GameMode.CREATIVE;
		assertFalse(call(new BlockBreakEvent(new Block(Material.STONE, LOBBY), anna)).isCancelled());
	}

	@Test
	public void theLobbyProtectsAndTheRoundDoesNot() {
		join(anna);
		// In the lobby bed entry, damage, hunger, drops and pickups are all cancelled.
		for (Event e : new Event[] { new PlayerBedEnterEvent(anna), new EntityDamageEvent(), new FoodLevelChangeEvent(),
				new PlayerDropItemEvent(anna), new PlayerPickupItemEvent(anna) })
			assertTrue(e.getClass().getSimpleName(), call(e).isCancelled());
		round(ben);
		join(carl);
		// During a round players may fight, starve, drop and pick up, but a spectator may not, and
		// beds stay closed to everyone.
		for (Event e : new Event[] { new EntityDamageByEntityEvent(anna), new FoodLevelChangeEvent(),
				new PlayerDropItemEvent(anna), new PlayerPickupItemEvent(anna) })
			assertFalse(e.getClass().getSimpleName(), call(e).isCancelled());
		for (Event e : new Event[] { new PlayerBedEnterEvent(anna), new EntityDamageByEntityEvent(carl),
				new PlayerDropItemEvent(carl), new PlayerPickupItemEvent(carl) })
			assertTrue(e.getClass().getSimpleName(), call(e).isCancelled());
	}

	@Test
	public void pingShowsThePhase() {
		ServerListPingEvent ping = call(new ServerListPingEvent());
		// The message of the day names the phase; during a round the maximum reads 3 with two
		// players in play.
		assertEquals("§aLobby", ping.motd);
		assertEquals(20, ping.maxPlayers);
		round(anna, ben);
		ping = call(new ServerListPingEvent());
		assertEquals("§6Ingame", ping.motd);
		assertEquals(3, ping.maxPlayers);
		main.setGame(GameState.End);
		assertEquals("§cRestart", call(new ServerListPingEvent()).motd);
	}

	// MoveEvent, DeathEvent, InteractEvent, OtherEvents

	@Test
	public void playersStandStillUntilTheProtectionEnds() {
		round(anna, ben);
		join(carl);
		Location step = new Location(1, 64, 0);
		// During the protection a player's step is cancelled, a spectator's is not; eleven ticks
		// later players walk too.
		assertTrue(call(new PlayerMoveEvent(anna, anna.location, step)).isCancelled());
		assertFalse(call(new PlayerMoveEvent(carl, carl.location, step)).isCancelled());
		seconds(11);
		assertFalse(call(new PlayerMoveEvent(anna, anna.location, step)).isCancelled());
	}

	@Test
	public void theDeadWatchAndTheSurvivorWins() {
		round(anna, ben);
		seconds(11);
		// The count in the death message is taken after Ben is removed: two players, one dies, one
		// left.
		assertEquals(P + "§eBen §7ist gestorben! §e1 §7Spieler übrig", call(new PlayerDeathEvent(ben)).deathMessage);
		assertEquals(Arrays.asList(ben), Main.spectators);
		// The winner is decided on the next tick, not at the death itself.
		seconds(1);
		assertEquals(GameState.End, main.getGame());
		assertEquals("Anna", Main.winnerName);
		// Ben, now a spectator, respawns at LOBBY and gets flight and the teleporter.
		assertEquals(LOBBY, call(new PlayerRespawnEvent(ben, null)).respawnLocation);
		assertTrue(ben.flying);
		assertEquals("§9Teleporter", name(ben.inventory.getItem(0)));
	}

	@Test
	public void theHubItemKicks() {
		join(anna);
		// Right-clicking the hub item kicks Anna, and the quit handling removes her from the
		// players.
		rightClick(anna, anna.inventory.getItem(8), null);
		assertTrue(online.isEmpty());
		assertTrue(Main.players.isEmpty());
	}

	@Test
	public void theTeleporterListsThePlayersAndTakesTheSpectatorThere() {
		round(anna, ben);
		join(carl);
		rightClick(carl, carl.inventory.getItem(0), null);
		Inventory menu = carl.openInventory;
		assertEquals("§9Teleporter", menu.getTitle());
		// Heads are listed in join order with data value 3 and named after the players; slot 2
		// stays empty with two players.
		assertEquals(3, menu.getItem(0).durability);
		assertEquals("Anna", name(menu.getItem(0)));
		assertEquals("Ben", name(menu.getItem(1)));
		assertNull(menu.getItem(2));
		// Clicking Ben's head is cancelled and puts Carl at Ben's location.
		assertTrue(call(new InventoryClickEvent(carl, menu, menu.getItem(1))).isCancelled());
		assertEquals(ben.location, carl.location);
	}

	@Test
	public void eachChestKeepsItsOwnFilledInventory() {
		round(anna, ben);
		Block chest = new Block(Material.CHEST, new Location(3, 64, 3));
		rightClick(anna, null, chest);
		Inventory first = anna.openInventory;
		assertTrue(Arrays.stream(first.contents).anyMatch(item -> item != null));
		// A new Block at the same coordinates finds the same inventory, since Main.chest is keyed
		// by Location equality.
		rightClick(ben, null, new Block(Material.CHEST, new Location(3, 64, 3)));
		assertSame(first, ben.openInventory);
		rightClick(ben, null, new Block(Material.CHEST, new Location(9, 64, 3)));
		assertNotSame(first, ben.openInventory);
		join(carl);
		// A spectator's chest click is cancelled and opens nothing.
		assertTrue(rightClick(carl, null, chest).isCancelled());
		assertNull(carl.openInventory);
	}

	// Compass

	@Test
	public void oneTrackerThreadRunsUntilTheRestart() throws Exception {
		round(anna, ben);
		seconds(5);
		// One tracker thread runs during the round; after the quit ends it, the restart fifteen
		// ticks later stops it, and join waits at most two seconds for that.
		assertEquals(1, trackerThreads());
		quit(ben);
		seconds(15);
		Compass.getThread().join(2000);
		assertEquals(0, trackerThreads());
	}

	@Test
	public void theTrackerPointsAtTheNearestPlayerInReach() throws Exception {
		Location old = new Location(1, 1, 1);
		Player dan = new Player("Dan");
		dan.compassTarget = old;
		// Dan gets spawn 1 at x 9000, Anna x 20, Ben x 1000, Carl x 40: Carl is 20 from Anna, Ben
		// 980, Dan 8980.
		main.getConfig().set("spawns.1", new Location(9000, 64, 0));
		main.getConfig().set("spawns.4", new Location(40, 64, 0));
		round(dan, anna, ben, carl);
		// Ben holds an item with meta but no display name, which the tracker must get past.
		ben.heldSlot = 1; // an item with meta but no name
		ben.inventory.setItem(1, new ItemStack(Material.STONE, 1));
		ben.inventory.getItem(1).meta = new ItemMeta();
		// Waits up to 100 times 20 ms for the tracker thread to queue its update with runTask.
		for (int i = 0; i < 100 && once.isEmpty(); i++)
			Thread.sleep(20);
		assertNull(anna.compassTarget); // the update waits for the server's main thread
		seconds(1);
		// Carl, the nearest, becomes Anna's target; Dan has nobody in reach and keeps his old
		// target.
		assertSame(carl.location, anna.compassTarget);
		assertSame(old, dan.compassTarget);
	}
}
