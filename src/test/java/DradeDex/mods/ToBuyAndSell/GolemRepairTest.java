/*
 * Checks the repair that runs when a player uses a metal on an iron golem. The repair is a
 * MobEffects.f_19601_ effect at amplifier 0 whose duration equals the metal's force; one item is
 * taken from a non-creative player's stack, the player gains force experience, and a nearby
 * villager's counter rises by a random amount below the force. Each case builds its own
 * ServerLevel, so entities and effects do not carry over between cases. The last test runs each
 * condition that blocks the repair and checks that none of them spends a metal or pays experience.
 */
package DradeDex.mods.ToBuyAndSell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.authlib.GameProfile;

import example.ForgeStart;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class GolemRepairTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * m_21153_(50) puts the golem in the state the handler repairs; a golem added without it is
	 * the "full" case below.
	 */
	private static IronGolem damagedGolem(Level level) {
		IronGolem golem = ForgeStart.add(level, EntityType.f_20460_.m_20615_(level), 1, 64, 0);
		golem.m_21153_(50);
		return golem;
	}

	@Test
	void eachMetalRepairsByItsForceAndPaysThePlayerAndTheVillagersNearby() {
		Item[] metals = { Items.f_42418_, Items.f_42417_, Items.f_42416_, Items.f_151052_ };
		// Forces pair with metals by index: the first metal repairs for 100, the last for 2.
		int[] forces = { 100, 10, 3, 2 };
		for (int i = 0; i < metals.length; i++) {
			// Seeding the level's Random with i lets the expected counter be recomputed as new
			// Random(i).nextInt(force), which holds only while that nextInt is the handler's first
			// draw from the level's Random.
			ServerLevel level = new ServerLevel(new Random(i));
			ServerPlayer player = LoadedMod.player(level, 0, 64, 0);
			IronGolem golem = damagedGolem(level);
			Villager near = ForgeStart.villager(level, VillagerProfession.f_35590_, 5, 64, 5);
			Villager far = ForgeStart.villager(level, VillagerProfession.f_35590_, 7, 64, 0);
			ItemStack held = new ItemStack(metals[i], 2);
			ForgeStart.interact(player, golem, held);

			MobEffectInstance repair = golem.getActiveEffects().get(MobEffects.f_19601_);
			assertEquals(forces[i], repair.getDuration());
			assertEquals(0, repair.getAmplifier());
			// The stack of 2 drops to 1: one metal is spent per repair.
			assertEquals(1, held.m_41613_());
			assertEquals(forces[i], player.totalExperience);
			assertEquals(new Random(i).nextInt(forces[i]), near.m_35303_());
			// The villager at (7, 64, 0) keeps 0 while the one at (5, 64, 5) is paid, so only the
			// nearer placement counts as nearby here.
			assertEquals(0, far.m_35303_());
		}
	}

	@Test
	void aCreativePlayerKeepsTheMetal() {
		ServerLevel level = LoadedMod.level(0);
		// Differs from an ordinary player only in m_7500_() returning true; with it the stack
		// stays at 2 while the repair still lasts 3.
		ServerPlayer creative = ForgeStart.add(level, new ServerPlayer(null, level, new GameProfile(null, "Creative")) {
			@Override
			public boolean m_7500_() {
				return true;
			}
		}, 0, 64, 0);
		IronGolem golem = damagedGolem(level);
		ItemStack held = new ItemStack(Items.f_42416_, 2);
		ForgeStart.interact(creative, golem, held);
		assertEquals(2, held.m_41613_());
		assertEquals(3, golem.getActiveEffects().get(MobEffects.f_19601_).getDuration());
	}

	@Test
	void nothingHappensForANonMetalAFullGolemAGolemTargetingThePlayerOrALevelOffTheServer() {
		// One player and one stack serve all four cases, so the final checks show that none of
		// them took a metal or paid experience.
		ServerLevel level = LoadedMod.level(0);
		ServerPlayer player = LoadedMod.player(level, 0, 64, 0);
		ItemStack held = new ItemStack(Items.f_42416_, 2);

		IronGolem notMetal = damagedGolem(level);
		// This case alone holds a different item, f_42415_, which is not a metal for the repair
		// handler.
		ForgeStart.interact(player, notMetal, new ItemStack(Items.f_42415_, 2));
		// Added without damagedGolem's m_21153_(50), so the handler finds nothing to repair.
		IronGolem full = ForgeStart.add(level, EntityType.f_20460_.m_20615_(level), 1, 64, 0);
		ForgeStart.interact(player, full, held);
		IronGolem angry = damagedGolem(level);
		// Damaged, but targeting the player, which blocks the repair.
		angry.setTarget(player);
		ForgeStart.interact(player, angry, held);
		// A plain Level rather than a ServerLevel; the repair does not happen there even with a
		// damaged golem and a metal.
		IronGolem offServer = damagedGolem(new Level(new Random(0)));
		ForgeStart.interact(player, offServer, held);

		for (IronGolem golem : new IronGolem[] { notMetal, full, angry, offServer }) {
			assertNull(golem.getActiveEffects().get(MobEffects.f_19601_));
		}
		assertEquals(2, held.m_41613_());
		assertEquals(0, player.totalExperience);
	}
}
