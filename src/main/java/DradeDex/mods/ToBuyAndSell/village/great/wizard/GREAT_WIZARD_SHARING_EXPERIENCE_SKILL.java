/*
 * Throws an experience bottle from the villager toward each Player within a 4-block cube, then
 * raises the villager's exp value by one per player. For each target, a sound plays before the
 * throw and again after a successful spawn; both are gated on m_20067_. The aim leads the target
 * by one step of its current motion and lifts the shot by a fifth of the horizontal distance.
 */
package DradeDex.mods.ToBuyAndSell.village.great.wizard;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class GREAT_WIZARD_SHARING_EXPERIENCE_SKILL extends VillagerGoal{

	public GREAT_WIZARD_SHARING_EXPERIENCE_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		
		Level level = villager.m_183503_();
		
		double r = 4D;
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		AABB aabb = new AABB(x-r, y-r, z-r, x+r, y+r, z+r);
		
		List<Player> list_players = level.m_45976_(Player.class, aabb);
		
		// One point per player found; zero players skip both the throwing loop and the exp update.
		int xp = list_players.size();
		
		if (xp > 0)
		{
			
			for (Player target : list_players) {

				
				if (!villager.m_20067_()) {
			         level.m_6263_(null, x, y, z, SoundEvents.f_12553_, villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
			    }
				
				// Aim at the player's predicted position, lobbing the bottle slightly upward
				Vec3 targetVelocity = target.m_20184_();
				double dx = target.m_20185_() + targetVelocity.f_82479_ - villager.m_20185_();
				// The vertical offset aims 1.1 below the target's m_20188_ height, measured from
				// the villager's own base y.
				double dy = target.m_20188_() - 1.1F - villager.m_20186_();
				double dz = target.m_20189_() + targetVelocity.f_82481_ - villager.m_20189_();
				double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
				ThrownExperienceBottle thrownBottle = new ThrownExperienceBottle(level, villager);
				// Adds 20 to the bottle's m_146909_ value before the shot direction is set.
				thrownBottle.m_146926_(thrownBottle.m_146909_() + 20.0F);
				// Raising the vertical component by horizontalDistance * 0.2 gives farther targets
				// a higher arc; for example, a target 5 blocks away adds 1.0.
				thrownBottle.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 0.75F, 8.0F);
				
				// When m_7967_ returns false, the second sound is skipped and the bottle is passed
				// to m_146870_.
				if (level.m_7967_(thrownBottle)){
					
					if (!villager.m_20067_()) {
				         level.m_6263_(null, x, y, z, SoundEvents.f_12553_, villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
				    }
					
				}else {
					thrownBottle.m_146870_();
				}

			}
			
			int exp = villager.m_7809_();
			
			villager.m_35546_(exp + xp);
		}
		
	}
	
	

}
