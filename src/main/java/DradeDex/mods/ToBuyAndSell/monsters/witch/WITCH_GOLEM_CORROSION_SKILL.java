/*
 * Skill that applies two mob effects to every iron golem found in a cube around the acting
 * monster; with no golem in range it does nothing.
 */
package DradeDex.mods.ToBuyAndSell.monsters.witch;

import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class WITCH_GOLEM_CORROSION_SKILL extends MonsterGoal
{
	public WITCH_GOLEM_CORROSION_SKILL(Class<?> monsterClazz, int skillTest)
	{
		super(monsterClazz, skillTest);
	}
	
	@Override
	public void tick(Monster monster) 
	{
		final int r = 8;
		
		double x = monster.m_20185_();
		double y = monster.m_20186_();
		double z = monster.m_20189_();
		
		Level level = monster.m_183503_();
		
		// Reaches 8 units each way from the monster, a box 16 units per side.
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		
		List<IronGolem> golems = level.m_45976_(IronGolem.class, aabb);
		
		final int time = 200;
		
		for(IronGolem golem : golems)
		{
			// MobEffectInstance durations are in game ticks: 200 ticks (10 seconds at 20 per
			// second) with amplifier 1 here, and only 8 ticks with amplifier 0 for the second
			// effect.
			golem.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 1));
			golem.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 8, 0));
		}
	}
}
