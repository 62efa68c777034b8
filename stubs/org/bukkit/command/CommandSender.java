// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.command;

public interface CommandSender {

	/**
	 * With only this method, a lambda can act as the console.
	 */
	void sendMessage(String message);
}
