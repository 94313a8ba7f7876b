/*
 * Tests the public API. It checks that the API reports the mod as loaded, finds POI types and
 * professions by their field names in POI and PROFESSION, and throws NoSuchFieldException for
 * unknown names. It also checks that a metal added through addMetal is then used to repair an iron
 * golem, with its force setting both the repair duration and the player's experience. The mod is
 * loaded once through LoadedMod before any test runs.
 */
package DradeDex.mods.ToBuyAndSell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DradeDex.mods.ToBuyAndSell.api.API;
import DradeDex.mods.ToBuyAndSell.api.IMetal;

import example.ForgeStart;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ApiTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	@Test
	void findsTheModAndItsPoiTypesAndProfessionsByFieldName() throws Exception {
		assertTrue(API.ToBuyAndSellAreIncluded());
		// Lookup is by Java field name, such as GREAT_WIZARD_POI, not by a registry key.
		assertSame(POI.GREAT_WIZARD_POI, API.getPoiType("GREAT_WIZARD_POI"));
		assertSame(PROFESSION.MINER_PROFESSION, API.getVillagerProfession("MINER_PROFESSION"));
		assertThrows(NoSuchFieldException.class, () -> API.getPoiType("BAKER_POI"));
		assertThrows(NoSuchFieldException.class, () -> API.getVillagerProfession("BAKER_PROFESSION"));
	}

	/**
	 * Minimal IMetal from an item and a repair force; the test reads that force back as the repair
	 * effect's duration and the player's experience.
	 */
	private static IMetal metal(Item item, int force) {
		return new IMetal() {
			@Override
			public Item getMetalItem() {
				return item;
			}

			@Override
			public int getRepairForce() {
				return force;
			}
		};
	}

	@Test
	void anAddedMetalRepairsGolemsAndAMetalWhoseItemIsThereIsRefused() {
		// The first addition of an item succeeds. A second addition with the same item but force
		// 50 is refused, so force 7 stays. f_42416_ is refused too, since it is already a metal;
		// GolemRepairTest gives it force 3.
		assertTrue(API.addMetal(metal(Items.f_42415_, 7)));
		assertFalse(API.addMetal(metal(Items.f_42415_, 50)));
		assertFalse(API.addMetal(metal(Items.f_42416_, 50)));

		ServerLevel level = LoadedMod.level(0);
		ServerPlayer player = LoadedMod.player(level, 0, 64, 0);
		IronGolem golem = ForgeStart.add(level, EntityType.f_20460_.m_20615_(level), 1, 64, 0);
		// Readies the golem for repair the same way GolemRepairTest's damagedGolem does.
		golem.m_21153_(50);
		ForgeStart.interact(player, golem, new ItemStack(Items.f_42415_, 1));
		// 7 for both duration and experience comes from the accepted force, not the refused 50.
		assertEquals(7, golem.getActiveEffects().get(MobEffects.f_19601_).getDuration());
		assertEquals(7, player.totalExperience);
		ForgeStart.interact(player, golem, new ItemStack(Items.f_42416_, 1));
		// Repairing again with the built-in metal leaves duration 3, that metal's own force, in
		// place of the earlier 7.
		assertEquals(3, golem.getActiveEffects().get(MobEffects.f_19601_).getDuration());
	}
}
