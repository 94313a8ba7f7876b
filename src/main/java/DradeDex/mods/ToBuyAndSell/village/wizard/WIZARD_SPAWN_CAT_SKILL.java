/*
 * When tick runs, looks for any Cat in a cube of half-width 16 around the villager. Only when none
 * is found does it create a cat at the villager's coordinates, pass it a random value from 0 to 9
 * via m_28179_, and add it to the level.
 */
package DradeDex.mods.ToBuyAndSell.village.wizard;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class WIZARD_SPAWN_CAT_SKILL extends VillagerGoal  {

    public WIZARD_SPAWN_CAT_SKILL(VillagerProfession profession, int skillTest) {
        super(profession, skillTest);
    }

    @Override
    public void tick(Villager villager) {
        Level level = villager.m_183503_();
        double x = villager.m_20185_();
        double y = villager.m_20186_();
        double z = villager.m_20189_();

        double r = 16;

        List<Cat> entities = level.m_45976_(
                Cat.class, new AABB(x - r, y - r, z - r, x + r, y + r, z + r));

        // A spawned cat that stays within 16 blocks stops later ticks from adding another.
        if(entities.isEmpty())
        {
            Cat newCat = EntityType.f_20553_.m_20615_(level);
            // The entity factory may return null, and then nothing is spawned this tick.
            if (newCat != null) {
                newCat.m_6034_(villager.m_20185_(), villager.m_20186_(), villager.m_20189_());
                newCat.m_28179_(level.m_5822_().nextInt(10));

                if (!level.m_7967_(newCat)) {
                    newCat.m_146870_();  // discard the cat if it could not be added to the level
                }
            }
        }
    }
}
