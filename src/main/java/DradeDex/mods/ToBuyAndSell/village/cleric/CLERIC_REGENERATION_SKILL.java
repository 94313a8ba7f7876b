/*
 * Each call to tick finds the Villager entities in a cube around the given villager and picks the
 * one whose m_21223_ value is smallest. It throws a potion at that villager only if the value is
 * below its m_21233_ value. The aim leads the target by one step of its velocity and is raised in
 * proportion to the horizontal distance. A sound plays only when the level accepts the projectile.
 */
package DradeDex.mods.ToBuyAndSell.village.cleric;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Skill goal that throws a potion from this villager at the nearby villager with the lowest
 * health, if that target is below its maximum health.
 */
public class CLERIC_REGENERATION_SKILL extends VillagerGoal {

	public CLERIC_REGENERATION_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		 double x = villager.m_20185_();
	        double y = villager.m_20186_();
	        double z = villager.m_20189_();
	        // Half the side of the search cube, so the box spans 8 blocks on each axis, centred on
	        // the villager.
	        double r = 4.0d;
	       List<Villager> entities = level.m_45976_(
	                Villager.class,
	                new AABB(
	                		x - r, y - r, z - r,
	                        x + r, y + r, z + r));
	        if (!entities.isEmpty()) {
	        	// Pick the nearby villager with the lowest health
	        	Villager target = entities.get(0);

	            // Starts at index 1 because index 0 seeds target; the strict comparison keeps the
	            // earliest entry on a tie.
	            for (int i = 1; i < entities.size(); i++) {
	                Villager vil = entities.get(i);
	                if (vil.m_21223_()<target.m_21223_()) {
	                    target = vil;
	                }   
	            }
	        	// Only the chosen target is tested, so nothing is thrown when it sits at its
	        	// m_21233_ value, even if another villager is below its own.
	        	if (target.m_21223_()<target.m_21233_()) {
	        		
	        		
	        		Vec3 targetVelocity = target.m_20184_();
	                // The x and z offsets add one step of the target's velocity so a moving target
	                // is led, while the y offset uses no velocity.
	                double dx = target.m_20185_() + targetVelocity.f_82479_ - villager.m_20185_();
	                double dy = target.m_20188_() - 1.100000023841858D - villager.m_20186_();
	                double dz = target.m_20189_() + targetVelocity.f_82481_ - villager.m_20189_();
	                // Used to raise the aim: with dx 3 and dz 4 this is 5, which adds 1.0 to dy in
	                // the shot below.
	                double horizontalDistance = Math.sqrt(dx * dx + dz * dz);

	                Potion potion = Potions.f_43587_;


	                ThrownPotion thrownPotion = new ThrownPotion(level, villager);
	                thrownPotion.m_37446_(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), potion));
	                thrownPotion.m_146926_(thrownPotion.m_146909_() + 20.0F);
	                thrownPotion.m_6686_(dx, dy + horizontalDistance * 0.2D, dz, 0.75f, 8.0F);

	                // If m_7967_ rejects the projectile, m_146870_ discards it and no sound plays.
	                if (level.m_7967_(thrownPotion)) {
	                    if (!villager.m_20067_()) {
	                        // nextFloat returns a value in [0, 1), so the last argument falls in
	                        // [0.8, 1.2).
	                        level.m_6263_(
	                                null,
	                                x, y, z,
	                                SoundEvents.f_12553_,
	                                villager.m_5720_(),
	                                1.0F,
	                                0.8F + level.m_5822_().nextFloat() * 0.4F);
	                    }
	                } else {
	                    thrownPotion.m_146870_();
	                }
	            }
	        }
	}

}
