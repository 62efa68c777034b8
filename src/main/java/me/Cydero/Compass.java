/*
 * Starts a background thread that, every TRACKER_DELAY seconds, schedules a main-thread task
 * pointing the compass of each player holding an item named §eTracker at the nearest other member
 * of Main.players within TRACKER_RADIUS blocks. The loop runs until interrupted, which onDisable
 * does through the static thread reference.
 */
package me.Cydero;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Compass {

	public static final int TRACKER_DELAY = 3;
	public static final int TRACKER_RADIUS = 1500;
	private static Thread thread;

	public static void startCompassThread() {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				while(true) {

					// the update runs on the server's main thread, as the players and lists are changed there
					Bukkit.getScheduler().runTask(Main.getInstance(), () -> Bukkit.getOnlinePlayers().forEach(all -> {
						if((all.getItemInHand()!= null) && all.getItemInHand().hasItemMeta() && "§eTracker".equals(all.getItemInHand().getItemMeta().getDisplayName())) {
							// Starting at the radius means only players closer than 1500 blocks
							// qualify; if none are, the compass target stays unchanged.
							double trackerDistance = TRACKER_RADIUS;
							Location targetLocation = null;

							for(Player p : Main.players) {
								if(all == p) continue;

								if(all.getLocation().distance(p.getLocation()) < trackerDistance) {
									trackerDistance = all.getLocation().distance(p.getLocation());
									targetLocation = p.getLocation();
								}
							}

							if(targetLocation != null) {
								all.setCompassTarget(targetLocation);
							}
						}
					}));

					// an interrupt from onDisable ends the thread
					try {Thread.sleep(1000 * TRACKER_DELAY);} catch (InterruptedException e) {return;}	
				}
			}});

		thread.start();
	}

	public void onDisable() {
		if(getThread() != null)
			getThread().interrupt();
	}

	public static Thread getThread() {
		return thread;
	}

}
