/*
 * Spawns one Cat at the villager's position whenever no Cat is found in a 32-block cube around it.
 * The new cat gets a random value from 0 to 9 through m_28179_.
 */
package DradeDex.mods.ToBuyAndSell.village.farmer;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class FARMER_SPAWN_CAT_SKILL extends VillagerGoal {

	public FARMER_SPAWN_CAT_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}

	@Override
	public void tick(Villager villager) {
		Level level = villager.m_183503_();
		double x = villager.m_20185_();
	        double y = villager.m_20186_();
	        double z = villager.m_20189_();
	        double r = 16.0d;
	List<Cat> entities = level.m_45976_(
                Cat.class,
                new AABB(
                		x - r, y - r, z - r,
                        x + r, y + r, z + r));
        if (entities.isEmpty()) {
            Cat newCat = EntityType.f_20553_
                    .m_20615_(level);
            // m_20615_ can return null, and in that case nothing is spawned on this call.
            if (newCat != null) {
            	newCat.m_6034_(
            			villager.m_20185_(),
            			villager.m_20186_(),
            			villager.m_20189_());
            	// nextInt(10) yields 0 through 9 inclusive.
            	newCat.m_28179_(level.m_5822_().nextInt(10));
                // A cat that the level refuses to add is discarded with m_146870_.
                if (!level.m_7967_(newCat)) {
                	newCat.m_146870_();
                }
            }}
	}

}
