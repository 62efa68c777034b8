// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.command;

public class Command {

	public String name;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
}
