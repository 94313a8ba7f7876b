/*
 * When any Player is within 4 blocks on each axis of the villager, an ItemEntity holding an
 * f_42616_ stack spawns at each such player's position. The stack size is the number of Villagers
 * within 6 blocks, capped at 10. The villager then plays a sound unless m_20067_ is true. Finally
 * the player count is added to its m_7809_ value through m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.great.merchant;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_MERCHANT_INVESTMENT_SKILL extends VillagerGoal {

	public GREAT_MERCHANT_INVESTMENT_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double r = 4d;
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		AABB aabbPlayers = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		List<Player> list_players = level.m_45976_(Player.class, aabbPlayers);
		int xp = list_players.size();

		if (xp > 0) {
			r = 6d;
			AABB aabbVillagers = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
			List<Villager> list_villagers = level.m_45976_(Villager.class, aabbVillagers);
			int emeraldsCount = list_villagers.size();
			// The cap keeps each stack at 10 at most, so 14 nearby villagers still yield 10.
			if (emeraldsCount > 10) {
				emeraldsCount = 10;
			}
			for (Player target : list_players) {
				ItemEntity thrownItem = new ItemEntity(level, target.m_20185_(), target.m_20186_(), target.m_20189_(), new ItemStack(Items.f_42616_, emeraldsCount));
				// If m_7967_ returns false, the unplaced entity is discarded with m_146870_.
				if (!level.m_7967_(thrownItem)) {
					thrownItem.m_146870_();
				}

			}

			if (!list_players.isEmpty()) {
				if (!villager.m_20067_()) {
					// One nextFloat draw puts the pitch between 0.8 and just under 1.2.
					level.m_6263_(null, x, y, z, SoundEvents.f_12508_, villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
				}

				int exp = villager.m_7809_();
				// Each player in range adds 1, so three players add 3.
				villager.m_35546_(exp + xp);
			}
		}
	}

}
