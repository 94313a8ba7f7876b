/*
 * Finds, within 5 blocks of the given villager, the first villager whose profession is f_35596_
 * and gives it data with profession f_35585_. It charges the stack and grants 10 to both the
 * player and the paying villager.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import java.util.List;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EducationNitwit extends PaidFunction {

    public EducationNitwit(VillagerProfession profession,Item requiredItem, int count) {
        super(profession, requiredItem, count);
    }

    @Override
    public void tick(Player player, ItemStack itemStack, Villager villager) {
        Level level = villager.m_183503_();

        double x = villager.m_20185_();
        double y = villager.m_20186_();
        double z = villager.m_20189_();
        double r = 5D;

        List<Villager> villagers = level.m_45976_(Villager.class, new AABB(x - r, y - r, z - r,x + r, y + r, z + r ));

        for (Villager vil : villagers) {
            VillagerProfession profession = vil.m_7141_().m_35571_();

            // Villagers with any other profession are skipped, so when none match, nothing is
            // charged.
            if(profession != VillagerProfession.f_35596_ ) continue;

            // The new VillagerData is derived from the current data with f_35585_ passed in, and
            // is then applied through m_141967_.
            VillagerData data = vil.m_7141_().m_35565_(VillagerProfession.f_35585_);

            vil.m_141967_(data);

            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            player.m_6756_(10);

            // The reward goes to the paying villager, not to the one whose profession changed.
            int exp = villager.m_7809_();
            villager.m_35546_( exp + 10 );

            // Stops after the first match, so at most one villager changes and the stack is
            // charged once per call.
            break;
        }
    }
}
