// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrownExperienceBottle: a thrown bottle of xp.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ThrownExperienceBottle extends ThrowableItemProjectile {
	public ThrownExperienceBottle(Level level, LivingEntity owner) {
		super(level, owner);
	}
}
