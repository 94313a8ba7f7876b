/*
 * Creates a WanderingTrader from EntityType.f_20494_ at the villager's position and discards it if
 * m_7967_ refuses it. It then adds 30 to the villager's m_7809_ value through m_35546_ whether or
 * not a trader was made.
 */
package DradeDex.mods.ToBuyAndSell.village.great.merchant;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.Level;

public class GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL extends VillagerGoal {

	public GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		WanderingTrader newTrader = EntityType.f_20494_.m_20615_(level);
		// A null result from m_20615_ skips the spawn but not the 30 added below.
		if (newTrader != null) {
			newTrader.m_6034_(x, y, z);
			if (!level.m_7967_(newTrader)) {
				newTrader.m_146870_();
			}

		}

		int exp = villager.m_7809_();
		villager.m_35546_(exp + 30);
	}

}
