/*
 * Replaces the first Witch found within 6 blocks of the villager with a newly created villager at
 * the witch's position. The witch is given two effects and then m_6074_. The stack is reduced and
 * both the player and the villager get 20 only when m_7967_ accepts the new villager; otherwise
 * the new villager is passed to m_146870_.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ConversionOfTheWitchToVillager extends PaidFunction {

    public ConversionOfTheWitchToVillager(VillagerProfession profession,Item requiredItem, int count) {
        super(profession, requiredItem, count);
    }

    @Override
    public void tick(Player player, ItemStack itemStack, Villager villager) {
        Level level = villager.m_183503_();

        double x = villager.m_20185_();
        double y = villager.m_20186_();
        double z = villager.m_20189_();
        double r = 6D;

        List<Witch> entities = level.m_45976_(Witch.class, new AABB(x - r, y - r, z - r,x + r, y + r, z + r ));

        if(!entities.isEmpty()){
            // Only one witch is handled per call, picked by list order.
            Witch witch = entities.get(0);
            Villager newVillager = EntityType.f_20492_.m_20615_(level);

            // The position is copied before the witch is affected, so the new villager appears
            // where the witch stood.
            newVillager.m_6034_(witch.m_20185_(), witch.m_20186_(), witch.m_20189_());

            witch.m_21153_(0);
            witch.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 300, 3) );
            witch.m_7292_(new MobEffectInstance(MobEffects.f_19602_, 40, 0) );
            witch.m_6074_();

            // Payment is taken only when the level accepts the new entity. On failure, nothing is
            // charged, but the witch has already been affected.
            if(level.m_7967_(newVillager)){

                if(!player.m_7500_()) itemStack.m_41774_(m_count);

                player.m_6756_(20);

                int exp = villager.m_7809_();
                villager.m_35546_( exp + 20 );
            }
            else{
                newVillager.m_146870_();
            }
        }

    }

}
