/*
 * Builds two shared lists from the item registry: seeds, which are items whose string form
 * contains "seed", and agricultural products, which are items whose name lies inside a seed's
 * name. canStart accepts any item from either list instead of one required item. tick spawns a
 * single f_42616_ item at the player, and it charges the stack and gives 10 to the player and the
 * villager only if the level accepts that item. init must run first, because until then the lists
 * are empty and canStart matches nothing.
 */
package DradeDex.mods.ToBuyAndSell.village.paidFunctions;

import DradeDex.mods.ToBuyAndSell.ToBuyAndSell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class SellSeedsAndAgriculturalProducts extends PaidFunction {

    /**
     * Static, so the lists are filled once and shared by every instance; they are plain ArrayLists
     * with no synchronization.
     */
    private static final List<Item> seeds = new ArrayList<>();
    private static final List<Item> agriculturalProducts = new ArrayList<>();

    public SellSeedsAndAgriculturalProducts(VillagerProfession profession, Item requiredItem, int count) {
        super(profession, requiredItem, count);
    }

    public static void init(){

        // Guards against repeated calls: a non-empty seed list means init has already run.
        if(!seeds.isEmpty()) return;

        Iterator<Item> it;

        it = Registry.f_122827_.iterator();

        while(it.hasNext()){
            Item item = it.next();
            String name = item.toString();
            String lowerCase = name.toLowerCase();
            // Matching is by substring of the lowercased toString, so any registry item whose name
            // contains "seed" counts.
            if(lowerCase.contains("seed")) seeds.add(item);
        }

        for (Item seed : seeds) {
            String seedName = seed.toString();
            String lowerSeedName = seedName.toLowerCase();

            // The registry is scanned again in full for each seed.
            it = Registry.f_122827_.iterator();

            while(it.hasNext()){
                Item product = it.next();
                String productName = product.toString();
                String lowerProductName = productName.toLowerCase();
                // A product qualifies when its name is part of the seed's name without being equal
                // to it; for example, "abc" matches a seed named "abc_seeds". Only the first match
                // in registry order is taken, which may be any shorter contained name. A seed with
                // no match adds nothing, so the two lists are not index-aligned.
                if( lowerSeedName.contains(lowerProductName) && (!lowerSeedName.equals(lowerProductName)) ) {
                    agriculturalProducts.add(product);
                    break;
                }
            }
        }

        // These two items are appended to both lists after the scans.
        seeds.add(Items.f_42620_);
        seeds.add(Items.f_42619_);

        agriculturalProducts.add(Items.f_42620_);
        agriculturalProducts.add(Items.f_42619_);

        ToBuyAndSell.LOGGER.info("ToBuyAndSell LOGGER: Seeds and Agricultural Products have been added:");

        for(Item item : seeds) {
            String name = item.toString();
            ToBuyAndSell.LOGGER.info("ToBuyAndSell LOGGER: ( seed ) " + name);
        }

        for(Item item : agriculturalProducts){
            String name = item.toString();
            ToBuyAndSell.LOGGER.info("ToBuyAndSell LOGGER: ( agricultural product ) " + name);
        }
    }

    @Override
    public boolean canStart(Player player, ItemStack itemStack, Villager villager) {
        // Unlike the base check, the item is tested against both lists, so m_requiredItem plays no
        // part here.
        if ( ( villager.m_7141_().m_35571_() == m_profession ) && (itemStack.m_41613_() >= m_count)) {
            Item item = itemStack.m_41720_();
            if(seeds.contains(item)) return true;
            if(agriculturalProducts.contains(item)) return true;
        }
        return false;
    }

    @Override
    public void tick(Player player, ItemStack itemStack, Villager villager) {
        Level level = villager.m_183503_();

        double x = villager.m_20185_();
        double y = villager.m_20186_();
        double z = villager.m_20189_();

        // The new item entity holds a stack of one f_42616_ and is placed at the player's
        // position.
        ItemEntity thrownItem = new ItemEntity(
                level,
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                new ItemStack(Items.f_42616_, 1)
        );
        // Everything below depends on m_7967_ accepting the entity; otherwise the entity is passed
        // to m_146870_ and nothing is charged.
        if( level.m_7967_(thrownItem) ){

            // The sound is skipped when m_20067_ is true, and its pitch varies randomly between
            // 0.8 and 1.2.
            if (!villager.m_20067_()) {
                level.m_6263_(null, x, y, z, SoundEvents.f_12508_,villager.m_5720_(), 1.0F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
            }

            if(!player.m_7500_()) itemStack.m_41774_(m_count);

            // A fixed reward of 10, independent of m_count.
            int xp = 10;
            int exp = villager.m_7809_();
            villager.m_35546_( exp + xp );
            player.m_6756_( xp );
        }else{
            thrownItem.m_146870_();
        }
    }
}
