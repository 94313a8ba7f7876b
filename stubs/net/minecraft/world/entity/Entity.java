// Stand-in for Minecraft's net.minecraft.world.entity.Entity: a position, a motion and a rotation in a level.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final double EYE_HEIGHT = 1.62D;

	private final Level level;
	private double x;
	private double y;
	private double z;
	protected Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float xRot;
	private boolean silent;

	/**
	 * Ignores the type, which Minecraft's entity stores.
	 */
	protected Entity(EntityType<?> type, Level level) {
		this.level = level;
	}

	public Level m_183503_() {
		return level;
	}

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public double m_20188_() {
		return y + EYE_HEIGHT;
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void m_146870_() {
		level.removeEntity(this);
	}

	/**
	 * Alive here means listed in the level; Minecraft's checks its removed state instead.
	 */
	public boolean m_6084_() {
		return level.getEntities().contains(this);
	}

	public boolean m_20067_() {
		return silent;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}
}
