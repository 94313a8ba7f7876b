/*
 * Base for actions a villager performs when paid: it holds the profession, the item and the amount
 * to take, decides through canStart whether an action applies, and leaves the effect itself to
 * each subclass's tick.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public abstract class PaidFunction {
    protected final VillagerProfession m_profession;
    protected final Item m_requiredItem;
    /**
     * The amount removed from the stack per action, and the minimum stack size that canStart
     * requires.
     */
    protected final int m_count;

    public PaidFunction(VillagerProfession profession,Item requiredItem, int count){
        m_profession = profession;
        m_requiredItem = requiredItem;
        // Zero or negative counts become 0, so canStart then accepts any stack size and the stack
        // is shrunk by 0.
        m_count = count > 0 ? count : 0;
    }

    public abstract void tick(Player player, ItemStack itemStack, Villager villager);

    /**
     * The profession and the item are compared by reference with ==.
     */
    public boolean canStart(Player player, ItemStack itemStack, Villager villager){
        // The profession, the held item and the stack size are checked here. Subclasses may
        // narrow this further.
        return ( ( villager.m_7141_().m_35571_() == m_profession ) && (itemStack.m_41720_() == m_requiredItem) && (itemStack.m_41613_() >= m_count) );
    }

}
