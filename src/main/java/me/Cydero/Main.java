/*
 * Runs one survival-games round on the server through a timer that fires once per second and
 * switches on the stored GameState, moving from Lobby to Ingame to End and then restarting the
 * server. The static countdown cd is shared by all phases, and Teleport also writes to it.
 * Players, move, Joinable and Wait are flags and lists that the timer and the commands read and
 * write. Operator commands store spawn points, the lobby spawn and the map name in the plugin
 * config. /start and /wait act on the lobby countdown.
 */
package me.Cydero;

import events.Bed;
import events.Block;
import events.ChatEvent;
import events.DamageEvent;
import events.DeathEvent;
import events.DropPickUpEvent;
import events.FoodEvent;
import events.InteractEvent;
import events.JoinQuitEvent;
import events.MoveEvent;
import events.OtherEvents;
import events.PingEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

import utils.ItemBuilder;
import utils.ScoreboardManager;

public class Main extends JavaPlugin {

	// Variables

	public static Main instance;
	/**
	 * Holds lobby seconds in Lobby, protection seconds in Ingame (Teleport sets 11), -2 once
	 * fighting starts, and restart seconds (15) in End.
	 */
	public static int cd = 60; // Countdown der aktuellen Phase
	public static String prefix = "\u00a7f[\u00a7aSurvivalGames\u00a7f] \u00a77";
	private GameState game;
	private int taskId;
	public boolean Joinable = true;
	public boolean Wait = false;
	public boolean End = false;
	/**
	 * Set to "off" when players are sent to the arena and back to "on" when protection time ends.
	 */
	public static String move = "on";
	public static String winnerName = null;

	// Tracker
	ItemStack tracker = ItemBuilder.createItem(Material.COMPASS, 1, "\u00a7eTracker");

	/**
	 * The list order picks each player's spawn: the element at index i is sent to config key
	 * spawns.(i+1).
	 */
	public static ArrayList<Player> players = new ArrayList<Player>();
	public static ArrayList<Player> spectators = new ArrayList<Player>();

	public static Map<Location, Inventory> chest = new HashMap<>(); // Kisten-Inventare nach Location

	// OnEnable

	public void onEnable() {
		System.out.println("QSG | Active");
		// getInstance returns null until this assignment has run.
		instance = this;
		Bukkit.getPluginManager().registerEvents(new JoinQuitEvent(), this); // Registriert alle Listener-Classen beim Plugin-Manager
		Bukkit.getPluginManager().registerEvents(new ChatEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Block(), this);
		Bukkit.getPluginManager().registerEvents(new PingEvent(), this);
		Bukkit.getPluginManager().registerEvents(new DamageEvent(), this);
		Bukkit.getPluginManager().registerEvents(new DropPickUpEvent(), this);
		Bukkit.getPluginManager().registerEvents(new FoodEvent(), this);
		Bukkit.getPluginManager().registerEvents(new DeathEvent(), this);
		Bukkit.getPluginManager().registerEvents(new MoveEvent(), this);
		Bukkit.getPluginManager().registerEvents(new InteractEvent(), this);
		Bukkit.getPluginManager().registerEvents(new Bed(), this);
		Bukkit.getPluginManager().registerEvents(new OtherEvents(), this);

		// WENN EIN SERVER AN IST, WIRD DANN VON DER LOBBY PHASE ANGEFANGEN
		setGame(GameState.Lobby);

		// Runs after setGame so that the first tick switches on Lobby and not on null, which would
		// throw in the switch.
		startTimer(); // Timer verwaltet alle Phasen
	}

	public void onDisable() {
		new Compass().onDisable(); // Beendet den Kompass-Thread
	}

	// Methoden: Instance, Game, Commands, Timer

	/**
	 * @return instance
	 */
	public static Main getInstance() { // F\u00fcr das Plugin
		return instance;
	}

	/**
	 * @return game
	 */
	public GameState getGame() { // Get Method, Returned GameState
		return game;
	}

	/**
	 * @param game GameState to set
	 */
	public void setGame(GameState game) {
		this.game = game;
	}

	/**
	 *
	 * Command \u00dcberpr\u00fcfer
	 *
	 */

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console and other non-player senders get an error, and true is returned so no usage text
		// is shown.
		if (!(sender instanceof Player)) { // Konsole oder Befehlsblock
			sender.sendMessage(prefix + "\u00a7cNur Spieler k\u00f6nnen diesen Befehl nutzen!");
			return true;
		}
		Player p = (Player) sender;

