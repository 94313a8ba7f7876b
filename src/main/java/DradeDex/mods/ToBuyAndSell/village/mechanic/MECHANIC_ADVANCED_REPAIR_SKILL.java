/*
 * Gives every IronGolem within a 4-block cube around the villager an effect lasting 5 ticks at
 * amplifier 0, on each call to tick. No exp is gained, and an empty list does nothing; the basic
 * repair skill differs only in its 1-tick duration.
 */
package DradeDex.mods.ToBuyAndSell.village.mechanic;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MECHANIC_ADVANCED_REPAIR_SKILL extends VillagerGoal{

	public MECHANIC_ADVANCED_REPAIR_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		
		Level level = villager.m_183503_();
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		double r = 4D;
		
		List<IronGolem> entities = level.m_45976_(IronGolem.class, new AABB(x-r, y-r, z-r, x+r, y+r, z+r));
		
		for (IronGolem golem : entities) {
			// Five ticks keeps the effect active longer per application than the basic skill's
			// single tick.
			golem.m_7292_(new MobEffectInstance(MobEffects.f_19601_, 5, 0));
		}
		
	}
	
	

}
