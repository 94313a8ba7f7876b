/*
 * Follows the same flow as the electrician skill but reaches farther. IronGolems in a 32-block
 * cube get the two effects for 400 ticks at amplifier 2, and a sound plays unless m_20067_ is
 * true. The villager's m_7809_ value grows by 4 per golem.
 */
package DradeDex.mods.ToBuyAndSell.village.great.engineer;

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

public class GREAT_ENGINEER_GOLEM_UPGRADE_SKILL extends VillagerGoal {

	public GREAT_ENGINEER_GOLEM_UPGRADE_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double r = 16d;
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
		// With 2 golems xp is 8; an empty list gives 0 and skips the sound, the effects and the
		// increase.
		int xp = list_golems.size()*4;
		if (xp>0) {
			int time = 400;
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
				// Both effects share time and the amplifier, so changing either value changes both
				// effects.
				golem.m_7292_(new MobEffectInstance(MobEffects.f_19600_, time, 2));
				golem.m_7292_(new MobEffectInstance(MobEffects.f_19596_, time, 2));
			}
			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
		}
	}
}
