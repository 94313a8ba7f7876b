/*
 * Skill that creates a witch at the acting monster's coordinates when no witch is found in a cube
 * around it. If the level refuses the new entity, m_146870_ is called on it.
 */
package DradeDex.mods.ToBuyAndSell.monsters.evoker;

import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EVOKER_SPAWN_WITCH_SKILL extends MonsterGoal
{
	public EVOKER_SPAWN_WITCH_SKILL(Class<?> monsterClazz, int skillTest)
	{
		super(monsterClazz, skillTest);
	}
	
	@Override
	public void tick(Monster monster) 
	{
		final int r = 8;
		
		double x = monster.m_20185_();
		double y = monster.m_20186_();
		double z = monster.m_20189_();
		
		Level level = monster.m_183503_();
		
		// Centred on the monster and 16 units per side: x-8 to x+8, and the same for y and z.
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		
		List<Witch> enemies = level.m_45976_(Witch.class, aabb);
		
		if(enemies.isEmpty()) //if no WITCH in range
		{
			// If m_20615_ returns null, nothing is created this time.
			Witch newEnemy = EntityType.f_20495_.m_20615_(level);
			
			if(newEnemy != null)
			{
				newEnemy.m_6034_(x, y, z);
				
				if(!level.m_7967_(newEnemy))
				{
					newEnemy.m_146870_();
				}
			}
		}
	}
}
