/*
 * Counts the villagers within 5 blocks of the given villager whose profession is f_35589_ or
 * WIZARD_PROFESSION, and uses that count to size a larger cube and to scale the effects put on
 * every Monster inside it. tick holds all the logic and uses the inherited m_count as the amount
 * to take from the stack. When at least one Monster is found, the stack is reduced, and the
 * monster count is given to the player through m_6756_ and to each matching villager through
 * m_35546_.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import DradeDex.mods.ToBuyAndSell.PROFESSION;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class AttackAllMonsterByClericAndWizard extends PaidFunction {

    public AttackAllMonsterByClericAndWizard(VillagerProfession profession,Item requiredItem, int count) {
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

        // Starts at 1 rather than 0, so the radius and the effect strength keep a floor even when
        // no matching villager is nearby.
        int wizardsAndClerics = 1;

        for (Villager vil : villagers) {
            if((vil.m_7141_().m_35571_() == VillagerProfession.f_35589_) || (vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION)){
                wizardsAndClerics++;
            }
        }

        // Example: two matching villagers make wizardsAndClerics 3, so r = 12 + 3*4 = 24 and the
        // box spans 48 blocks on each axis; with none, r = 16.
        r = 12 + wizardsAndClerics*4;

        AABB aabb = new AABB(x - r, y - r, z - r,
                        x + r, y + r, z + r );

        List<Monster> list_monsters = level.m_45976_(Monster.class,aabb);

        // The number of monsters found is the reward given both to the player and to every
        // matching villager below.
        int xp =  list_monsters.size();

        // With no monsters in the box, nothing is consumed and nothing is rewarded.
        if(xp > 0){
            // For wizardsAndClerics = 3, the duration is time = 145 and harming = 7; the amplifier
            // passed below is the count itself.
            int time = 100 + wizardsAndClerics*15;
            int harming = 4 + wizardsAndClerics;

            for(Monster monster : list_monsters){
                monster.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, wizardsAndClerics) );
                monster.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0) );
            }

            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            player.m_6756_(xp);

            // Reuses the 5-block villager list, so only the villagers counted above are rewarded;
            // each one's m_7809_ value is raised by the monster count.
            for(Villager vil : villagers){
                if((vil.m_7141_().m_35571_() == VillagerProfession.f_35589_) || (vil.m_7141_().m_35571_() == PROFESSION.WIZARD_PROFESSION)){
                    int exp = vil.m_7809_();
                    vil.m_35546_( exp + xp );
                }
            }
        }
    }
}
