/*
 * Skill that creates an enderman at the acting monster's coordinates when no enderman is found
 * nearby. It searches twice the reach of the other spawn skills, and a null or refused entity
 * means none is added.
 */
package DradeDex.mods.ToBuyAndSell.monsters.ravager;

import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class RAVAGER_SPAWN_ENDERMAN_SKILL extends MonsterGoal
{
	public RAVAGER_SPAWN_ENDERMAN_SKILL(Class<?> monsterClazz, int skillTest)
	{
		super(monsterClazz, skillTest);
	}
	
	@Override
	public void tick(Monster monster) 
	{
		// Reach of 16 gives a box 32 units per side, so one enderman anywhere in that wider area
		// stops a new one from appearing.
		final int r = 16;
		
		double x = monster.m_20185_();
		double y = monster.m_20186_();
		double z = monster.m_20189_();
		
		Level level = monster.m_183503_();
		
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		
		List<EnderMan> enemies = level.m_45976_(EnderMan.class, aabb);
		
		if(enemies.isEmpty()) //if no ENDERMAN in range
		{
			EnderMan newEnemy = EntityType.f_20566_.m_20615_(level);
			
			if(newEnemy != null)
			{
				newEnemy.m_6034_(x, y, z);
				
				// An entity the level did not accept gets m_146870_ called on it.
				if(!level.m_7967_(newEnemy))
				{
					newEnemy.m_146870_();
				}
			}
		}
	}
}
