// Stand-in for the Spigot 1.8.8 API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Has no victim, cause, damage.
 */
public class EntityDamageByEntityEvent extends EntityDamageEvent {

	public Entity damager;

	public EntityDamageByEntityEvent(Entity damager) { this.damager = damager; }
	public Entity getDamager() { return damager; }
}
