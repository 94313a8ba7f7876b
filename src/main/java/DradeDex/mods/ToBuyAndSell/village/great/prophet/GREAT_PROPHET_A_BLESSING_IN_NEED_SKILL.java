/*
 * Counts Monsters in a box reaching 20 blocks each way horizontally and 6 vertically around the
 * villager. If any are found, each gets f_19597_ and every Villager in a wider 24-block box gets
 * f_19596_. Each Player in that wider box gets three effects. The villager then gains twice the
 * monster count through m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.great.prophet;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL extends VillagerGoal {

	public GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double rXZ = 20d;
		double rY = 6d;
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		AABB aabbMonster = new AABB(x - rXZ, y - rY, z - rXZ, x + rXZ, y + rY, z + rXZ);
		List<Monster> list_monsters = level.m_45976_(Monster.class, aabbMonster);
		// Two per monster, so 4 monsters give 8; zero monsters skips everything below.
		int xp = list_monsters.size() * 2;
		if (xp > 0) {
			rXZ = 24d;
			AABB aabbVillagers = new AABB(x - rXZ, y - rY, z - rXZ, x + rXZ, y + rY, z + rXZ);
			List<Villager> list_villagers = level.m_45976_(Villager.class, aabbVillagers);

			// 1000 is the duration passed to every MobEffectInstance below, each with amplifier 1.
			int time = 1000;
			for (Monster mon : list_monsters) {
				mon.m_7292_(new MobEffectInstance(MobEffects.f_19597_, time, 1));
			}

			for (Villager vil : list_villagers) {
				vil.m_7292_(new MobEffectInstance(MobEffects.f_19596_, time, 1));
			}

			// Players are found with the villager box, not the monster box.
			List<Player> list_players = level.m_45976_(Player.class, aabbVillagers);
			for (Player player : list_players) {
				player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, time, 1));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, time, 1));
				player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, time, 1));
			}

			int exp = villager.m_7809_();
			villager.m_35546_(exp + xp);
		}
	}

}
