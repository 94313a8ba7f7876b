// Stand-in for Minecraft's net.minecraft.world.entity.animal.IronGolem: a mob of 100 health.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Extends Mob, skipping AbstractGolem; health is fixed.
 */
public class IronGolem extends Mob {
	public IronGolem(EntityType<? extends IronGolem> type, Level level) {
		super(type, level);
	}

	@Override
	public float m_21233_() {
		return 100.0F;
	}
}
