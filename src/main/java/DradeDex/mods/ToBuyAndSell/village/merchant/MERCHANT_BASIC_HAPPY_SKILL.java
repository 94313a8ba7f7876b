/*
 * Raises by 40 the value read with m_35303_ on every Villager within a 2-block cube. The advanced
 * merchant skill uses 4 blocks and 160.
 */
package DradeDex.mods.ToBuyAndSell.village.merchant;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class MERCHANT_BASIC_HAPPY_SKILL extends VillagerGoal{

	public MERCHANT_BASIC_HAPPY_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {

		Level level = villager.m_183503_();
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		// Half-width 2 gives a 4-block box, half as wide as the advanced skill's.
		double r = 2D;
		
		List<Villager> entities = level.m_45976_(Villager.class, new AABB(x-r, y-r, z-r, x+r, y+r, z+r));
		
		for (Villager vil : entities) {
			int happy = vil.m_35303_();
			// For example, 50 becomes 90; nothing here caps the sum.
			vil.m_35319_(happy + 40);
		}
		
	}

}
