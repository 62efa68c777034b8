// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

public enum Sound { NOTE_STICKS, ENDERMAN_TELEPORT, LEVEL_UP }
