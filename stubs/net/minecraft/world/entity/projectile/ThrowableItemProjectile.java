// Stand-in for Minecraft's net.minecraft.world.entity.projectile.ThrowableItemProjectile: a thrown item that
// starts at its owner's eye; nothing makes it fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableItemProjectile extends Entity {
	private ItemStack item;

	protected ThrowableItemProjectile(Level level, LivingEntity owner) {
		super(null, level);
		m_6034_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_());
	}

	public void m_37446_(ItemStack item) {
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	/** Sets the motion to the direction (x, y, z) scaled to velocity. */
	public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
		double length = Math.sqrt(x * x + y * y + z * z);
		deltaMovement = new Vec3(x / length * velocity, y / length * velocity, z / length * velocity);
	}
}
