/*
 * Runs the registered monster skills for one monster, only when its level is a ServerLevel. Each
 * call draws one random int, and every skill whose class matches the monster and whose divisor
 * divides that int evenly runs its tick. The static block fills the list once, and after that it
 * is only read.
 */
package DradeDex.mods.ToBuyAndSell.monsters;

import DradeDex.mods.ToBuyAndSell.monsters.evoker.EVOKER_SPAWN_WITCH_SKILL;
import DradeDex.mods.ToBuyAndSell.monsters.illusioner.ILLUSIONER_SPAWN_SKELETON_SKILL;
import DradeDex.mods.ToBuyAndSell.monsters.ravager.RAVAGER_SPAWN_ENDERMAN_SKILL;
import DradeDex.mods.ToBuyAndSell.monsters.witch.WITCH_GOLEM_CORROSION_SKILL;
import DradeDex.mods.ToBuyAndSell.monsters.witch.WITCH_SPAWN_ZOMBIE_SKILL;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;

public final class MonsterGoalsManager
{
	private MonsterGoalsManager()
	{}
	
	/**
	 * Divisors for the random draw: a larger value makes a skill rarer, at about one chance in the
	 * value per call, so 1000 gives roughly 0.1%.
	 */
	private static final int WITCH_SPAWN_ZOMBIE_SKILL_TEST = 1000;
	private static final int WITCH_GOLEM_CORROSION_SKILL_TEST = 600;
	private static final int EVOKER_SPAWN_WITCH_SKILL_TEST = 1500;
	private static final int ILLUSIONER_SPAWN_SKELETON_SKILL_TEST = 1000;
	private static final int RAVAGER_SPAWN_ENDERMAN_SKILL_TEST = 2000;
	
	private static final List<MonsterGoal> GOALS = new ArrayList<>();
	
	static
	{
		GOALS.add(new WITCH_SPAWN_ZOMBIE_SKILL(Witch.class, WITCH_SPAWN_ZOMBIE_SKILL_TEST));
		GOALS.add(new WITCH_GOLEM_CORROSION_SKILL(Witch.class, WITCH_GOLEM_CORROSION_SKILL_TEST));
		GOALS.add(new EVOKER_SPAWN_WITCH_SKILL(Evoker.class, EVOKER_SPAWN_WITCH_SKILL_TEST));
		GOALS.add(new ILLUSIONER_SPAWN_SKELETON_SKILL(Illusioner.class, ILLUSIONER_SPAWN_SKELETON_SKILL_TEST));
		GOALS.add(new RAVAGER_SPAWN_ENDERMAN_SKILL(Ravager.class, RAVAGER_SPAWN_ENDERMAN_SKILL_TEST));
	}
	
	public static void tick(Monster monster)
	{
		Level level = monster.m_183503_();
		
		if(level instanceof ServerLevel)
		{
			// nextInt can be negative, and Java's % then gives a remainder of zero or less, so
			// only exact multiples pass (-3000 % 1000 == 0). Every goal uses this same draw, so
			// the two witch skills both fire only when the int is a multiple of 3000, the least
			// common multiple of 1000 and 600.
			int number = level.m_5822_().nextInt();
			
			for(MonsterGoal goal : GOALS)
			{
				if(goal.canStart(monster, number))
				{
					goal.tick(monster);
				}
			}
		}
	}
}
