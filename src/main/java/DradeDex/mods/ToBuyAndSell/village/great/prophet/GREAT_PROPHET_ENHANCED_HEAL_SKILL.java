/*
 * Finds Villagers within 16 blocks on each axis of the villager. If any are found, it plays sound
 * f_12553_ at the villager unless m_20067_ is true and gives each found villager effect f_19605_
 * for 40 with amplifier 2. It then adds the count to the villager's m_7809_ value through
 * m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.great.prophet;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_PROPHET_ENHANCED_HEAL_SKILL extends VillagerGoal {

	public GREAT_PROPHET_ENHANCED_HEAL_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		double r = 16d;
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		List<Villager> list_villagers = level.m_45976_(Villager.class, aabb);
		int xp = list_villagers.size();

		if (xp > 0) {
			if (!villager.m_20067_()) {
				// Volume is 1.0 and pitch falls from 0.8 up to just under 1.2.
				level.m_6263_(null, x, y, z, SoundEvents.f_12553_, villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
			}
			int time = 40;
			for (Villager vil : list_villagers) {
				vil.m_7292_(new MobEffectInstance(MobEffects.f_19605_, time, 2));
			}

			int exp = villager.m_7809_();
			// Twelve villagers found add 12.
			villager.m_35546_(exp + xp);
		}
	}

}
