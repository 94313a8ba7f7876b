/*
 * Finds every Villager in a box reaching 16 blocks each way from the given villager. It raises
 * each found villager's m_35303_ value by 100 through m_35319_, then adds the number found to the
 * given villager's m_7809_ value through m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.great.merchant;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL extends VillagerGoal {

	public GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double r = 16d;
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		List<Villager> entities = level.m_45976_(Villager.class, new AABB(x - r, y - r, z - r, x + r, y + r, z + r));
		// The count is also the reward, so 5 villagers in the box add 5.
		int xp = entities.size();

		if (xp > 0) {
			for (Villager vil : entities) {
				int happy = vil.m_35303_();
				vil.m_35319_(happy + 100);
			}
			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
		}
	}
}
