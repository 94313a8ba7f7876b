/*
 * Checks what loading the mod sets up. Fourteen POI types and professions are registered in KEYS
 * order, each matched by a public static field, and every profession has a trade table with five
 * non-empty levels. Loading also adds entries to Villager.FOOD_POINTS and the private WANTED_ITEMS
 * set, and registers the four great professions. The tests then read sample offers of each listing
 * kind. Offers are built with a null trader and new Random(0), so their numbers repeat on every
 * run as long as a listing draws only from that Random.
 */
package DradeDex.mods.ToBuyAndSell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoalsManager;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
	/**
	 * Registration order and keys: entry i of each registry must be tobuyandsell:KEYS[i], and its
	 * field name is the key upper-cased plus _POI or _PROFESSION, e.g. great_wizard gives
	 * GREAT_WIZARD_POI.
	 */
	private static final List<String> KEYS = List.of("florist", "miner", "wood_chopper", "leader", "hunter", "digger", "musician",
			"wizard", "electrician", "guildmaster", "great_wizard", "great_prophet", "great_engineer", "great_merchant");

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void registersFourteenPoiTypesAndProfessionsAndSetsTheirFields() throws Exception {
		// copyOf keeps each registry's iteration order, which the loop compares with KEYS index by
		// index.
		List<PoiType> pois = List.copyOf(LoadedMod.pois.getValues());
		List<VillagerProfession> professions = List.copyOf(LoadedMod.professions.getValues());
		assertEquals(14, pois.size());
		assertEquals(14, professions.size());
		for (int i = 0; i < KEYS.size(); i++) {
			String key = KEYS.get(i);
			assertEquals("tobuyandsell:" + key, pois.get(i).getRegistryName().toString());
			assertEquals("tobuyandsell:" + key, professions.get(i).getRegistryName().toString());
			assertSame(pois.get(i), POI.class.getField(key.toUpperCase() + "_POI").get(null));
			assertSame(professions.get(i), PROFESSION.class.getField(key.toUpperCase() + "_PROFESSION").get(null));
		}
	}

	@Test
	void fillsATradeTableOfFiveLevelsForEachProfession() {
		for (VillagerProfession profession : LoadedMod.professions.getValues()) {
			for (int level = 1; level <= 5; level++) {
				assertTrue(VillagerTrades.f_35627_.get(profession).get(level).length > 0, profession + " level " + level);
			}
		}
	}

	@Test
	void addsTheEdibleItemsThatAreNotExcludedToTheVillagersFoodAndWantedItems() throws Exception {
		// Food points the mod assigns per item; the two containsKey checks cover items that must
		// stay out.
		assertEquals(3, Villager.FOOD_POINTS.get(Items.f_42410_));
		assertEquals(2, Villager.FOOD_POINTS.get(Items.f_42780_));
		assertEquals(4, Villager.FOOD_POINTS.get(Items.f_42406_));
		assertFalse(Villager.FOOD_POINTS.containsKey(Items.f_42436_));
		assertFalse(Villager.FOOD_POINTS.containsKey(Items.f_42583_));
		// WANTED_ITEMS is private, so it is read by reflection after setAccessible.
		Field field = Villager.class.getDeclaredField("WANTED_ITEMS");
		field.setAccessible(true);
		Set<?> wanted = (Set<?>) field.get(null);
		assertTrue(wanted.contains(Items.f_151079_));
		assertTrue(wanted.contains(Items.f_42404_));
		assertFalse(wanted.contains(Items.f_42437_));
	}

	@Test
	void registersTheFourGreatProfessions() {
		// A false answer for each of the four great professions is taken as proof that loading
		// already registered them.
		VillagerProfession[] points = { VillagerProfession.f_35590_ };
		assertFalse(VillagerGoalsManager.registerGreatVillagerProfession(PROFESSION.GREAT_WIZARD_PROFESSION, points));
		assertFalse(VillagerGoalsManager.registerGreatVillagerProfession(PROFESSION.GREAT_PROPHET_PROFESSION, points));
		assertFalse(VillagerGoalsManager.registerGreatVillagerProfession(PROFESSION.GREAT_ENGINEER_PROFESSION, points));
		assertFalse(VillagerGoalsManager.registerGreatVillagerProfession(PROFESSION.GREAT_MERCHANT_PROFESSION, points));
	}

	/**
	 * Picks the listing at the given index of a trade level's array, indexed from 0, and builds
	 * its offer the same way ForgeStart's printout does.
	 */
	private static MerchantOffer offer(VillagerProfession profession, int level, int index) {
		return VillagerTrades.f_35627_.get(profession).get(level)[index].m_5670_(null, new Random(0));
	}

	private static void assertStack(ItemStack stack, Object item, int count) {
		assertSame(item, stack.m_41720_());
		assertEquals(count, stack.m_41613_());
	}

	@Test
	void emeraldsForItemsPaysOneEmeraldOrTheRaisedCount() {
		MerchantOffer florist = offer(PROFESSION.FLORIST_PROFESSION, 1, 0);
		// 8 of an item buy 1 emerald, with 5 uses and 10 xp; the musician's level 1 offer pays 2
		// and the wizard's level 4 offer at index 2 pays 8, the raised counts.
		assertStack(florist.getBaseCostA(), Items.f_42499_, 8);
		assertStack(florist.getResult(), Items.f_42616_, 1);
		assertEquals(5, florist.getMaxUses());
		assertEquals(10, florist.getXp());
		assertStack(offer(PROFESSION.MUSICIAN_PROFESSION, 1, 0).getResult(), Items.f_42616_, 2);
		assertStack(offer(PROFESSION.WIZARD_PROFESSION, 4, 2).getResult(), Items.f_42616_, 8);
		// The leader's level 1 cost is 32 of a block, compared as the item that m_5456_() gives
		// for the block.
		assertStack(offer(PROFESSION.LEADER_PROFESSION, 1, 0).getBaseCostA(), Blocks.f_50652_.m_5456_(), 32);
	}

	@Test
	void itemsForEmeraldsGivesTheCountOfTheItem() {
		// The reverse direction: 1 emerald buys 2 of a block, with 10 uses and 1 xp.
		MerchantOffer offer = offer(PROFESSION.FLORIST_PROFESSION, 1, 1);
		assertStack(offer.getBaseCostA(), Items.f_42616_, 1);
		assertStack(offer.getResult(), Blocks.f_50111_.m_5456_(), 2);
		assertEquals(10, offer.getMaxUses());
		assertEquals(1, offer.getXp());
	}

	@Test
	void potionOffersSellTheirPotion() {
		MerchantOffer offer = offer(PROFESSION.GREAT_PROPHET_PROFESSION, 3, 0);
		assertStack(offer.getResult(), Items.f_42736_, 3);
		// The potion is carried in the result stack's potion field.
		assertSame(Potions.f_43587_, offer.getResult().potion);
	}

	@Test
	void enchantedBooksHoldTheirEnchantmentAtItsLevel() {
		// A level 2 guildmaster book costs 7 emeralds, holds f_44986_ at level 2, and allows 3
		// uses for 25 xp.
		MerchantOffer offer = offer(PROFESSION.GUILDMASTER_PROFESSION, 2, 0);
		assertStack(offer.getBaseCostA(), Items.f_42616_, 7);
		assertSame(Enchantments.f_44986_, offer.getResult().enchantment.enchantment);
		assertEquals(2, offer.getResult().enchantment.level);
		assertEquals(3, offer.getMaxUses());
		assertEquals(25, offer.getXp());
	}

	@Test
	void blockForBlockOffersTakeAStackForOneBlock() {
		// The hunter's level 5 offer at index 7 takes 64 of one block for a single other block and
		// gives 2000 xp; the great merchant asks 32 of the same block for 4000 xp.
		MerchantOffer hunter = offer(PROFESSION.HUNTER_PROFESSION, 5, 7);
		assertStack(hunter.getBaseCostA(), Blocks.f_50268_.m_5456_(), 64);
		assertStack(hunter.getResult(), Blocks.f_50260_.m_5456_(), 1);
		assertEquals(2000, hunter.getXp());
		MerchantOffer merchant = offer(PROFESSION.GREAT_MERCHANT_PROFESSION, 3, 1);
		assertStack(merchant.getBaseCostA(), Blocks.f_50268_.m_5456_(), 32);
		assertEquals(4000, merchant.getXp());
	}
}
