// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.potion;

public class PotionEffect {

	public PotionEffectType type;

	/**
	 * Only the type is kept.
	 */
	public PotionEffect(PotionEffectType type, int duration, int amplifier, boolean ambient, boolean particles) { this.type = type; }
}
