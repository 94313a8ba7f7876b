/*
 * Checks what each of the four great villagers does on a single update. LoadedMod.level(n) fixes
 * the number nextInt() returns, and that number picks the skill that fires; each test places
 * targets just inside and just outside the skill's reach. It then checks the effects those targets
 * got, as duration and amplifier, and the villager's resulting m_7809_ value, which the example
 * prints as xp. Each test builds its own level, so one skill's results do not reach another test.
 */
package DradeDex.mods.ToBuyAndSell;

import static DradeDex.mods.ToBuyAndSell.LoadedMod.level;
import static DradeDex.mods.ToBuyAndSell.LoadedMod.player;
import static DradeDex.mods.ToBuyAndSell.LoadedMod.update;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.all;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.assertEffect;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.golem;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.zombie;
import static example.ForgeStart.add;
import static example.ForgeStart.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.projectile.ThrownExperienceBottle;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each great villager stands at the origin with five supporters 40 blocks away, so that it keeps its profession. */
class GreatSkillsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * Supporters are added before the great villager and only the great villager is returned.
	 */
	private static Villager great(ServerLevel level, VillagerProfession great, VillagerProfession supporter) {
		for (int i = 0; i < 5; i++) {
			villager(level, supporter, 40, 64, i);
		}
		return villager(level, great, 0, 64, 0);
	}

	@Test
	void greatWizardMagicalAttackHitsTheMonstersWithinSixteenForTwoXpEach() {
		// With 120, the magical attack fires: zombies at 16 and -16 are in reach, the one at 17 is
		// not.
		ServerLevel level = level(120);
		Villager wizard = great(level, PROFESSION.GREAT_WIZARD_PROFESSION, PROFESSION.WIZARD_PROFESSION);
		Zombie zombie = zombie(level, 16);
		zombie(level, -16);
		Zombie far = zombie(level, 17);
		update(wizard);
		assertEffect(zombie, MobEffects.f_19615_, 80, 1);
		assertEffect(zombie, MobEffects.f_19602_, 14, 0);
		assertTrue(far.getActiveEffects().isEmpty());
		// 4 is 2 for each of the two zombies hit; the zombie at 17 adds nothing.
		assertEquals(4, wizard.m_7809_());
	}

	@Test
	void greatWizardAuraOfFearSlowsAndBlindsTheMonstersWithinForty() {
		ServerLevel level = level(800);
		Villager wizard = great(level, PROFESSION.GREAT_WIZARD_PROFESSION, PROFESSION.WIZARD_PROFESSION);
		// 39 is just inside the 40-block aura.
		Zombie zombie = zombie(level, 39);
		update(wizard);
		assertEffect(zombie, MobEffects.f_19597_, 800, 3);
		assertEffect(zombie, MobEffects.f_19610_, 80, 3);
		// The aura gives 1 whatever the number of monsters affected.
		assertEquals(1, wizard.m_7809_());
	}

	@Test
	void greatWizardSharesExperienceWithEachPlayerNearby() {
		ServerLevel level = level(600);
		Villager wizard = great(level, PROFESSION.GREAT_WIZARD_PROFESSION, PROFESSION.WIZARD_PROFESSION);
		player(level, 3, 64, 0);
		player(level, 0, 64, -3);
		update(wizard);
		// Two players 3 blocks away give one bottle each, while the wizard ends at 2.
		assertEquals(2, all(level, ThrownExperienceBottle.class).size());
		assertEquals(2, wizard.m_7809_());
	}

	@Test
	void greatProphetHealsTheVillagersWithinSixteen() {
		ServerLevel level = level(120);
		Villager prophet = great(level, PROFESSION.GREAT_PROPHET_PROFESSION, VillagerProfession.f_35589_);
		Villager near = villager(level, VillagerProfession.f_35590_, 16, 64, 0);
		// The prophet is within 16 of itself, so it is healed along with the villager at the
		// 16-block edge.
		update(prophet);
		assertEffect(near, MobEffects.f_19605_, 40, 2);
		assertEffect(prophet, MobEffects.f_19605_, 40, 2);
		assertEquals(2, prophet.m_7809_());
	}

	@Test
	void greatProphetConvertsEachCasterIntoAVillagerThatStaysAndKillsTheCaster() {
		ServerLevel level = level(1000);
		Villager prophet = great(level, PROFESSION.GREAT_PROPHET_PROFESSION, VillagerProfession.f_35589_);
		// Three casters, an f_20495_ entity, an Evoker and an Illusioner, each about 11 blocks
		// from the prophet.
		List<Monster> casters = List.of(add(level, EntityType.f_20495_.m_20615_(level), 10, 64, 5),
				add(level, new Evoker(null, level), -10, 64, 5), add(level, new Illusioner(null, level), 5, 64, -10));
		update(prophet);
		for (Monster caster : casters) {
			assertFalse(caster.m_6084_(), caster + " is still alive");
			double x = caster.m_20185_(), y = caster.m_20186_(), z = caster.m_20189_();
			// A zero-size box at the caster's last position finds the villager that replaced it,
			// so the replacement must spawn at exactly that spot.
			List<Villager> converted = level.m_45976_(Villager.class, new AABB(x, y, z, x, y, z));
			assertEquals(1, converted.size());
			assertTrue(converted.get(0).m_6084_());
			// Each converted villager gets profession f_35585_.
			assertSame(VillagerProfession.f_35585_, converted.get(0).m_7141_().m_35571_());
		}
		// 30 after converting all three casters.
		assertEquals(30, prophet.m_7809_());
	}

	@Test
	void greatProphetBlessesVillagersAndPlayersAndSlowsMonstersInNeed() {
		ServerLevel level = level(2000);
		Villager prophet = great(level, PROFESSION.GREAT_PROPHET_PROFESSION, VillagerProfession.f_35589_);
		// The zombie at 20, the villager at 24 and the player at -24 are all reached, each effect
		// lasting 1000 at amplifier 1.
		Zombie zombie = zombie(level, 20);
		Villager villager = villager(level, VillagerProfession.f_35590_, 24, 64, 0);
		ServerPlayer player = player(level, -24, 64, 0);
		update(prophet);
		assertEffect(zombie, MobEffects.f_19597_, 1000, 1);
		assertEffect(villager, MobEffects.f_19596_, 1000, 1);
		assertEffect(player, MobEffects.f_19605_, 1000, 1);
		assertEffect(player, MobEffects.f_19600_, 1000, 1);
		assertEquals(2, prophet.m_7809_());

		// Same number, but only the prophet and its supporters are present, so the prophet gives
		// itself nothing.
		ServerLevel calm = level(2000);
		Villager unneeded = great(calm, PROFESSION.GREAT_PROPHET_PROFESSION, VillagerProfession.f_35589_);
		update(unneeded);
		assertTrue(unneeded.getActiveEffects().isEmpty());
	}

	@Test
	void greatEngineerRepairsTheGolemsWithinSix() {
		ServerLevel level = level(200);
		Villager engineer = great(level, PROFESSION.GREAT_ENGINEER_PROFESSION, VillagerProfession.f_35586_);
		// A golem at 6, the edge of the repair reach, gets duration 10 at amplifier 0.
		IronGolem golem = golem(level, 6);
		update(engineer);
		assertEffect(golem, MobEffects.f_19601_, 10, 0);
		assertEquals(2, engineer.m_7809_());
	}

	@Test
	void greatEngineerUpgradesTheGolemsWithinSixteen() {
		ServerLevel level = level(1000);
		Villager engineer = great(level, PROFESSION.GREAT_ENGINEER_PROFESSION, VillagerProfession.f_35586_);
		IronGolem golem = golem(level, 16);
		update(engineer);
		assertEffect(golem, MobEffects.f_19600_, 400, 2);
		assertEffect(golem, MobEffects.f_19596_, 400, 2);
		assertEquals(4, engineer.m_7809_());
	}

	@Test
	void greatEngineerBuildsAGolemWhenNoneIsNear() {
		ServerLevel level = level(2000);
		Villager engineer = great(level, PROFESSION.GREAT_ENGINEER_PROFESSION, VillagerProfession.f_35586_);
		// No golem is placed, so with 2000 the engineer builds one; a count of exactly one also
		// shows no other golem appeared.
		update(engineer);
		assertEquals(1, all(level, IronGolem.class).size());
		assertEquals(30, engineer.m_7809_());
	}

	@Test
	void greatMerchantMakesTheVillagersWithinSixteenHappier() {
		ServerLevel level = level(500);
		Villager merchant = great(level, PROFESSION.GREAT_MERCHANT_PROFESSION, PROFESSION.LEADER_PROFESSION);
		Villager near = villager(level, VillagerProfession.f_35590_, 0, 64, 16);
		update(merchant);
		// The villager at 16 has its counter raised to 100.
		assertEquals(100, near.m_35303_());
		assertEquals(2, merchant.m_7809_());
	}

	@Test
	void greatMerchantCallsAWanderingTrader() {
		ServerLevel level = level(6000);
		Villager merchant = great(level, PROFESSION.GREAT_MERCHANT_PROFESSION, PROFESSION.LEADER_PROFESSION);
		update(merchant);
		// With 6000, exactly one wandering trader appears and m_7809_ becomes 31.
		assertEquals(1, all(level, WanderingTrader.class).size());
		assertEquals(31, merchant.m_7809_());
	}

	@Test
	void greatMerchantInvestsEmeraldsInThePlayersNearbyUpToTen() {
		ServerLevel level = level(9000);
		Villager merchant = great(level, PROFESSION.GREAT_MERCHANT_PROFESSION, PROFESSION.LEADER_PROFESSION);
		// Eleven extra villagers at x = 5, z from 1/3 to 11/3; one emerald per villager would make
		// 11, so the stack of 10 shows the cap.
		for (int i = 1; i <= 11; i++) {
			villager(level, VillagerProfession.f_35585_, 5, 64, i / 3.0);
		}
		player(level, 4, 64, 0);
		update(merchant);
		ItemEntity emeralds = all(level, ItemEntity.class).get(0);
		assertSame(Items.f_42616_, emeralds.getItem().m_41720_());
		assertEquals(10, emeralds.getItem().m_41613_());
		// The emeralds drop at the player's x of 4.
		assertEquals(4, emeralds.m_20185_());
		assertEquals(13, merchant.m_7809_());
	}
}
