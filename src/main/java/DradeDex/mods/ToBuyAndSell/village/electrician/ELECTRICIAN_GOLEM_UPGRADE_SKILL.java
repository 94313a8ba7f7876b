/*
 * On each call, every IronGolem in a cube around the villager gets two effects for 175 ticks at
 * amplifier 1. A sound plays unless m_20067_ is true, and the villager's m_7809_ value grows by 4
 * per golem.
 */
package DradeDex.mods.ToBuyAndSell.village.electrician;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ELECTRICIAN_GOLEM_UPGRADE_SKILL extends VillagerGoal {

	public ELECTRICIAN_GOLEM_UPGRADE_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double r = 4d;
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();

		AABB aabb = new AABB(
				x - r,
				y - r,
				z - r,
				x + r,
				y + r,
				z + r
				);
		List<IronGolem> list_golems = level.m_45976_(IronGolem.class, aabb);
		// Four per golem, so 3 golems give 12; with no golems xp stays 0 and the whole block is
		// skipped.
		int xp = list_golems.size()*4;
		if (xp>0) {
			int time = 175;
			if (!villager.m_20067_()) {
			level.m_6263_(
                    null,
                    x, y, z,
                    SoundEvents.f_11667_,
                    villager.m_5720_(),
                    1.0F,
                    0.8F + level.m_5822_().nextFloat() * 0.4F);
			}
			for (IronGolem golem:list_golems) {
				golem.m_7292_(new MobEffectInstance(MobEffects.f_19600_, time, 1));
				golem.m_7292_(new MobEffectInstance(MobEffects.f_19596_, time, 1));
			}
			// Reads the current value and writes back the sum; no upper bound is applied here.
			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
		}
	}
}
