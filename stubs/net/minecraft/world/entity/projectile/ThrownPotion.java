// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownPotion: a thrown potion.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ThrownPotion extends ThrowableItemProjectile {
	public ThrownPotion(Level level, LivingEntity owner) {
		super(level, owner);
	}
}
