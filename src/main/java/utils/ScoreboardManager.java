/*
 * Builds a sidebar scoreboard for one player for the lobby or in-game phase. Each call creates a
 * new scoreboard with a dummy objective and writes fixed lines, and higher scores sit higher on
 * the sidebar. Both methods overwrite the shared static field before assigning it to the player.
 */
package utils;

import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreboardManager {

	/**
	 * Reassigned on every call, so it holds only the most recently built board.
	 */
	static Scoreboard sb = Bukkit.getScoreboardManager().getMainScoreboard();
	
	public static void setScoreboardLobby(Player p){
		
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = sb.registerNewObjective("aaa", "dummy");
		obj.setDisplayName("§fSurvivalGames");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
	
		// Empty-looking lines use different colour codes as entry names, because identical names
		// would collapse into one score. Score 16 places this line at the top.
		obj.getScore(Bukkit.getOfflinePlayer("§1")).setScore(16);
		obj.getScore(Bukkit.getOfflinePlayer("§fMap§8:")).setScore(15);
		obj.getScore(Bukkit.getOfflinePlayer("§e" + Main.getInstance().getConfig().getString("other.map"))).setScore(14);
		
		obj.getScore(Bukkit.getOfflinePlayer("§2")).setScore(13);
		obj.getScore(Bukkit.getOfflinePlayer("§fTeams§8:")).setScore(12);
		obj.getScore(Bukkit.getOfflinePlayer("§cverboten")).setScore(11);
		
		p.setScoreboard(sb);
		
	}
	
	public static void setScoreboardIngame(Player p){
		
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective obj = sb.registerNewObjective("aaa", "dummy");
		obj.setDisplayName("§fSurvivalGames");
		obj.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		obj.getScore(Bukkit.getOfflinePlayer("§1")).setScore(16);
		obj.getScore(Bukkit.getOfflinePlayer("§fTeams§8:")).setScore(15);
		obj.getScore(Bukkit.getOfflinePlayer("§cverboten")).setScore(14);
		
		obj.getScore(Bukkit.getOfflinePlayer("§4")).setScore(13);
		obj.getScore(Bukkit.getOfflinePlayer("§fSpieler§8:")).setScore(12);
		// The count is captured when the board is built and changes only on the next call.
		obj.getScore(Bukkit.getOfflinePlayer("§b" + Main.players.size())).setScore(11);
		
		obj.getScore(Bukkit.getOfflinePlayer("§9")).setScore(10);
		obj.getScore(Bukkit.getOfflinePlayer("§fMap§8:")).setScore(9);
		obj.getScore(Bukkit.getOfflinePlayer("§e" + Main.getInstance().getConfig().getString("other.map"))).setScore(8);
		
		p.setScoreboard(sb);
		
	}
	
}
