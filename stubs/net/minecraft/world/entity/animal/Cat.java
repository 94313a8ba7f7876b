// Stand-in for Minecraft's net.minecraft.world.entity.animal.Cat: a mob with a cat type.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Cat extends Mob {
	private int catType;

	public Cat(EntityType<? extends Cat> type, Level level) {
		super(type, level);
	}

	public void m_28179_(int catType) {
		this.catType = catType;
	}

	public int getCatType() {
		return catType;
	}
}
