/*
 * Looks for Witch, Evoker and Illusioner entities within 10 blocks on each axis of the villager.
 * For each one it spawns a new Villager from EntityType.f_20492_ at that mob's position. It then
 * calls m_21153_ with 0 and m_6074_ on the mob and applies two effects to it. The villager gains
 * 10 per mob found through m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.great.prophet;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL extends VillagerGoal {

	public GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double r = 10d;
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		List<Witch> list_witchs = level.m_45976_(Witch.class, aabb);
		List<Evoker> list_evokers = level.m_45976_(Evoker.class, aabb);
		List<Illusioner> list_illusioners = level.m_45976_(Illusioner.class, aabb);

		// Ten per matching mob, so 2 witches and 1 evoker give 30. The reward uses the list sizes,
		// so a mob whose replacement villager was never created still counts.
		int xp = (list_witchs.size() + list_evokers.size() + list_illusioners.size()) * 10;

		if (xp > 0) {
			int time = 500;
			for (Witch witch : list_witchs) {
				// When m_20615_ returns null, the witch is left untouched, since every step on it
				// sits inside this check.
				Villager newVillager = EntityType.f_20492_.m_20615_(level);
				if (newVillager != null) {
					newVillager.m_6034_(witch.m_20185_(), witch.m_20186_(), witch.m_20189_());
					// A villager that m_7967_ rejects is discarded, yet the witch is still handled
					// below.
					if (!level.m_7967_(newVillager)) {
						newVillager.m_146870_();
					}
					witch.m_21153_(0.0F);
					witch.m_6074_();
					// These effects follow m_6074_: f_19615_ lasts 500 with amplifier 3 and
					// f_19602_ lasts 40 with amplifier 0.
					witch.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 3));
					witch.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 40, 0));
				}
			}

			// Evokers and then Illusioners go through the same steps as the witch loop.
			for (Evoker evoker : list_evokers) {
				Villager newVillager = EntityType.f_20492_.m_20615_(level);
				if (newVillager != null) {
					newVillager.m_6034_(evoker.m_20185_(), evoker.m_20186_(), evoker.m_20189_());
					if (!level.m_7967_(newVillager)) {
						newVillager.m_146870_();
					}
					evoker.m_21153_(0.0F);
					evoker.m_6074_();
					evoker.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 3));
					evoker.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 40, 0));
				}
			}

			for (Illusioner illusioner : list_illusioners) {
				Villager newVillager = EntityType.f_20492_.m_20615_(level);
				if (newVillager != null) {
					newVillager.m_6034_(illusioner.m_20185_(), illusioner.m_20186_(), illusioner.m_20189_());
					if (!level.m_7967_(newVillager)) {
						newVillager.m_146870_();
					}
					illusioner.m_21153_(0.0F);
					illusioner.m_6074_();
					illusioner.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 3));
					illusioner.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 40, 0));
				}
			}

			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
		}
	}

}
