// Stand-in for the server's part: loads QSG through plugin.yml and plays a lobby up to the start of the round.
import me.Cydero.GameState;
import me.Cydero.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Start {

	public static void main(String[] args) throws Exception {
		Bukkit.load();
		Player anna = new Player("Anna"), ben = new Player("Ben");
		anna.op = true;
		Bukkit.join(anna);
		Bukkit.join(ben);

		anna.location = new Location(0, 64, 0);
		Bukkit.dispatchCommand(anna, "setlobby");
		anna.location = new Location(10, 64, 0);
		Bukkit.dispatchCommand(anna, "setspawn 1");
		anna.location = new Location(-10, 64, 0);
		Bukkit.dispatchCommand(anna, "setspawn 2");
		Bukkit.dispatchCommand(anna, "setmap Wald");
		Bukkit.dispatchCommand(anna, "start");
		while (Main.getInstance().getGame() == GameState.Lobby)
			Bukkit.getScheduler().second();

		for (Player player : new Player[] { anna, ben }) {
			System.out.println("== " + player.getName() + " at " + player.location.x + ", " + player.location.z + ":");
			player.messages.forEach(System.out::println);
		}
		Bukkit.spigot().restart(); // the server stops
	}
}
