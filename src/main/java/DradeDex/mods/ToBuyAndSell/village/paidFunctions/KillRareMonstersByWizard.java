/*
 * Scales a search cube by the number of WIZARD_PROFESSION villagers within 5 blocks, then puts two
 * effects on every EnderMan, Creeper, Slime and Endermite inside it. Each kind has a weight (5, 3,
 * 2 and 2), and the weighted total is both the gate and the reward. When the total is positive,
 * the stack is reduced and the player and each nearby wizard receive it.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import DradeDex.mods.ToBuyAndSell.PROFESSION;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class KillRareMonstersByWizard extends PaidFunction {

    public KillRareMonstersByWizard(VillagerProfession profession,Item requiredItem, int count) {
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

        // Begins at 1, so the radius and the strength keep a minimum even with no wizard nearby.
        int wizards = 1;

        for (Villager vil : villagers){
            if(vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION){
                wizards++;
            }
        }

        // Example: one wizard nearby gives wizards = 2 and r = 20 + 16 = 36; with none, r = 28.
        r = 20 + wizards*8;

        AABB aabb = new AABB(x - r, y - r, z - r,
                x + r, y + r, z + r );

        List<EnderMan> list_endermans = level.m_45976_(EnderMan.class,aabb);
        List<Creeper> list_creepers = level.m_45976_(Creeper.class,aabb);
        // The query is by class, so subclasses of Slime such as MagmaCube are collected here as
        // well.
        List<Slime> list_slimes = level.m_45976_(Slime.class, aabb);
        List<Endermite> list_endermites = level.m_45976_(Endermite.class, aabb);

        // Example: 1 EnderMan, 2 Creepers and 1 Slime give xp = 5 + 6 + 2 = 13.
        int xp =  list_endermans.size()*5;
        xp += list_creepers.size()*3;
        xp += list_slimes.size()*2;
        xp += list_endermites.size()*2;

        if(xp > 0){
            // With wizards = 2, time = 140 and harming = 6; the amplifier passed is wizards
            // itself.
            int time = 100 + wizards*20;
            int harming = 4 + wizards;

            for(EnderMan enderman : list_endermans){
                enderman.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                enderman.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(Creeper creeper : list_creepers){
                creeper.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                creeper.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(Slime slime : list_slimes){
                slime.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                slime.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            for(Endermite endermite : list_endermites){
                endermite.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizards) );
                endermite.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            // The stack is charged once per call, however many mobs were hit.
            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            player.m_6756_(xp);

            // Only the wizards from the 5-block list get the reward, each one's m_7809_ value
            // raised by xp.
            for(Villager vil : villagers){
                if(vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION){
                    int exp = vil.m_7809_();
                    vil.m_35546_( exp + xp );
                }
            }
        }
    }
}
