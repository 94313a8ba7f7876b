/*
 * Skill that creates a zombie at the acting monster's coordinates, only when the level's query
 * finds no zombie near it. The new zombie is then offered to the level.
 */
package DradeDex.mods.ToBuyAndSell.monsters.witch;

import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class WITCH_SPAWN_ZOMBIE_SKILL extends MonsterGoal
{
	public WITCH_SPAWN_ZOMBIE_SKILL(Class<?> monsterClazz, int skillTest)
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
		
		// The box spans x-8 to x+8, y-8 to y+8 and z-8 to z+8, so 16 units per side.
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		
		List<Zombie> enemies = level.m_45976_(Zombie.class, aabb);
		
		if(enemies.isEmpty()) //if no ZOMBIE in range
		{
			Zombie newEnemy = EntityType.f_20501_.m_20615_(level);
			
			if(newEnemy != null)
			{
				newEnemy.m_6034_(x, y, z);
				
				// If the level rejects the zombie, m_146870_ is called on it.
				if(!level.m_7967_(newEnemy))
				{
					newEnemy.m_146870_();
				}
			}
		}
	}
}