		if (cmd.getName().equalsIgnoreCase("help")) { // Help Command
			if (p.isOp()) {
				p.sendMessage("\u00a76-*- HILFE -*-");
				p.sendMessage("\u00a77/setspawn [1-20] -> Setzt den Spawn der Spieler!");
				p.sendMessage("\u00a77/setLobby -> Setzt den Spawn f\u00fcr die WarteLobby!");
				p.sendMessage("\u00a77/wait -> Zum anhalten von dem Countdown!\u00a77(Um die Spawns zu setzen!)");
				p.sendMessage("\u00a77/setMap -> Zum setzen der Map (Der Name)");
				p.sendMessage("\u00a77/start -> Startet das Spiel");
			}
			return true;
		}

		// This only cuts the lobby countdown to 5 and does not change the state; outside Lobby, or
		// without permission, nothing happens.
		if (cmd.getName().equalsIgnoreCase("start")) { // Command um das Spiel manuell zu Starten
			if (p.hasPermission("QSG.start")) {
				if (getGame() == GameState.Lobby) {
					cd = 5;
					p.sendMessage(prefix + "\u00a77Du hast das Spiel gestartet!");
				}
			}
		}

		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			if (p.isOp()) {
				if (args.length == 1) {
					int sn = -1;
					try {
						// Input that is not a number throws NumberFormatException, which the catch
						// below answers with the same range message.
						sn = Integer.parseInt(args[0]);
						if (sn != 0 && sn <= 20) {
							// Teleport.tp reads this Location back from the same key when it
							// places the player at that list position.
							getConfig().set("spawns." + sn, p.getLocation()); // Zum Erstellen der Spawn Locations in der Config
							saveConfig();
							p.sendMessage(prefix + "\u00a77Du hast den Spawn f\u00fcr Spieler \u00a7e" + sn + " \u00a77gesetzt!");
						} else {
							p.sendMessage(prefix + "\u00a7cNutze nur die Zahlen 1-20!");
						}

					} catch (Exception e) {
						p.sendMessage(prefix + "\u00a7cNutze nur die Zahlen 1-20!");
					}
				} else {
					p.sendMessage(prefix + "\u00a7c/setspawn [1-20]");
				}
			} else {
				p.sendMessage(prefix + "\u00a7cDaf\u00fcr hast du keine Rechte!");
			}
		}

		if (cmd.getName().equalsIgnoreCase("setlobby")) {
			if (p.isOp()) {
				getConfig().set("spawns.lobby", p.getLocation()); // Zum Erstellen der Spawn Location (Lobby)
				saveConfig();
				p.sendMessage(prefix + "\u00a77Du hast den Spawn f\u00fcr die WarteLobby gesetzt!");
			} else {
				p.sendMessage(prefix + "\u00a7cDaf\u00fcr hast du keine Rechte!");
			}
		}

		if (cmd.getName().equalsIgnoreCase("wait")) { // Stoppt den Countdown ab
			if (p.isOp()) {
				if (getGame() == GameState.Lobby) {
					// While Wait is true, the lobby branch skips both the announcements and the
					// decrement, so cd holds its value.
					if (Wait) {
						Wait = false;
						p.sendMessage(prefix + "\u00a7cDer Countdown h\u00e4lt nun nicht mehr an!");
					} else if (!Wait) {
						Wait = true;
						p.sendMessage(prefix + "\u00a77Der Countdown h\u00e4lt nun an!");
					}
				} else {
					p.sendMessage(prefix + "\u00a7cDu bist nicht mehr in der LobbyPhase!");
				}
			} else {
				p.sendMessage(prefix + "\u00a7cDaf\u00fcr hast du keine Rechte!");
			}
		}

		if (cmd.getName().equalsIgnoreCase("setmap")) {
			if (p.isOp()) {
				// Only the first argument is stored, so a name typed with spaces keeps only its
				// first word.
				if (args.length > 0 && args[0] != null) {

					getConfig().set("other.map", args[0]);
					saveConfig();
					p.sendMessage(prefix + "\u00a77Der Name der Map wurde auf \u00a7e" + args[0] + " \u00a77gesetzt!");

				} else {
					p.sendMessage(prefix + "\u00a7cNutze /setMap <Name>");
				}
			}
		}

		return true;

	}

	// TIMER
	public void startTimer() {
		// Starts with no delay and repeats every 20 ticks, which is one second. taskId is kept so
		// the default case can cancel this task.
		taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				switch (game) { // Phases

					case Lobby: // LOBBY
						// With fewer than two players the tick does nothing and cd keeps its
						// value.
						if (players.size() >= 2) {
							// When the server is full the wait is cut short, for example cd 47
							// becomes 3, and the countdown then announces 3, 2, 1.
							if (players.size() == 20 && cd >= 5) { // cd = Countdown
								cd = 3; // F\u00fcr Fast Starts | Countdown 3 Sek
							}
							if (!Wait) { // Solange nicht pausiert, l\u00e4uft der Countdown und Joinable = false
								Joinable = false;
								// && binds tighter than ||, so the message goes out at the listed
								// values and at 1 to 5. Zero is left out because the block below
								// handles it.
								if (cd == 60 || cd == 50 || cd == 40 || cd == 30 || cd == 20 || cd == 15 || cd == 10 || cd <= 5 && cd != 0) { // Wird nur in diesen F\u00e4llen aktiviert
									for (Player all : Bukkit.getOnlinePlayers()) {
										all.sendMessage(prefix + "Die Runde beginnt in \u00a7e" + cd + " \u00a77Sekunden");
										all.playSound(all.getLocation(), Sound.NOTE_STICKS, 1, 1);
									}
								}
								for (Player all : Bukkit.getOnlinePlayers()) { // Die Sekunden werden der Levelzeit gleichgestellt
									all.setLevel(cd);
								}
								// Teleport.tp sets cd to 11, and the cd-- below then makes it 10,
								// so the first Ingame tick announces 10.
								if (cd == 0) { // Wenn cd 0 ist und Wait = false
									for (Player all : Bukkit.getOnlinePlayers()) {
										all.setLevel(0);
										all.playSound(all.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
										all.sendMessage(prefix + "\u00a7eAlle werden in die Arena teleportiert!");
										all.sendMessage("\u00a7cTeams sind in dieser Runde VERBOTEN und werden mit einem Ban bestraft!");
										all.getInventory().clear();
										all.getInventory().setItem(0, tracker);
									}
									setGame(GameState.Ingame); // IN GAME STATE
									Teleport.tp(); // TP METHODE WIRD AUSGEF\u00dcHRT
									for (Player all : Bukkit.getOnlinePlayers()) { // Scoreboard wird aufgerufen
										all.setFoodLevel(28); // 14 Keulen
										ScoreboardManager.setScoreboardIngame(all);
									}
									move = "off"; // Move Event (Verhindert bewegung)
									Compass.startCompassThread(); // Der Kompass Wird aktualisiert

								}
								cd--;
							}
						}

						break;

					case Ingame: // INGAME Event
						Joinable = false;

						// Counts down 10 to 0, one per tick. On the tick that announces 0, cd
						// becomes -1, so the block below ends protection in the same tick.
						if (cd >= 0) { // Schutzzeit-Countdown
							for (Player all : players) {
								if (!End) {
									all.sendMessage(prefix + "Die SurvivalGames starten in \u00a7e" + cd + " \u00a77Sekunden");
									all.playSound(all.getLocation(), Sound.NOTE_STICKS, 1, 1);
								}
							}
							cd--;
						}
						if (cd == -1) {
							for (Player all : players) {
								if (!End) {
									all.sendMessage(prefix + "\u00a7eDie Spiele beginnen! Sammle Kisten und \u00fcberlebe!");
									all.sendMessage(prefix + "\u00a7eDie Schutzzeit ist beendet!");
									all.playSound(all.getLocation(), Sound.LEVEL_UP, 1, 1);
								}
							}
							move = "on"; // Move Event ON
							// -2 keeps both blocks above from firing again and allows the winner
							// check below to run.
							cd = -2; // Cd wird auf -2 gesetzt

						}
						// When one player remains, the loop body runs once: it broadcasts that
						// player, records winnerName, sets a 15-second restart countdown and
						// switches to End.
						if (cd <= -2 && players.size() <= 1) { // Es ist nur ein Spieler \u00fcbrig
							for (int i = 0; i < players.size(); i++) {
								Player winner = players.get(i);
								Bukkit.broadcastMessage(
										prefix + "\u00a77Die Runde ist vorbei! Der Spieler \u00a7e" + winner.getName() + " \u00a77hat gewonnen!");
								winnerName = winner.getName();
								cd = 15; // Neustart Zeit
								setGame(GameState.End); // END STATE
							}
						}
						break;

					case End: // Das Spiel ist zu Ende
						// Announces before decrementing. On the tick with cd 2, the message goes
						// out, cd becomes 1 and everyone is kicked. On the next tick, cd 1 is
						// announced to nobody, cd becomes 0 and the server restarts.
						if (cd == 15 || cd == 10 || cd <= 5 && cd != 0) {
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.sendMessage(prefix + "\u00a7cDer Server startet in \u00a77" + cd + " \u00a7cSekunden neu!");
								all.playSound(all.getLocation(), Sound.NOTE_STICKS, 1, 1);
							}
						}
						cd--;
						if (cd == 1) {
							for (Player all : Bukkit.getOnlinePlayers()) {
								all.kickPlayer(null);
							}
						}

						if (cd == 0) {
							players.clear();
							Bukkit.spigot().restart(); // Restart
						}
						break;
					// Any GameState other than the three handled above stops this timer and
					// restarts the server.
					default: // Default: RESTART
						Bukkit.getScheduler().cancelTask(taskId);
						Bukkit.spigot().restart();
						break;
				}
			}
		}, 0L, 20L);
	}
}
