/*
 * Declares a VillageManager class with no fields or methods.
 */
package DradeDex.mods.ToBuyAndSell.village;

public class VillageManager
{
}
