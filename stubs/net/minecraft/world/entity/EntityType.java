// Stand-in for Minecraft's net.minecraft.world.entity.EntityType: makes entities of one kind.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	/**
	 * These types are built from a factory alone and never registered, unlike the game's, which
	 * are registered under a name with size and category.
	 */
	public static final EntityType<IronGolem> f_20460_ = new EntityType<>(IronGolem::new);
	public static final EntityType<Villager> f_20492_ = new EntityType<>(Villager::new);
	public static final EntityType<WanderingTrader> f_20494_ = new EntityType<>(WanderingTrader::new);
	public static final EntityType<Witch> f_20495_ = new EntityType<>(Witch::new);
	public static final EntityType<Zombie> f_20501_ = new EntityType<>(Zombie::new);
	public static final EntityType<Skeleton> f_20524_ = new EntityType<>(Skeleton::new);
	public static final EntityType<Cat> f_20553_ = new EntityType<>(Cat::new);
	public static final EntityType<EnderMan> f_20566_ = new EntityType<>(EnderMan::new);

	private final EntityFactory<T> factory;

	private EntityType(EntityFactory<T> factory) {
		this.factory = factory;
	}

	/** A new entity of this kind, not yet added to the level. */
	public T m_20615_(Level level) {
		return factory.create(this, level);
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
