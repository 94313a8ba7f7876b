/*
 * When no IronGolem is within a 32-block cube around the villager, creates one at the villager's
 * position. It then adds 30 to the villager's m_7809_ value.
 */
package DradeDex.mods.ToBuyAndSell.village.great.engineer;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL extends VillagerGoal {

	public GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL(VillagerProfession profession, int skillTest) {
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
		if (list_golems.isEmpty()) {
			// m_20615_ may return null, and then the spawn is skipped.
			IronGolem newGolem = EntityType.f_20460_.m_20615_(level);
            if (newGolem != null) {
            	newGolem.m_6034_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_());
               
                // A golem the level does not accept is discarded with m_146870_.
                if (!level.m_7967_(newGolem)) {
                	newGolem.m_146870_();
                }
            }
			// Runs whenever the cube was empty, even when creation returned null or the level
			// rejected the golem.
			int exp = villager.m_7809_();
			villager.m_35546_(exp + 30);
		}
	}
}
