/*
 * Applies two effects to every Monster in a flat box reaching 40 blocks out horizontally and 8 up
 * and down. It then raises the villager's exp value by one per monster affected.
 */
package DradeDex.mods.ToBuyAndSell.village.great.wizard;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL extends VillagerGoal{

	public GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}
	
	@Override
	public void tick(Villager villager) {
		
		Level level = villager.m_183503_();
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		// The box is 80 wide on x and z but only 16 tall, so monsters far above or below the
		// villager are left out.
		double rXZ = 40D;
		double rY = 8D;
		
		AABB aabb = new AABB(x-rXZ, y-rY, z-rXZ, x+rXZ, y+rY, z+rXZ);
		
		List<Monster> list_monsters = level.m_45976_(Monster.class, aabb);
		
		int xp = list_monsters.size();
		
		if (xp > 0)
		{
			
			// Durations in ticks are 800 (40 seconds) for the first effect and 80 for the second,
			// both at amplifier 3.
			int slownessTime = 800;
			
			int blindnessTime = 80;
			
			for (Monster monster : list_monsters) {
				monster.m_7292_(new MobEffectInstance(MobEffects.f_19597_, slownessTime, 3));
				monster.m_7292_(new MobEffectInstance(MobEffects.f_19610_, blindnessTime, 3));
			}

			// The gain equals the monster count, so five monsters add 5.
			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
			
		}	
		
	}

}
