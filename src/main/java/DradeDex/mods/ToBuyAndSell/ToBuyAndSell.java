/*
 * Sets up a Forge mod that fills villager trade tables for the professions in PROFESSION, keeps a
 * list of metals that heal iron golems, and hooks game events that pass villagers and monsters on
 * to goal and paid-function managers. The constructor puts two registry listeners and a data
 * listener on the mod bus. The profession listener runs the one-time init that fills
 * VillagerTrades.f_35627_, then adds food items and groups professions under four great
 * professions. The POI listener fills the metals list. At run time, interaction and living-update
 * events read this shared static state: each golem repair scans the metals list, and villager and
 * monster updates are handed to manager classes.
 */
package DradeDex.mods.ToBuyAndSell;

import DradeDex.mods.ToBuyAndSell.api.IMetal;
import DradeDex.mods.ToBuyAndSell.monsters.MonsterGoalsManager;
import DradeDex.mods.ToBuyAndSell.village.VillagerGoalsManager;
import DradeDex.mods.ToBuyAndSell.village.VillagerPaidFunctionsManager;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.SellSeedsAndAgriculturalProducts;

import com.google.common.collect.ImmutableMap;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.Registry;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

/**
 * Mod entry class. Its static state, the metals list and the wasInit flag, is shared by the
 * registry listeners and the event handlers, so both sets of code see the same data for as long as
 * the class is loaded.
 */
@Mod("tobuyandsell")
public final class ToBuyAndSell
{
	/**
	 * Log4j logger wrapped in the LogManager type. Most messages below carry the 'ToBuyAndSell
	 * LOGGER:' prefix in their text.
	 */
	public static final LogManager LOGGER = new LogManager(org.apache.logging.log4j.LogManager.getLogger());
	/**
	 * Guard for init(). It is set to true on first entry, before the trade tables are built, so a
	 * second profession registry event does not put the tables again, and a failed attempt is not
	 * retried.
	 */
	private static boolean wasInit = false;
	/**
	 * This static initialiser calls PROFESSION.getInstance() when ToBuyAndSell is first
	 * initialised, which happens before the constructor body runs.
	 */
	private static PROFESSION professionInstance = PROFESSION.getInstance();
	/**
	 * Metals that can heal an iron golem, filled by addMetal. Each Item appears at most once,
	 * because addMetal refuses a second entry with an equal Item, and repairIronGolemByPlayer uses
	 * the first match it finds.
	 */
	private static final ArrayList<IMetal> metals = new ArrayList<IMetal>();
	
