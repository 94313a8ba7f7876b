/*
 * Records a village's center block coordinates and its level, and keeps a random source taken from
 * that level and a villager list. The constructor sets all of this state once, and tick does
 * nothing with it.
 */
package DradeDex.mods.ToBuyAndSell.village;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;

public final class Village
{
	private final int m_centerPosX, m_centerPosY, m_centerPosZ;
	private final Level m_level;
	
	private final Random m_random;
	
	private final List<Villager> m_villagers;
	
	public static final int RADIUS = 156;
	
	public Village(final int centerPosX, final int centerPosY, final int centerPosZ, final Level level)
	{
		this.m_centerPosX = centerPosX;
		this.m_centerPosY = centerPosY;
		this.m_centerPosZ = centerPosZ;
		
		this.m_level = level;
		
		this.m_random = level.m_5822_();
		
		// The list starts empty, and nothing in this class adds villagers.
		this.m_villagers = new ArrayList<Villager>();
	}
	
	public final void tick()
	{
		
	}
}
