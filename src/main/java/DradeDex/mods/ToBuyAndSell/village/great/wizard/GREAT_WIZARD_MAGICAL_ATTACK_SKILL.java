/*
 * Finds every Monster within a 16-block cube around the villager. When any are found, it plays a
 * sound unless m_20067_ is true, gives each monster two effects, and raises the villager's exp
 * value by two per monster.
 */
package DradeDex.mods.ToBuyAndSell.village.great.wizard;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_WIZARD_MAGICAL_ATTACK_SKILL extends VillagerGoal{

	public GREAT_WIZARD_MAGICAL_ATTACK_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}
	
	@Override
	public void tick(Villager villager) {
		
		Level level = villager.m_183503_();
		
		double r = 16D;
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		AABB aabb = new AABB(x-r, y-r, z-r, x+r, y+r, z+r);
		
		List<Monster> list_monsters = level.m_45976_(Monster.class, aabb);
		
		// The gain is two points per monster, so three monsters give 6. An empty list gives 0 and
		// skips the whole block below.
		int xp = list_monsters.size() * 2;
		
		if (xp > 0)
		{
			
			if (!villager.m_20067_()) {
		         level.m_6263_(null, x, y, z, SoundEvents.f_12553_, villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
		    }
			
			// Effect durations are in ticks: the first effect lasts 80 at amplifier 1, and the
			// second lasts 14 at amplifier 0.
			int time = 80;
			
			int harming = 14;

			for (Monster monster : list_monsters) {
				monster.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 1));
				monster.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0));
			}

			// The current value is read and the sum written back, so the gain adds to what the
			// villager already had.
			int exp = villager.m_7809_();
			
			villager.m_35546_(exp + xp);
			
		}
	}
}