	/**
	 * Wires up the listeners. Two generic registry listeners and the data listener go on the mod
	 * event bus, and an instance of ToBuyAndSellEvents is registered on the Forge bus. Nothing is
	 * built here; the tables and metals are filled only when the registry events fire.
	 */
	public ToBuyAndSell()
	{
		// Because this is a generic listener, registryPointOfInterestType is called only for
		// RegistryEvent.Register events whose generic type is PoiType.
		FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(PoiType.class, this::registryPointOfInterestType);
		// Same as above for VillagerProfession registration; this is the only path that reaches
		// init().
		FMLJavaModLoadingContext.get().getModEventBus().addGenericListener(VillagerProfession.class, this::registryVillagerProfessions);
		// NORMAL priority, and false means cancelled events are not delivered. The handler is the
		// static gatherData of ToBuyAndSellEvents.
		FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, GatherDataEvent.class, ToBuyAndSellEvents::gatherData);
		MinecraftForge.EVENT_BUS.register(new ToBuyAndSellEvents());
	}


    /**
     * Runs when PoiType objects are registered. It hands the event to GameData, then registers
     * four metals. The numbers are repair forces, which repairIronGolemByPlayer uses as the effect
     * duration, as the argument to player.m_6756_ and as the bound of the villager bonus draw; for
     * example, 100 gives a bonus of 0 to 99.
     */
    private final void registryPointOfInterestType(RegistryEvent.Register<PoiType> event)
    {
    	LOGGER.info("ToBuyAndSell LOGGER: Init POI");
    	GameData.fireEventRegistryPOI(event);
    	LOGGER.info("ToBuyAndSell LOGGER: Done POI");
    	
    	// If this event fires again, each addMetal call returns false for an item already present,
    	// and the list is unchanged.
    	addMetal(new Metal(Items.f_42418_, 100));
    	addMetal(new Metal(Items.f_42417_, 10));
    	addMetal(new Metal(Items.f_42416_, 3));
    	addMetal(new Metal(Items.f_151052_, 2));
    }
	
   
    /**
     * Runs when villager professions are registered, in this order: GameData handles the event,
     * init() fills the trade tables once, food items are collected and added, seed selling is set
     * up, and four great professions are each registered with five member professions.
     */
    private final void registryVillagerProfessions(RegistryEvent.Register<VillagerProfession> event)
    {
    	LOGGER.info("ToBuyAndSell LOGGER: Init PROFESSION");
    	GameData.fireEventRegistryPROFESSION(event);
    	LOGGER.info("ToBuyAndSell LOGGER: Done PROFESSION");
    	
    	init();
	
     	// Collects every item in the registry f_122827_ that TranformerEntityVillager.isTrueFood
     	// accepts, in the registry's iteration order. If none pass, an empty list is still passed
     	// on.
     	ArrayList<Item> foods = new ArrayList<Item>();
     	
	  	for (Item item : Registry.f_122827_) 
        {
	  	   if(TranformerEntityVillager.isTrueFood(item))
	  		   foods.add(item);
       }
		
	  	// A failure while adding foods is logged as a warning and swallowed, so seed selling and
	  	// the great-profession registration below still run.
	  	try 
	  	{
			TranformerEntityVillager.addFoodToVillagers(foods);
		} 
	  	catch (Exception e) 
	  	{
	  		LOGGER.warn("ToBuyAndSell LOGGER: Error add new foods. "+e.getLocalizedMessage());
		}
	         	
     	SellSeedsAndAgriculturalProducts.init();

      	// Each call links one great profession to five others. FLORIST, DIGGER and MUSICIAN get
      	// trade tables in init() but belong to none of these four groups.
      	VillagerGoalsManager.registerGreatVillagerProfession(
      			PROFESSION.GREAT_WIZARD_PROFESSION, 
   			    new VillagerProfession[] { 
   			    PROFESSION.WIZARD_PROFESSION, 
   			    VillagerProfession.f_35596_, 
   			    VillagerProfession.f_35588_,
   			    PROFESSION.HUNTER_PROFESSION,
   			    PROFESSION.GUILDMASTER_PROFESSION } );
 	
		VillagerGoalsManager.registerGreatVillagerProfession(
			    PROFESSION.GREAT_PROPHET_PROFESSION, 
				new VillagerProfession[] { 
				VillagerProfession.f_35589_, 
				VillagerProfession.f_35590_,
				VillagerProfession.f_35594_, 
				VillagerProfession.f_35591_,
				VillagerProfession.f_35597_ } ); 
		
		VillagerGoalsManager.registerGreatVillagerProfession(
			    PROFESSION.GREAT_ENGINEER_PROFESSION, 
				new VillagerProfession[] { 
			    VillagerProfession.f_35586_, 
			    VillagerProfession.f_35598_,
			    VillagerProfession.f_35599_,
			    VillagerProfession.f_35595_,
			    PROFESSION.ELECTRICIAN_PROFESSION } );
		

		VillagerGoalsManager.registerGreatVillagerProfession(
			    PROFESSION.GREAT_MERCHANT_PROFESSION, 
			    new VillagerProfession[] { 
			    PROFESSION.LEADER_PROFESSION, 
			    PROFESSION.WOOD_CHOPPER_PROFESSION,
			    VillagerProfession.f_35587_,
			    VillagerProfession.f_35593_,
			    PROFESSION.MINER_PROFESSION} );
		

    }



 

    /**
     * Builds level tables for fourteen professions and puts each one into VillagerTrades.f_35627_
     * under its PROFESSION key, replacing any table already under that key. Each table maps the
     * keys 1 to 5 to arrays of ItemListing, and each array holds the listings for that key.
     */
    private static void init()
	{
		if(!wasInit)
		{
			// This is set before the try block, so even if building the tables throws, init() will
			// not try again.
			wasInit = true;

			// One try block covers all fourteen puts. If a listing constructor or ImmutableMap.of
			// throws, for example on a repeated key, the tables after it are skipped, while those
			// already put stay in place.
			try
			{

				// Argument order for the two listing types, traced on this table's first entries.
				// EmeraldForItemsTrade(Items.f_42499_, 8, 5, 10) has the player hand over 8 of
				// that item for 1 Items.f_42616_, with 5 uses and an xp value of 10.
				// ItemsForEmeraldsTrade(Blocks.f_50111_, 1, 2, 10, 1) takes 1 Items.f_42616_ for 2
				// blocks, with 10 uses and 1 xp.
				VillagerTrades.f_35627_.put(PROFESSION.FLORIST_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
						new EmeraldForItemsTrade(Items.f_42499_, 8, 5, 10),
				    	new ItemsForEmeraldsTrade(Blocks.f_50111_, 1, 2, 10, 1),
						new ItemsForEmeraldsTrade(Blocks.f_50112_, 1, 2, 10, 1),
						new ItemsForEmeraldsTrade(Items.f_42404_, 1, 4, 10, 2),
						new ItemsForEmeraldsTrade(Items.f_42733_, 1, 2, 10, 2),
						
						new EmeraldForItemsTrade(Items.f_42404_, 32, 5, 8),
						new EmeraldForItemsTrade(Items.f_42733_, 20, 5, 8),
						}, 2, new VillagerTrades.ItemListing[]{
								new ItemsForEmeraldsTrade(Blocks.f_50113_, 1, 2, 10, 1),
								new ItemsForEmeraldsTrade(Blocks.f_50114_, 1, 2, 10, 1),
								new ItemsForEmeraldsTrade(Blocks.f_50115_, 1, 2, 10, 1),
								new ItemsForEmeraldsTrade(Blocks.f_50121_, 1, 2, 10, 1),
								new ItemsForEmeraldsTrade(Blocks.f_50071_, 1, 2, 10, 1),}, 3, new VillagerTrades.ItemListing[]{
									new ItemsForEmeraldsTrade(Blocks.f_50117_, 1, 2, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50116_, 1, 2, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50119_, 1, 2, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50118_, 1, 2, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50191_, 1, 8, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50196_, 1, 2, 10, 1),
									new ItemsForEmeraldsTrade(Blocks.f_50186_, 1, 1, 2, 4),
									new ItemsForEmeraldsTrade(Blocks.f_50133_, 1, 1, 2, 4),}, 4, new VillagerTrades.ItemListing[]{
											new EmeraldForItemsTrade(Items.f_41909_, 16, 5, 2), 
											new ItemsForEmeraldsTrade(Items.f_41909_, 1, 2, 10, 1),
											new EmeraldForItemsTrade(Blocks.f_50128_, 12, 5, 2), 
											new ItemsForEmeraldsTrade(Blocks.f_50128_, 1, 2, 10, 1),
											new ItemsForEmeraldsTrade(Blocks.f_50355_, 1, 2, 10, 2),
											new ItemsForEmeraldsTrade(Blocks.f_50356_, 1, 2, 10, 2),
											new ItemsForEmeraldsTrade(Blocks.f_50357_, 1, 2, 10, 2),
											new ItemsForEmeraldsTrade(Blocks.f_50358_, 1, 2, 10, 2),
											new ItemsForEmeraldsTrade(Items.f_42588_, 4, 1, 2, 10),
											new ItemsForEmeraldsTrade(Items.f_41911_, 1, 4, 2, 10),}, 5, new VillagerTrades.ItemListing[]{
												new EmeraldForItemsTrade(Blocks.f_50070_, 2, 5, 3), 
												new ItemsForEmeraldsTrade(Blocks.f_50070_, 5, 1, 5, 5),
												new ItemsForEmeraldsTrade(Items.f_42780_, 3, 1, 8, 3),
												new ItemsForEmeraldsTrade(Blocks.f_50718_, 8, 1, 1, 3),
												new ItemsForEmeraldsTrade(Items.f_42784_, 3, 1, 2, 3),
												
												new ItemsForEmeraldsTrade(Items.f_42548_, 15, 1, 1, 25),
												new ItemsForEmeraldsTrade(Items.f_42627_, 1, 10, 2, 15),
												new ItemsForEmeraldsTrade(Items.f_151012_, 3, 1, 2, 15),
												new ItemsForEmeraldsTrade(Items.f_151013_, 5, 1, 2, 15),
												new ItemsForEmeraldsTrade(Items.f_41868_, 3, 1, 2, 15),			
												new EmeraldForItemsTrade(Items.f_41868_, 5, 5, 3),
											})));

				// Miner table. Items.f_42413_ is sold at key 1 as (1, 4, 2, 1) and again at key 2
				// as (1, 6, 5, 2): the same price, but 6 items instead of 4 per trade and 5 uses
				// instead of 2.
				VillagerTrades.f_35627_.put(PROFESSION.MINER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
									    	new EmeraldForItemsTrade(Blocks.f_50081_, 64, 4, 6),
									    	new ItemsForEmeraldsTrade(Blocks.f_50069_, 1, 8, 8, 2),
									    	new ItemsForEmeraldsTrade(Blocks.f_50652_, 1, 16, 8, 1),
									    	new ItemsForEmeraldsTrade(Items.f_42413_, 1, 4, 2, 1),		
									    	}, 2,	new VillagerTrades.ItemListing[]{
												    	new ItemsForEmeraldsTrade(Items.f_42484_, 1, 3, 3, 2),
												    	new ItemsForEmeraldsTrade(Items.f_42413_, 1, 6, 5, 2), 
												    	new ItemsForEmeraldsTrade(Items.f_151050_, 1, 2, 5, 4),
												    	new ItemsForEmeraldsTrade(Blocks.f_50122_, 1, 8, 3, 3),
												    	new ItemsForEmeraldsTrade(Blocks.f_50228_, 1, 8, 3, 3),
												    	new ItemsForEmeraldsTrade(Items.f_151051_, 1, 2, 5, 4),	
									    	}, 3, new VillagerTrades.ItemListing[]{
										    	new ItemsForEmeraldsTrade(Items.f_151053_, 2, 1, 4, 10), 
										    	new ItemsForEmeraldsTrade(Items.f_42451_, 1, 2, 10, 3),
										    	new ItemsForEmeraldsTrade(Items.f_42692_, 1, 4, 5, 4),
										    	new ItemsForEmeraldsTrade(Items.f_42534_, 1, 2, 5, 3),	
									    	}, 4, new VillagerTrades.ItemListing[]{
										    	new ItemsForEmeraldsTrade(Items.f_42415_, 4, 1, 4, 16), 
										    	new ItemsForEmeraldsTrade(Blocks.f_50080_, 1, 1, 5, 6),
										    	new ItemsForEmeraldsTrade(Items.f_151049_, 1, 2, 3, 8),
									    	}, 5, new VillagerTrades.ItemListing[]{
										    	new ItemsForEmeraldsTrade(Blocks.f_50134_, 1, 4, 6, 3), 
										    	new ItemsForEmeraldsTrade(Blocks.f_50259_, 1,4,  6, 4),
										    	new ItemsForEmeraldsTrade(Items.f_42054_, 1, 2, 6, 4),
										    	
										    	new ItemsForEmeraldsTrade(Items.f_42419_, 12, 1, 2, 20),
										    	new ItemsForEmeraldsTrade(Blocks.f_50450_, 1, 3, 3, 8),
									    	})));


				// Wood chopper table. Every listing here is an ItemsForEmeraldsTrade, so these
				// levels only sell.
				VillagerTrades.f_35627_.put(PROFESSION.WOOD_CHOPPER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
								    	new ItemsForEmeraldsTrade(Blocks.f_49999_, 1, 8, 8, 4),
								    	new ItemsForEmeraldsTrade(Blocks.f_50001_, 1, 8, 8, 4),
								    	new ItemsForEmeraldsTrade(Blocks.f_50000_, 1, 8, 8, 4),
								    	new ItemsForEmeraldsTrade(Blocks.f_50004_, 1, 8, 8, 4),		
								    	new ItemsForEmeraldsTrade(Items.f_42398_, 1, 16, 8, 8),			
								    	}, 2,	new VillagerTrades.ItemListing[]{
											    	new ItemsForEmeraldsTrade(Blocks.f_50003_, 1, 8, 8, 4), 
											    	new ItemsForEmeraldsTrade(Blocks.f_50002_, 1, 8, 8, 4),
											    	new ItemsForEmeraldsTrade(Blocks.f_50571_, 1, 4, 2, 3),
											    	new ItemsForEmeraldsTrade(Items.f_42410_, 1, 2, 4, 5 ),
								    	}, 3, new VillagerTrades.ItemListing[]{
											    	new ItemsForEmeraldsTrade(Blocks.f_50750_, 1, 2, 5, 4), 
											    	new ItemsForEmeraldsTrade(Blocks.f_50746_, 1, 2, 5, 4),
											    	new ItemsForEmeraldsTrade(Blocks.f_50748_, 1, 2, 5, 4),
											    	new ItemsForEmeraldsTrade(Blocks.f_50747_, 1, 2, 5, 4),	
											    	new ItemsForEmeraldsTrade(Blocks.f_50751_, 1, 2, 5, 4),
												    new ItemsForEmeraldsTrade(Blocks.f_50749_, 1, 2, 5, 4),	
								    	}, 4, new VillagerTrades.ItemListing[]{
											    	new ItemsForEmeraldsTrade(Blocks.f_50072_, 1, 2, 5, 6), 
											    	new ItemsForEmeraldsTrade(Blocks.f_50073_, 1, 2, 5, 6),
											    	new ItemsForEmeraldsTrade(Blocks.f_50036_, 1, 4, 8, 4),
											    	new ItemsForEmeraldsTrade(Blocks.f_50011_, 1, 6, 8, 6),
											    	new ItemsForEmeraldsTrade(Blocks.f_50013_, 1, 6, 8, 6),
											    	new ItemsForEmeraldsTrade(Blocks.f_50012_, 1, 6, 8, 6),
											    	new ItemsForEmeraldsTrade(Blocks.f_50043_, 1, 6, 8, 6),
								    	}, 5, new VillagerTrades.ItemListing[]{
											    	new ItemsForEmeraldsTrade(Items.f_42780_, 3, 1, 2, 3),
											    	
											    	new ItemsForEmeraldsTrade(Blocks.f_50015_, 1, 6, 8, 6),
											    	new ItemsForEmeraldsTrade(Blocks.f_50014_, 1, 6, 8, 6),
											    	new ItemsForEmeraldsTrade(Items.f_42533_, 1, 4, 8, 8),
											    	
											    	new ItemsForEmeraldsTrade(Items.f_42563_, 1, 10, 1, 15),
											    	new ItemsForEmeraldsTrade(Items.f_42636_, 1, 10, 1, 15),
											    	new ItemsForEmeraldsTrade(Items.f_42606_, 1, 10, 1, 15),
											    	new ItemsForEmeraldsTrade(Items.f_42626_, 1, 10, 1, 15),
										    	    new ItemsForEmeraldsTrade(Items.f_151079_, 3, 1, 2, 3),
								    	})));

				// Leader table. Key 1 and most of key 2 are EmeraldForItemsTrade listings, so
				// these levels mainly buy. Among them are the logs the wood chopper sells 8 for 1
				// (f_49999_, f_50001_, f_50000_, f_50004_, f_50003_, f_50002_), which the leader
				// buys at 20 per Items.f_42616_.
				VillagerTrades.f_35627_.put(PROFESSION.LEADER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
				 
				    	new EmeraldForItemsTrade(Blocks.f_50652_, 32, 5, 3),
				    	new EmeraldForItemsTrade(Blocks.f_50069_, 16, 5, 3),
				    	new EmeraldForItemsTrade(Blocks.f_49999_, 20, 5, 3),
				    	new EmeraldForItemsTrade(Blocks.f_50001_, 20, 5, 3),
				    	new EmeraldForItemsTrade(Blocks.f_50000_, 20, 5, 3),
				    	new EmeraldForItemsTrade(Blocks.f_50004_, 20, 5, 3),		

				    	}, 2,	new VillagerTrades.ItemListing[]{
				    		    new EmeraldForItemsTrade(Blocks.f_50003_, 20, 5, 3), 
							    new EmeraldForItemsTrade(Blocks.f_50002_, 20, 5, 3),
							    
							    new EmeraldForItemsTrade(Blocks.f_50062_, 10, 5, 5),
							    new EmeraldForItemsTrade(Items.f_42619_, 20, 5, 8),
							    new EmeraldForItemsTrade(Blocks.f_50081_, 64, 4, 8),
							    new EmeraldForItemsTrade(Blocks.f_50058_, 12, 5, 10),
							    new EmeraldForItemsTrade(Blocks.f_50076_, 4, 5, 10),
							    new ItemsForEmeraldsTrade(Blocks.f_50041_, 1, 3, 5, 8),
				    	}, 3,	new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_42550_, 4, 1, 2, 10),
							    new ItemsForEmeraldsTrade(Items.f_42630_, 6, 1, 2, 10),
							    new ItemsForEmeraldsTrade(Items.f_42554_, 6, 1, 2, 10),
							    new ItemsForEmeraldsTrade(Items.f_42552_, 6, 1, 2, 10),
							    new ItemsForEmeraldsTrade(Items.f_42639_, 6, 1, 2, 10),
							    new ItemsForEmeraldsTrade(Items.f_42619_, 1, 2, 6, 10),
							    new ItemsForEmeraldsTrade(Items.f_42620_, 1, 2, 6, 10),
							    new ItemsForEmeraldsTrade(Items.f_42732_, 1, 2, 6, 10),
							    new ItemsForEmeraldsTrade(Items.f_42405_, 1, 2, 6, 10),
							    new ItemsForEmeraldsTrade(Items.f_42501_, 1, 2, 6, 10),
							    new EmeraldForItemsTrade(Items.f_42501_, 16, 4, 16),    
				    	}, 4, new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_42450_, 10, 1, 1, 15),
							    new ItemsForEmeraldsTrade(Items.f_42567_, 20, 1, 1, 20),
							    new ItemsForEmeraldsTrade(Items.f_42655_, 5, 1, 1, 10),
							    new ItemsForEmeraldsTrade(Items.f_42601_, 30, 1, 1, 60),
							    new ItemsForEmeraldsTrade(Items.f_42603_, 30, 1, 1, 60),
							    new ItemsForEmeraldsTrade(Items.f_42622_, 20, 1, 2, 20),
							    new ItemsForEmeraldsTrade(Items.f_42599_, 20, 1, 1, 30),
				    	}, 5, new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_42622_, 20, 1, 1, 25),
							    new ItemsForEmeraldsTrade(Items.f_42597_, 20, 1, 1, 25),
							    new ItemsForEmeraldsTrade(Items.f_42557_, 20, 1, 1, 20),
							    new ItemsForEmeraldsTrade(Items.f_151062_, 20, 1, 1, 20),
				    	})));
				
				// Hunter table. Key 5 ends with an anonymous ItemListing that builds its
				// MerchantOffer directly instead of through the helper classes.
				VillagerTrades.f_35627_.put(PROFESSION.HUNTER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
						new ItemsForEmeraldsTrade(Items.f_42500_, 1, 1, 4, 6),
						new ItemsForEmeraldsTrade(Items.f_42583_, 1, 4, 4, 4),
						new EmeraldForItemsTrade(Items.f_42412_, 20, 3, 8),
						new ItemsForEmeraldsTrade(Items.f_42656_, 2, 1, 4, 4),	
				    	}, 2,	new VillagerTrades.ItemListing[]{
						new ItemsForEmeraldsTrade(Items.f_42521_, 1, 1, 8, 5),
						new ItemsForEmeraldsTrade(Items.f_42402_, 2, 1, 4, 4),
						new ItemsForEmeraldsTrade(Items.f_42401_, 1, 2, 2, 8),
						new ItemsForEmeraldsTrade(Items.f_42498_, 1, 1, 4, 5), 
						new ItemsForEmeraldsTrade(Items.f_42606_, 1, 10, 1, 15),
				    	}, 3, new VillagerTrades.ItemListing[]{
						new ItemsForEmeraldsTrade(Items.f_42454_, 1, 1, 8, 8),
						new ItemsForEmeraldsTrade(Items.f_42648_, 2, 1, 2, 14),
						new ItemsForEmeraldsTrade(Items.f_42649_, 2, 1, 2, 14),
						new ItemsForEmeraldsTrade(Items.f_42403_, 1, 1, 8, 10),
						new ItemsForEmeraldsTrade(Blocks.f_50578_, 5, 1, 1, 10),
						new ItemsForEmeraldsTrade(Items.f_42355_, 3, 1, 2, 10),
				    	}, 4, new VillagerTrades.ItemListing[]{
				    	new ItemsForEmeraldsTrade(Items.f_42518_, 1, 1, 4, 8),
						new ItemsForEmeraldsTrade(Items.f_42585_, 4, 1, 2, 20),
					    new ItemsForEmeraldsTrade(Items.f_42584_, 4, 1, 1, 20),
					    new ItemsForEmeraldsTrade(Items.f_42555_, 10, 1, 1, 20),
					    new ItemsForEmeraldsTrade(Items.f_42586_, 16, 1, 1, 20),
					    new ItemsForEmeraldsTrade(Items.f_42696_, 2, 1, 1, 20),
					    new ItemsForEmeraldsTrade(Items.f_42695_, 2, 1, 1, 20), 
				    	}, 5, new VillagerTrades.ItemListing[]{
				    	new ItemsForEmeraldsTrade(Blocks.f_50318_, 20, 1, 1, 40),
						new ItemsForEmeraldsTrade(Blocks.f_50320_, 60, 1, 1, 80),
						new ItemsForEmeraldsTrade(Blocks.f_50316_, 20, 1, 1, 40),
						new ItemsForEmeraldsTrade(Blocks.f_50314_, 20, 1, 1, 40),
						new ItemsForEmeraldsTrade(Items.f_42730_, 8, 1, 1, 20),
						new ItemsForEmeraldsTrade(Items.f_42686_, 60, 1, 1, 100),
					    new ItemsForEmeraldsTrade(Items.f_42747_, 30, 1, 1, 50),
					    
					    // a full stack of one block bought for a single other block, usable once
					    new VillagerTrades.ItemListing() {
						      // MerchantOffer takes the stack the player pays first and the stack
						      // handed out second. So the 64-block stack passed as output is the
						      // price, and the single block passed as input is what is received.
						      // It has maxUses 1, xp 2000 and a price multiplier of 1f.
						      public MerchantOffer m_5670_(Entity trader, Random rand) {
						    	  ItemStack output = new ItemStack(Blocks.f_50268_, 64);
						          ItemStack input = new ItemStack(Blocks.f_50260_, 1);
						          return new MerchantOffer(output, input, 1, 2000, 1f);
						        }
						    }
								
				    	})));
				
				// Digger table. All eleven listings cost 1 Items.f_42616_ per trade and differ
				// only in amount, uses and xp.
				VillagerTrades.f_35627_.put(PROFESSION.DIGGER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Blocks.f_49992_, 1, 3, 6, 3),
						 new ItemsForEmeraldsTrade(Blocks.f_50493_, 1, 12, 24, 3),

				    	}, 2,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Blocks.f_49994_, 1, 2, 6, 5),
						 new ItemsForEmeraldsTrade(Items.f_42461_, 1, 4, 5, 5),

				    	}, 3,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Blocks.f_49993_, 1, 2, 6, 5),
						 new ItemsForEmeraldsTrade(Blocks.f_50135_, 1, 1, 4, 5),

				    	}, 4,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Blocks.f_50195_, 1, 4, 6, 8),
						 new ItemsForEmeraldsTrade(Blocks.f_50440_, 1, 4, 6, 6),

				    	}, 5,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Items.f_42452_, 1, 4, 4, 8),
						 new ItemsForEmeraldsTrade(Items.f_42484_, 1, 6, 1, 4),
						 new ItemsForEmeraldsTrade(Blocks.f_50599_, 1, 4, 5, 5),
				    	})));
				
				// pays two emeralds instead of the default one
				EmeraldForItemsTrade diamond = new EmeraldForItemsTrade(Items.f_42415_, 1, 4, 12);
				// m_emeraldCount is read in m_5670_ each time an offer is made, so setting it
				// here, before the table is put, applies to every offer built from this one shared
				// instance. The player gives 1 Items.f_42415_ and receives 2 Items.f_42616_, with
				// 4 uses and 12 xp.
				diamond.m_emeraldCount = 2;				
				// Musician table. Keys 2 to 5 each sell three items at 8 Items.f_42616_ for 1,
				// with 1 use and 25 xp.
				VillagerTrades.f_35627_.put(PROFESSION.MUSICIAN_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
						 diamond,
						 new EmeraldForItemsTrade(Items.f_42451_, 32, 4, 8),
				    	}, 2,	new VillagerTrades.ItemListing[]{
					     new ItemsForEmeraldsTrade(Items.f_42710_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42752_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42707_, 8, 1, 1, 25),

				    	}, 3,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Items.f_42702_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42701_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42708_, 8, 1, 1, 25),

				    	}, 4,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Items.f_42703_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42704_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42711_, 8, 1, 1, 25),

				    	}, 5,	new VillagerTrades.ItemListing[]{
						 new ItemsForEmeraldsTrade(Items.f_42705_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42706_, 8, 1, 1, 25),
						 new ItemsForEmeraldsTrade(Items.f_42709_, 8, 1, 1, 25),
				    	})));
				
				// pays eight emeralds instead of the default one
				EmeraldForItemsTrade netherStar = new EmeraldForItemsTrade(Items.f_42686_, 1, 1, 64);
				// Same pattern as the diamond variable: 1 Items.f_42686_ in, 8 Items.f_42616_ out,
				// 1 use and 64 xp. The instance is placed at key 4 of the wizard table below.
				netherStar.m_emeraldCount = 8;	
				
				// Wizard table. Keys 1 to 3 only buy; key 4 mixes buying and selling and holds the
				// netherStar instance built above.
				VillagerTrades.f_35627_.put(PROFESSION.WIZARD_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
						 new EmeraldForItemsTrade(Items.f_42451_, 48, 2, 5), 
						 new EmeraldForItemsTrade(Items.f_42534_, 32, 3, 5), 
						 new EmeraldForItemsTrade(Items.f_42403_, 8, 2, 16), 

				    	}, 2,	new VillagerTrades.ItemListing[]{
				    		 new EmeraldForItemsTrade(Items.f_42692_, 24, 1, 10), 
							 new EmeraldForItemsTrade(Blocks.f_50080_, 4, 5, 12), 
				    	}, 3,	new VillagerTrades.ItemListing[]{
					    	new EmeraldForItemsTrade(Items.f_42418_, 1, 1, 20), 
							new EmeraldForItemsTrade(Items.f_151049_, 4, 3, 12), 
							
				    	}, 4,	new VillagerTrades.ItemListing[]{
					    	new EmeraldForItemsTrade(Items.f_42054_, 4, 3, 12),
					    	new ItemsForEmeraldsTrade(Items.f_42624_, 20, 1, 1, 25),
							netherStar,
							new ItemsForEmeraldsTrade(Items.f_42747_, 30, 1, 1, 50),	
							new EmeraldForItemsTrade(Blocks.f_50450_, 4, 3, 16),
					    	
				    	}, 5,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42636_, 15, 1, 1, 20), 
						    new ItemsForEmeraldsTrade(Items.f_42556_, 40, 1, 1, 60),
						    new ItemsForEmeraldsTrade(Items.f_42646_, 7, 1, 1, 15), 
						    new ItemsForEmeraldsTrade(Items.f_42628_, 15, 1, 2, 20), 
						
				    	})));

				
				
				// Electrician table. Its buying listings take Items.f_151052_, f_42416_ and
				// f_42417_, which are also registered as metals in registryPointOfInterestType.
				VillagerTrades.f_35627_.put(PROFESSION.ELECTRICIAN_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
								new EmeraldForItemsTrade(Items.f_151052_, 16, 3, 16),
								new EmeraldForItemsTrade(Items.f_42416_, 5, 3, 10),
			
						    	}, 2,	new VillagerTrades.ItemListing[]{
								new ItemsForEmeraldsTrade(Blocks.f_152587_, 1, 1, 5, 8),
								new EmeraldForItemsTrade(Items.f_42417_, 4, 3, 10),
				
						    	}, 3,	new VillagerTrades.ItemListing[]{
								new ItemsForEmeraldsTrade(Blocks.f_50156_, 1, 6, 5, 12), 
								new ItemsForEmeraldsTrade(Blocks.f_50030_, 1, 2, 5, 12), 
						    	
						    	}, 4,	new VillagerTrades.ItemListing[]{
						    	new EmeraldForItemsTrade(Items.f_42692_, 16, 3, 10),
						    	new EmeraldForItemsTrade(Items.f_42451_, 32, 3, 10),
			
						    	}, 5,	new VillagerTrades.ItemListing[]{
								new ItemsForEmeraldsTrade(Blocks.f_50146_, 1, 2, 5, 12),
								new ItemsForEmeraldsTrade(Blocks.f_50174_, 1, 4, 5, 12),
						    		
						    	})));
						    	
				
				// Guildmaster table, built from EnchantBookForEmeralds(price, xp, enchantment,
				// level). The first entry costs 4 Items.f_42616_ for a book of
				// Enchantments.f_44986_ at level 1 and gives 20 xp. The same enchantment comes
				// back at higher keys with a higher level and price: level 2 for 7 at key 2 and
				// level 3 for 10 at key 4.
				VillagerTrades.f_35627_.put(PROFESSION.GUILDMASTER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
				    	    new EnchantBookForEmeralds( 4, 20, Enchantments.f_44986_, 1),
				    	    new EmeraldForItemsTrade(Items.f_42517_, 8, 3, 12),
				    	    new EnchantBookForEmeralds( 3, 15, Enchantments.f_44980_, 1),
				    	}, 2, new VillagerTrades.ItemListing[]{
				    		new EnchantBookForEmeralds( 7, 25, Enchantments.f_44986_, 2),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44965_, 1),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44966_, 1),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44967_, 1),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44968_, 1),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44969_, 1),
				    		new EnchantBookForEmeralds( 5, 25, Enchantments.f_44980_, 2),
				    		new EnchantBookForEmeralds( 3, 15, Enchantments.f_44970_, 1),
				    	}, 3, new VillagerTrades.ItemListing[]{
						    		new EnchantBookForEmeralds( 7, 30, Enchantments.f_44987_, 1),
						    		new EnchantBookForEmeralds( 4, 20, Enchantments.f_44971_, 1),
						    		new EnchantBookForEmeralds( 5, 25, Enchantments.f_44972_, 1),	
						    		new EnchantBookForEmeralds( 9, 35, Enchantments.f_44965_, 3),
						    		new EnchantBookForEmeralds( 9, 35, Enchantments.f_44966_, 3),
						    		new EnchantBookForEmeralds( 9, 35, Enchantments.f_44967_, 3),
						    		new EnchantBookForEmeralds( 9, 35, Enchantments.f_44968_, 3),	
						    		new EnchantBookForEmeralds( 9, 35, Enchantments.f_44969_, 3),
						    		
						    		new EnchantBookForEmeralds( 7, 30, Enchantments.f_44988_, 3),
						    	}, 4, new VillagerTrades.ItemListing[]{
				    		new EnchantBookForEmeralds( 10, 35, Enchantments.f_44986_, 3),
				    		new EnchantBookForEmeralds( 15, 40, Enchantments.f_44985_, 1),
				    		new EnchantBookForEmeralds( 12, 35, Enchantments.f_44987_, 2),
						    new EnchantBookForEmeralds( 9, 35, Enchantments.f_44977_, 3),
				    		new EnchantBookForEmeralds( 12, 40, Enchantments.f_44988_, 5),
				    	}, 5, new VillagerTrades.ItemListing[]{ 
				    		new EnchantBookForEmeralds( 17, 50, Enchantments.f_44987_, 3),
				    		new EnchantBookForEmeralds( 15, 45, Enchantments.f_44972_, 3),
				    		new EnchantBookForEmeralds( 15, 45, Enchantments.f_44989_, 1),
				    		new EnchantBookForEmeralds( 15, 45, Enchantments.f_44990_, 1),
				    		new EnchantBookForEmeralds( 15, 45, Enchantments.f_44952_, 1),
				    		new EnchantBookForEmeralds( 15, 45, Enchantments.f_44959_, 1),
				    	})));			

				// Great wizard table. Every listing sells a single item: 3 uses at 8 xp for keys 1
				// to 4, and 1 use at key 5.
				VillagerTrades.f_35627_.put(PROFESSION.GREAT_WIZARD_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
				    	
						new ItemsForEmeraldsTrade(Items.f_42356_, 2, 1, 3, 8),
						new ItemsForEmeraldsTrade(Items.f_42357_, 2, 1, 3, 8),
						new ItemsForEmeraldsTrade(Items.f_42300_, 2, 1, 3, 8),
						new ItemsForEmeraldsTrade(Items.f_42301_, 2, 1, 3, 8),	
						new ItemsForEmeraldsTrade(Items.f_42302_, 2, 1, 3, 8),

				    	}, 2,	new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_41843_, 5, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_41844_, 5, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_41894_, 5, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_41895_, 5, 1, 3, 8),	
				    			
				    	}, 3,	new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_41954_, 5, 1, 3, 8),
								new ItemsForEmeraldsTrade(Items.f_41955_, 5, 1, 3, 8),
								new ItemsForEmeraldsTrade(Items.f_42541_, 5, 1, 3, 8),
								new ItemsForEmeraldsTrade(Items.f_42488_, 5, 1, 3, 8),	
									
				    	}, 4,	new VillagerTrades.ItemListing[]{
				    			new ItemsForEmeraldsTrade(Items.f_42293_, 2, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_42294_, 2, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_42290_, 2, 1, 3, 8),
							    new ItemsForEmeraldsTrade(Items.f_42291_, 2, 1, 3, 8),	
							    new ItemsForEmeraldsTrade(Items.f_42292_, 2, 1, 3, 8),
				    			
				    	}, 5,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_151061_, 30, 1, 1, 30),
					    	new ItemsForEmeraldsTrade(Blocks.f_50258_, 32, 1, 1, 50),
					    	
				    	})));
				
				// Great prophet table. From key 3 on, the listings use the ItemStack constructor
				// with stacks returned by PotionUtils.m_43549_, so each offer is built from that
				// prepared stack rather than from a bare item.
				VillagerTrades.f_35627_.put(PROFESSION.GREAT_PROPHET_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42406_, 1, 8, 3, 8), 
							new ItemsForEmeraldsTrade(Items.f_42570_, 1, 1, 5, 8), 
							
				    	}, 2,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42054_, 3, 1, 3, 8),
								new ItemsForEmeraldsTrade(Items.f_41870_, 5, 1, 3, 8), 

								
				    	}, 3,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43587_), 
							    1, 3, 3, 8),
							   	new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43587_), 
									1, 2, 3, 8),
					    	new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43610_), 
									1, 2, 3, 8),
								new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43610_), 
									1, 1, 3, 8),
								
				    	}, 4,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43623_), 
									1, 3, 3, 8),
									new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43623_), 
									1, 2, 3, 8),
								new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42736_), Potions.f_43592_), 
									1, 3, 3, 8),
								new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43592_), 
									1, 2, 3, 8),
				    	}, 5,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43595_), 
									1, 2, 3, 8),
								new ItemsForEmeraldsTrade(PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43589_), 
									1, 2, 3, 8),
				    	})));
				
				// Great engineer table. Key 4 has EmeraldForItemsTrade(Items.f_42415_, 1, 9, 12),
				// which pays 1 Items.f_42616_ per item, unlike the musician's diamond listing,
				// which pays 2.
				VillagerTrades.f_35627_.put(PROFESSION.GREAT_ENGINEER_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
					    	new EmeraldForItemsTrade(Items.f_151052_, 8, 5, 5),
					    	new EmeraldForItemsTrade(Items.f_42454_, 3, 5, 10),
					    	new ItemsForEmeraldsTrade(Items.f_42778_, 1, 1, 4, 7),
							}, 2,	new VillagerTrades.ItemListing[]{
							new ItemsForEmeraldsTrade(Items.f_42450_, 10, 1, 1, 15),
					    	new EmeraldForItemsTrade(Items.f_42416_, 4, 7, 6),							
							new ItemsForEmeraldsTrade(Items.f_42779_, 2, 1, 3, 10),
							    
				    	}, 3,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42651_, 10, 1, 1, 25),
								new EmeraldForItemsTrade(Items.f_42417_, 3, 4, 8), 
								new ItemsForEmeraldsTrade(Items.f_42105_, 10, 1, 1, 25),
								
				    	}, 4,	new VillagerTrades.ItemListing[]{
					    	new EmeraldForItemsTrade(Items.f_42415_, 1, 9, 12),
							new ItemsForEmeraldsTrade(Items.f_42652_, 15, 1, 1, 35),
							new ItemsForEmeraldsTrade(Items.f_42264_, 1, 1, 4, 8),
								
				    	}, 5,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42653_, 20, 1, 1, 45),
							new ItemsForEmeraldsTrade(Items.f_42741_, 20, 1, 1, 40),
							
				    	})));
						
				
				// Great merchant table. Key 5 repeats the two listings of the great engineer's key
				// 5, and key 3 holds another anonymous listing.
				VillagerTrades.f_35627_.put(PROFESSION.GREAT_MERCHANT_PROFESSION, getAsIntMap(ImmutableMap.of(1, new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42748_, 3, 1, 4, 7),
								new ItemsForEmeraldsTrade(Items.f_42415_, 1, 1, 4, 7),
								new ItemsForEmeraldsTrade(Items.f_42418_, 3, 1, 4, 7),
							}, 2,	new VillagerTrades.ItemListing[]{
					    	new ItemsForEmeraldsTrade(Items.f_42450_, 10, 1, 1, 15),
				    		new ItemsForEmeraldsTrade(Items.f_42102_, 1, 4, 3, 10),
				    		
							}, 3,	new VillagerTrades.ItemListing[]{
					    	new EmeraldForItemsTrade(Items.f_42417_, 1, 1, 4), 
							// half a stack of one block bought for a single other block, usable once
							new VillagerTrades.ItemListing() {
							      // As in the hunter table, the first MerchantOffer argument is
							      // the price: 32 of Blocks.f_50268_ are paid for 1
							      // Blocks.f_50260_, usable once, with 4000 xp and a price
							      // multiplier of 1f.
							      public MerchantOffer m_5670_(Entity trader, Random rand) {
							    	  ItemStack output = new ItemStack(Blocks.f_50268_, 32);
							          ItemStack input = new ItemStack(Blocks.f_50260_, 1);
							          return new MerchantOffer(output, input, 1, 4000, 1f);
							        }
							    },
							}, 4, new VillagerTrades.ItemListing[]{
						    		new ItemsForEmeraldsTrade(Items.f_42437_, 8, 1, 3, 30),
						    		new ItemsForEmeraldsTrade(Items.f_42436_, 4, 1, 3, 12),
									}, 5, new VillagerTrades.ItemListing[]{
							    	new ItemsForEmeraldsTrade(Items.f_42653_, 20, 1, 1, 45),
							    	new ItemsForEmeraldsTrade(Items.f_42741_, 20, 1, 1, 40),						
							    	})));			
				
				// Reached only when all fourteen puts succeed.
				LOGGER.info("ToBuyAndSell LOGGER: Done load Mod: To Buy And Sell");


			} catch (Exception e){
				// The failure is logged at info level, followed by the exception's message. The
				// exception is not rethrown, so registration goes on with whatever tables were
				// already put.
				LOGGER.info("ToBuyAndSell LOGGER: Failed load Mod: To Buy And Sell");
				LOGGER.info(e.getMessage());
			}


		}
	}



	/**
	 * Copies the Guava map into a fastutil Int2ObjectOpenHashMap, the Int2ObjectMap form that
	 * f_35627_ holds. The boxed Integer keys become int keys; the ItemListing arrays are shared by
	 * reference, not copied.
	 */
	@SuppressWarnings("unchecked")
	private static Int2ObjectMap<VillagerTrades.ItemListing[]> getAsIntMap(ImmutableMap<Integer, VillagerTrades.ItemListing[]> map)
	{
		return new Int2ObjectOpenHashMap<VillagerTrades.ItemListing[]>(map);
	}


	   /**
	    * ItemListing that buys m_count of one item for m_emeraldCount of Items.f_42616_. Each
	    * m_5670_ call builds a new offer from the current field values and ignores its trader and
	    * random arguments.
	    */
	   static class EmeraldForItemsTrade implements VillagerTrades.ItemListing
	   {
	      private final Item m_tradeItem;
	      private final int m_count;
	      private final int m_maxUses;
	      private final int m_xpValue;
	      /**
	       * Fixed at 0.05 for every instance and passed to MerchantOffer as its price multiplier.
	       */
	      private final float m_priceMultiplier;
	      
	      // public so the emerald reward can be raised after construction
	      public int m_emeraldCount;

	      /**
	       * Both constructors store the Item obtained by calling m_5456_ on the argument, and both
	       * start m_emeraldCount at 1.
	       */
	      public EmeraldForItemsTrade(Item tradeItemIn, int countIn, int maxUsesIn, int xpValueIn) {
	         this.m_tradeItem = tradeItemIn.m_5456_();
	         this.m_count = countIn;
	         this.m_maxUses = maxUsesIn;
	         this.m_xpValue = xpValueIn;
	         this.m_priceMultiplier = 0.05F;
	         m_emeraldCount = 1;
	      }
	      
	      public EmeraldForItemsTrade(Block tradeBlockIn, int countIn, int maxUsesIn, int xpValueIn) {
		         this.m_tradeItem = tradeBlockIn.m_5456_();
		         this.m_count = countIn;
		         this.m_maxUses = maxUsesIn;
		         this.m_xpValue = xpValueIn;
		         this.m_priceMultiplier = 0.05F;
		         m_emeraldCount = 1;
		      }
	      
	      /**
	       * Returns a new merchants offer depending on the parameters.<br>
	       * This method must not be NULL.
	       */
	      public MerchantOffer m_5670_(Entity trader, Random rand) {
	    	  // The stack the player pays comes first in MerchantOffer, so m_count of m_tradeItem
	    	  // is the cost and the Items.f_42616_ stack is the result. For example, m_count 32
	    	  // with m_emeraldCount 1 trades 32 items for one.
	    	  ItemStack itemstack = new ItemStack(this.m_tradeItem, this.m_count);
	         return new MerchantOffer(itemstack, new ItemStack(Items.f_42616_, m_emeraldCount), this.m_maxUses, this.m_xpValue, this.m_priceMultiplier);
	      }
	   }

	   /**
	    * ItemListing that sells m_count of a stored stack for m_emeraldCount of Items.f_42616_.
	    * The Block and Item constructors wrap their argument in a new ItemStack and delegate to
	    * the ItemStack constructor.
	    */
	   static class ItemsForEmeraldsTrade implements VillagerTrades.ItemListing
	   {
	      private final ItemStack m_tradeItem;
	      private final int m_emeraldCount;
	      private final int m_count;
	      private final int m_maxUses;
	      private final int m_xpValue;
	      private final float m_priceMultiplier;
	   
	      public ItemsForEmeraldsTrade(Block block, int emeraldCount, int countIn, int maxUsesIn, int xpValueIn) {
	         this(new ItemStack(block), emeraldCount, countIn, maxUsesIn, xpValueIn);
	      }
	   
	      public ItemsForEmeraldsTrade(Item item, int emeraldCount, int countIn, int maxUsesIn, int xpValueIn) {
	         this(new ItemStack(item), emeraldCount, countIn, maxUsesIn, xpValueIn);
	      }
	   
	      /**
	       * Stores the given stack as it is. Afterwards it is only read, when m_5670_ copies it.
	       */
	      public ItemsForEmeraldsTrade(ItemStack tradeItem, int emeraldCount, int countIn, int maxUsesIn, int xpValueIn) {
	    	  
	         this.m_tradeItem = tradeItem;
	         this.m_emeraldCount = emeraldCount;
	         this.m_count = countIn;
	         this.m_maxUses = maxUsesIn;
	         this.m_xpValue = xpValueIn;
	         this.m_priceMultiplier = 0.05F;
	      }
	   
	      /**
	       * Returns a new merchants offer depending on the parameters.<br>
	       * This method must not be NULL.
	       */
	      public final MerchantOffer m_5670_(Entity trader, Random rand) {
	         // A copy of the stored stack is sold, so a potion on it stays; the amount always comes
	         // from m_count.
	         ItemStack result = this.m_tradeItem.m_41777_();
	         result.m_41764_(this.m_count);
	         // Here the Items.f_42616_ stack comes first, so it is the price and the copied stack
	         // is what the player receives. For example, (Blocks.f_50111_, 1, 2, 10, 1) gives 2
	         // blocks for 1 Items.f_42616_.
	         return new MerchantOffer(new ItemStack(Items.f_42616_, m_emeraldCount), result, this.m_maxUses, this.m_xpValue, this.m_priceMultiplier);
	      }
	   }

	/**
	 * This sells one enchanted book at a fixed emerald price of exactly m_emeraldCount, with no
	 * random addition.
	 */
	static class EnchantBookForEmeralds implements VillagerTrades.ItemListing
	{
		private final int m_emeraldCount;
		private final int m_villagerXp;
		private final Enchantment m_enchantment;
		private final int m_level;

		public EnchantBookForEmeralds(int emeraldCountIn, int villagerXpIn, Enchantment enchantmentIn, int levelIn) 
		{
			m_emeraldCount = emeraldCountIn;
			m_villagerXp = villagerXpIn;
			m_enchantment = enchantmentIn;
			m_level = levelIn;   
		}

		/**
		 * Returns a new merchants offer depending on the parameters.<br>
		 * This method must not be NULL.
		 */
		public MerchantOffer m_5670_(Entity trader, Random rand) 
		{
			// The book stack comes from EnchantedBookItem.m_41161_, given one EnchantmentInstance
			// of m_enchantment at m_level.
			ItemStack itemstack = EnchantedBookItem.m_41161_(new EnchantmentInstance(m_enchantment, m_level));
			// Unlike the other listings, the uses (3) and the price multiplier (0.1F) are fixed
			// here rather than taken from the constructor, so every book offer allows 3 trades.
			return new MerchantOffer(new ItemStack(Items.f_42616_, m_emeraldCount), itemstack, 3, m_villagerXp, 0.1F);
		}
	}


	/**
	 * Plain IMetal holding an item and its repair force. The force is not checked here, so a value
	 * of 0 or less is stored and later ignored by repairIronGolemByPlayer.
	 */
	static class Metal implements IMetal
	{
		
		private final Item m_item;
		private final int m_repair;
		
		public Metal(Item item, int repair)
		{
			m_item = item;
			m_repair = repair;
		}
		
		@Override
		public final Item getMetalItem() 
		{
			return m_item;
		}
		
		@Override
		public final int getRepairForce()
		{
			return m_repair;
		}
	}
	
	/**
	 * Adds a metal unless one with an equal Item is already listed. It returns false for such a
	 * duplicate and otherwise the result of ArrayList.add, which is true. The check scans every
	 * entry in turn, and a null metal fails at the first line.
	 */
	public static boolean addMetal(IMetal metal)
	{
		Item item = metal.getMetalItem();
		
		for(IMetal met : metals)
			if(met.getMetalItem().equals(item))
				return false;
		
		LOGGER.info("ToBuyAndSell LOGGER: Registry new metal: "+item.toString());
		
		return metals.add(metal);
	}
	
	
	/**
	 * Heals an iron golem with a listed metal taken from player.m_21205_. It looks up the repair
	 * force, gives golem.m_7292_ a MobEffectInstance of MobEffects.f_19601_, may call m_41774_(1)
	 * on the stack, passes the force to player.m_6756_, and adds one random bonus to every
	 * villager near the player. Each failed check returns before anything changes.
	 */
	private static void repairIronGolemByPlayer(IronGolem golem, Player player)
	{
		// A reference comparison: when golem.m_5448_() returns this very player, the method
		// returns at once.
		if(golem.m_5448_() == player) return;			
		
		Level level = golem.m_183503_();
        // Runs only on a ServerLevel. On any other level the method returns before reading the
        // stack, so nothing is consumed there.
        if(!(level instanceof ServerLevel))
        	return; 
        
		ItemStack itemStack = player.m_21205_();  
		// Only the Item of the stack is compared, so stack data such as its count or tags has no
		// effect on which metal matches.
		Item item = itemStack.m_41720_();
	
		int repairForce = 0;  
		// Scans the metals list in order and stops at the first equal Item. Since addMetal rejects
		// duplicates, there is at most one match.
		for(IMetal metal : metals)
			if(metal.getMetalItem().equals(item))
			{
				repairForce = metal.getRepairForce();
				break;
			}
		
		// An item not in metals leaves repairForce at 0 and nothing happens. A metal registered
		// with a force of 0 or less is treated the same way.
		if(repairForce <= 0)	return;
		
		float maxHealth = golem.m_21233_();
		float currentHeal = golem.m_21223_();
		float difference = maxHealth - currentHeal;
	
		// An exact float comparison. When the two values are equal, for example 40.0 and 40.0, the
		// difference is 0 and nothing is applied or taken. The value of difference is used only
		// for this test.
		if(difference != 0f)
		{
			int amountItemsOnStack = itemStack.m_41613_();
			// A count of 0 skips everything below, even when the stack's Item matched a metal.
			if(amountItemsOnStack > 0)
			{
				// The MobEffectInstance duration is the repair force and its amplifier is 0, so a
				// force of 100 gives 100 ticks and a force of 2 gives 2 ticks.
				golem.m_7292_(new MobEffectInstance(MobEffects.f_19601_, repairForce, 0 ));
				
				// This is checked after the effect is applied, so the effect happens whether or
				// not m_41774_ is called on the stack.
				if (!player.m_7500_()) 
					itemStack.m_41774_(1);  		
				
				// Receives the same repair force, for example 10 for the second metal registered
				// in registryPointOfInterestType.
				player.m_6756_(repairForce);
				double x = player.m_20185_();
				double y = player.m_20186_();
				double z = player.m_20189_();
				
				// villagers nearby gain experience for the repair
				double r = 6.0;			
				// Only Villager entities inside the box are returned. An empty list simply skips
				// the loop below, although the random draw is still made.
				List<Villager> entities = level.m_45976_(Villager.class, new AABB(x-r, y-r, z-r, x+r, y+r, z+r));
				Random rand = level.m_5822_();
				// repairForce is at least 1 here because of the check above, and nextInt needs a
				// positive bound. The draw lies in 0..repairForce-1, for example 0..99 for a force
				// of 100, or 0 or 1 for a force of 2. One draw is shared by every villager in the
				// box.
				int value = rand.nextInt(repairForce);

				// Each villager's m_35303_ value is read, and m_35319_ is called with that value
				// plus the shared draw. A draw of 0 writes back the same value.
				for(Villager vil : entities)					
				{				
					int happy = vil.m_35303_();	
					vil.m_35319_(happy + value);
				}
			}
		}	
	}
		
	
	  /**
	   * Static handlers registered on the Forge bus through this annotation. gatherData is also
	   * added to the mod bus in the constructor.
	   */
	  @Mod.EventBusSubscriber(modid = "tobuyandsell")
	  static class ToBuyAndSellEvents
	  {
	    @SubscribeEvent
	    public static void gatherData(GatherDataEvent event) 
	    {
	    	GameData.fireEventRegistryTranslation(event);
	    }
	    
	    /**
	     * This fires on any entity interaction, once for each hand tried.
	     * Only iron golems used with the main hand, whose stack pays, are passed on, and the
	     * server-side check is made inside repairIronGolemByPlayer.
	     */
	    @SubscribeEvent
	    public static void ironGolemRepairing(PlayerInteractEvent.EntityInteract event) 
	    {
	    	// Only IronGolem targets with MAIN_HAND get through, so a firing for the other hand
	    	// never reaches the repair.
	    	Entity entity = event.getTarget();
	    	if(entity instanceof IronGolem && event.getHand() == InteractionHand.MAIN_HAND)
	    	{
	    		IronGolem golem = (IronGolem)entity;
	    		
	    		Player player = event.getPlayer();
		
    	   		ToBuyAndSell.repairIronGolemByPlayer(golem, player);
			}	
	    }
	    
	    
	    @SubscribeEvent
	    public static void passiveFunctionsOfNormalVillagers(LivingEvent.LivingUpdateEvent event) 
	    {
		    // Runs on each living update and passes only Villager entities to
		    // VillagerGoalsManager.tick, so the manager is called for a villager on every update
		    // event it receives.
		    Entity entity = event.getEntityLiving();
		    if(entity instanceof Villager) 
			{
		  	VillagerGoalsManager.tick((Villager) entity);	
			}	
	    }
	    
	    @SubscribeEvent
	    public static void paidFunctionsNormalVillagerProfessions(PlayerInteractEvent.EntityInteract event) 
	    {
		    // Also listens to EntityInteract but checks no hand, so each firing with a Villager
		    // target reaches VillagerPaidFunctionsManager.tick along with the player. An IronGolem
		    // target is not a Villager, so it reaches only ironGolemRepairing.
		    Entity entity = event.getTarget(); 
		    if(entity instanceof Villager) 
		    {
		    	Player player = event.getPlayer();
		    	VillagerPaidFunctionsManager.tick(player, (Villager) entity);				
			}	
	    }
	    
	    @SubscribeEvent
	    public static void passiveFunctionsOfMonsters(LivingEvent.LivingUpdateEvent event) 
	    {
		    // Same pattern as the villager update handler, here for Monster entities and
		    // MonsterGoalsManager.tick.
		    Entity entity = event.getEntityLiving();	
		    if(entity instanceof Monster) 
			{
		    	MonsterGoalsManager.tick((Monster) entity);			
			}	
	    }
	  }
}
