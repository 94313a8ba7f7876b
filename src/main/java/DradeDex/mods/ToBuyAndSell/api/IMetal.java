/*
 * Describes a metal by its item and an int repair force.
 */
package DradeDex.mods.ToBuyAndSell.api;

import net.minecraft.world.item.Item;

public interface IMetal
{
	Item getMetalItem();
	int getRepairForce();
}
