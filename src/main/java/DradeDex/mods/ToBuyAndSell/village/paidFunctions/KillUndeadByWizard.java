/*
 * Counts the WIZARD_PROFESSION villagers within 5 blocks to size a cube, then applies two effects
 * to every Zombie, AbstractSkeleton and Spider in it. Zombies and skeletons receive f_19601_ as
 * their second effect, and spiders receive f_19602_. The unweighted total of mobs found gates the
 * action and is the reward for the player and for each nearby wizard.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import DradeDex.mods.ToBuyAndSell.PROFESSION;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class KillUndeadByWizard extends PaidFunction {

    public KillUndeadByWizard(VillagerProfession profession,Item requiredItem, int count) {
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

        // Starts at 1, so r is at least 28 with no wizard near.
        int wizards = 1;

        for (Villager vil : villagers){
            if(vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION){
                wizards++;
            }
        }

        // Example: wizards = 3 gives r = 20 + 24 = 44.
        r = 20 + wizards*8;

        AABB aabb = new AABB(x - r, y - r, z - r,
                x + r, y + r, z + r );

        List<Zombie> list_zombies = level.m_45976_(Zombie.class,aabb);
        // Querying by AbstractSkeleton gathers all its subclasses into one list; the Zombie and
        // Spider lists likewise include subclasses such as CaveSpider.
        List<AbstractSkeleton> list_skeletons = level.m_45976_(AbstractSkeleton.class,aabb);
        List<Spider> list_spiders = level.m_45976_(Spider.class, aabb);

        // Each mob counts 1, so 2 zombies and 1 spider give xp = 3.
        int xp =  list_zombies.size();
        xp += list_skeletons.size();
        xp += list_spiders.size();

        if(xp > 0){
            // With wizards = 3, time = 160 and harming = 7.
            int time = 100 + wizards*20;
            int harming = 4 + wizards;

            for(Zombie zombie : list_zombies){
                zombie.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                zombie.m_7292_(new MobEffectInstance(MobEffects.f_19601_, harming, 0) );
            }

            for(AbstractSkeleton skeleton : list_skeletons){
                skeleton.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                skeleton.m_7292_(new MobEffectInstance(MobEffects.f_19601_, harming, 0) );
            }

            for(Spider spider : list_spiders){
                spider.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                spider.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            // The stack is charged once, whatever the number of mobs.
            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            player.m_6756_(xp);

            for(Villager vil : villagers){
                if(vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION){
                    int exp = vil.m_7809_();
                    vil.m_35546_( exp + xp );
                }
            }
        }
    }
}
