/*
 * Sizes a search cube by the number of villagers with profession f_35589_ within 5 blocks, then
 * applies effects to every Vex, Ghast, Phantom, Blaze and WitherBoss inside it. Phantoms and the
 * WitherBoss get f_19601_ as their second effect, while the other kinds get f_19602_. The
 * WitherBoss's second effect also lasts three times as long. A positive weighted count charges the
 * stack once and is given to the player and to each counted villager.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class KillSpiritsThroughPrayerByCleric extends PaidFunction {

    public KillSpiritsThroughPrayerByCleric(VillagerProfession profession,Item requiredItem, int count) {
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

        // Starting at 1 keeps a minimum radius of 14 when no matching villager is near.
        int clerics = 1;

        for (Villager vil : villagers){
            if(vil.m_7141_().m_35571_() == VillagerProfession.f_35589_){
                clerics++;
            }
        }

        // Example: two matching villagers give clerics = 3 and r = 10 + 12 = 22, a smaller box
        // than the wizard-based functions build for the same count.
        r = 10 + clerics*4;

        AABB aabb = new AABB(x - r, y - r, z - r,
                x + r, y + r, z + r );

        List<Vex> list_vexs = level.m_45976_(Vex.class,aabb);
        List<Ghast> list_ghasts = level.m_45976_(Ghast.class, aabb);
        List<Phantom> list_phantoms = level.m_45976_(Phantom.class, aabb);
        List<Blaze> list_blazes = level.m_45976_(Blaze.class, aabb);
        List<WitherBoss> list_withers = level.m_45976_(WitherBoss.class, aabb);

        int xp =  list_vexs.size();
        xp += list_ghasts.size();
        xp += list_phantoms.size();
        xp += list_blazes.size();
        // Each WitherBoss counts 8 and each other mob counts 1; for example, 2 Vexes and one
        // WitherBoss give xp = 10.
        xp += 8*list_withers.size();

        if(xp > 0){
            // With clerics = 3, time = 160 and harming = 6; harming starts from 3 here instead of
            // the 4 used elsewhere.
            int time = 100 + clerics*20;
            int harming = 3 + clerics;

            for(Vex vex : list_vexs){
                vex.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, clerics) );
                vex.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(Ghast ghast : list_ghasts){
                ghast.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, clerics) );
                ghast.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(Phantom phantom : list_phantoms){
                phantom.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, clerics) );
                // Phantoms take f_19601_ rather than f_19602_ as their second effect.
                phantom.m_7292_(new MobEffectInstance(MobEffects.f_19601_, harming, 0) );
            }

            for(Blaze blaze : list_blazes){
                blaze.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, clerics) );
                blaze.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(WitherBoss wither : list_withers){
                wither.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, clerics) );
                // The duration is harming*3, for example 18 when clerics = 3.
                wither.m_7292_(new MobEffectInstance(MobEffects.f_19601_, harming*3, 0) );
            }

            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            player.m_6756_(xp);

            // The reward loop matches only f_35589_, the same test that built clerics.
            for(Villager vil : villagers){
                if(vil.m_7141_().m_35571_() == VillagerProfession.f_35589_){
                    int exp = vil.m_7809_();
                    vil.m_35546_( exp + xp );
                }
            }
        }

    }
}
