/*
 * Base class for monster skills: stores the monster class a skill applies to and a divisor that
 * decides when it fires; subclasses implement tick.
 */
package DradeDex.mods.ToBuyAndSell.monsters;

import net.minecraft.world.entity.monster.Monster;

public abstract class MonsterGoal
{
	protected final Class<?> m_monsterClazz;
	protected final int m_skillTest;
	
	public MonsterGoal(Class<?> monsterClazz, int skillTest)
	{
		m_monsterClazz = monsterClazz;
		m_skillTest = skillTest;
	}
	
	public abstract void tick(Monster monster);
	
	public boolean canStart(Monster monster, int number)
	{
		return (m_monsterClazz.isInstance(monster) || m_monsterClazz == monster.getClass()) && number % m_skillTest == 0;
	}
}
