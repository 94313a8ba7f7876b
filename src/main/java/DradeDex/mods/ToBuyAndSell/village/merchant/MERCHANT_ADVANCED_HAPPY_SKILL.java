/*
 * Raises by 160 the value read with m_35303_ on every Villager within a 4-block cube, writing it
 * back with m_35319_.
 */
package DradeDex.mods.ToBuyAndSell.village.merchant;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MERCHANT_ADVANCED_HAPPY_SKILL extends VillagerGoal{

	public MERCHANT_ADVANCED_HAPPY_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {

		Level level = villager.m_183503_();
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		double r = 4D;
		
		// There is no self check, so the caster also gets the increase if the query returns it.
		List<Villager> entities = level.m_45976_(Villager.class, new AABB(x-r, y-r, z-r, x+r, y+r, z+r));
		
		for (Villager vil : entities) {
			int happy = vil.m_35303_();
			// The increase adds to the current value, so 50 becomes 210.
			vil.m_35319_(happy + 160);
		}
		
	}

}
