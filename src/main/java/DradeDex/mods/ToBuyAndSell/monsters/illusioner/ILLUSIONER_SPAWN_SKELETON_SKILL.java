/*
 * Skill that creates a skeleton at the acting monster's coordinates, but only when the level's
 * query finds no skeleton near it. The summoned entity starts at exactly the same x, y and z as
 * the monster.
 */
package DradeDex.mods.ToBuyAndSell.monsters.illusioner;

import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ILLUSIONER_SPAWN_SKELETON_SKILL extends MonsterGoal
{
	public ILLUSIONER_SPAWN_SKELETON_SKILL(Class<?> monsterClazz, int skillTest)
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
		
		// With r = 8 the box runs from x-8 to x+8 on each axis, 16 units wide.
		AABB aabb = new AABB(x - r, y - r, z - r, x + r, y + r, z + r);
		
		List<Skeleton> enemies = level.m_45976_(Skeleton.class, aabb);
		
		if(enemies.isEmpty()) //if no SKELETON in range
		{
			Skeleton newEnemy = EntityType.f_20524_.m_20615_(level);
			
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
