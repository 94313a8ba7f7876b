// Stand-in for Minecraft's net.minecraft.world.entity.LivingEntity: health and active effects.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	private float health;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new HashMap<>();

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		health = m_21233_();
	}

	public float m_21223_() {
		return health;
	}

	/**
	 * Max health is fixed at 20 here, where the game reads it from the entity's max-health
	 * attribute.
	 */
	public float m_21233_() {
		return 20.0F;
	}

	public void m_21153_(float health) {
		this.health = Math.max(0.0F, Math.min(health, m_21233_()));
	}

	public void m_7292_(MobEffectInstance effect) {
		activeEffects.put(effect.getEffect(), effect);
	}

	public Map<MobEffect, MobEffectInstance> getActiveEffects() {
		return activeEffects;
	}

	public void m_6074_() {
		health = 0.0F;
		m_146870_();
	}

	@Override
	public boolean m_6084_() {
		return super.m_6084_() && health > 0.0F;
	}
}
