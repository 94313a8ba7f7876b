/*
 * Checks the skills villagers use on their own when ticked by LoadedMod.update, and holds helpers
 * that MonsterSkillsTest and PaidServicesTest import. Each test builds a level with
 * LoadedMod.level, whose argument changes reaches, durations and amounts, puts a caster near the
 * origin and targets along x, ticks the caster, then reads the targets. Second halves change the
 * argument or remove a condition to show a bound, and the election tests read the outcome through
 * profession.
 */
package DradeDex.mods.ToBuyAndSell;

import static DradeDex.mods.ToBuyAndSell.LoadedMod.level;
import static DradeDex.mods.ToBuyAndSell.LoadedMod.update;
import static example.ForgeStart.add;
import static example.ForgeStart.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class VillagerSkillsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/**
	 * A fixed box from -1000 to 1000 on each axis, so every entity these tests place is found
	 * wherever it stands.
	 */
	static <T extends Entity> List<T> all(Level level, Class<T> type) {
		return level.m_45976_(type, new AABB(-1000, -1000, -1000, 1000, 1000, 1000));
	}

	/**
	 * Checks both numbers, naming the effect through its toString in each failure message.
	 */
	static void assertEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
		MobEffectInstance instance = entity.getActiveEffects().get(effect);
		assertEquals(duration, instance.getDuration(), effect + " duration");
		assertEquals(amplifier, instance.getAmplifier(), effect + " amplifier");
	}

	/**
	 * Height 64 and z 0 are fixed here and in golem, so x alone sets the distance from a caster at
	 * the origin.
	 */
	static Zombie zombie(Level level, double x) {
		return add(level, EntityType.f_20501_.m_20615_(level), x, 64, 0);
	}

	static IronGolem golem(Level level, double x) {
		return add(level, EntityType.f_20460_.m_20615_(level), x, 64, 0);
	}

	@Test
	void farmerAndWizardSpawnACatOnlyWhenNoneIsNear() {
		for (VillagerProfession profession : new VillagerProfession[] { VillagerProfession.f_35590_, PROFESSION.WIZARD_PROFESSION }) {
			ServerLevel level = level(511);
			// The villager stands at x 3 and the cat is expected on that same x.
			Villager villager = villager(level, profession, 3, 64, 0);
			update(villager);
			update(villager);
			List<Cat> cats = all(level, Cat.class);
			assertEquals(1, cats.size(), profession.toString());
			assertEquals(3, cats.get(0).m_20185_());
			// The cat type must lie between 0 and 9.
			assertTrue(cats.get(0).getCatType() >= 0 && cats.get(0).getCatType() < 10);
		}
	}

	@Test
	void clericThrowsAHealingPotionAtTheMostHurtVillagerNearby() {
		ServerLevel level = level(800);
		Villager cleric = villager(level, VillagerProfession.f_35589_, 0, 64, 0);
		villager(level, VillagerProfession.f_35590_, 3, 64, 0).m_21153_(15);
		// The villager at -3 is given the lower m_21153_ value, 10 against 15 at +3, and the
		// potion's x motion must be negative, so it goes to that one.
		villager(level, VillagerProfession.f_35590_, -3, 64, 0).m_21153_(10);
		update(cleric);
		ThrownPotion potion = all(level, ThrownPotion.class).get(0);
		assertSame(Items.f_42736_, potion.getItem().m_41720_());
		assertSame(Potions.f_43587_, potion.getItem().potion);
		assertTrue(potion.m_20184_().f_82479_ < 0, "thrown towards the villager at x = -3");
		// Exactly one sound, f_12553_, is played for the throw.
		assertEquals(List.of(SoundEvents.f_12553_), level.getPlayedSounds());

		// With the cleric alone in the level no villager qualifies, so nothing is thrown.
		ServerLevel healthy = level(800);
		update(villager(healthy, VillagerProfession.f_35589_, 0, 64, 0));
		assertTrue(all(healthy, ThrownPotion.class).isEmpty());
	}

	@Test
	void wizardAttacksTheMonstersInReach() {
		ServerLevel level = level(201);
		Villager wizard = villager(level, PROFESSION.WIZARD_PROFESSION, 0, 64, 0);
		Zombie near = zombie(level, 4);
		// Zombies at 4 and 6 bracket the reach that level(201) gives: only the one at 4 is hit.
		Zombie far = zombie(level, 6);
		// Silence does not stop the attack; it only keeps the sound out of the level's list.
		wizard.setSilent(true);
		update(wizard);
		assertEffect(near, MobEffects.f_19615_, 70, 0);
		assertEffect(near, MobEffects.f_19602_, 6, 0);
		assertTrue(far.getActiveEffects().isEmpty());
		assertTrue(level.getPlayedSounds().isEmpty(), "a silent wizard makes no sound");

		// level(301) reaches the zombie at 8 and raises the wither duration from 70 to 100.
		level = level(301);
		wizard = villager(level, PROFESSION.WIZARD_PROFESSION, 0, 64, 0);
		far = zombie(level, 8);
		update(wizard);
		assertEffect(far, MobEffects.f_19615_, 100, 0);
		assertEquals(List.of(SoundEvents.f_12553_), level.getPlayedSounds());
	}

	@Test
	void mechanicsRepairTheGolemsNearby() {
		for (VillagerProfession profession : new VillagerProfession[] { VillagerProfession.f_35586_, VillagerProfession.f_35598_,
				VillagerProfession.f_35599_ }) {
			ServerLevel level = level(200);
			IronGolem golem = golem(level, 4);
			// Golems at 4 and 5 bracket the reach at level(200); at level(1000) the instant_health
			// duration rises from 1 to 5.
			IronGolem far = golem(level, 5);
			update(villager(level, profession, 0, 64, 0));
			assertEffect(golem, MobEffects.f_19601_, 1, 0);
			assertTrue(far.getActiveEffects().isEmpty());

			level = level(1000);
			golem = golem(level, 4);
			update(villager(level, profession, 0, 64, 0));
			assertEffect(golem, MobEffects.f_19601_, 5, 0);
		}
	}

	@Test
	void merchantsRaiseTheCounterOfTheVillagersNearby() {
		for (VillagerProfession profession : new VillagerProfession[] { VillagerProfession.f_35587_, VillagerProfession.f_35593_,
				PROFESSION.LEADER_PROFESSION, PROFESSION.WOOD_CHOPPER_PROFESSION }) {
			ServerLevel level = level(3000);
			Villager merchant = villager(level, profession, 0, 64, 0);
			Villager near = villager(level, VillagerProfession.f_35590_, 2, 64, 0);
			// Neighbours at 2 and 3 bracket the reach at level(3000): the one at 2 gets the
			// merchant's own 40 and the one at 3 stays at 0.
			Villager middle = villager(level, VillagerProfession.f_35590_, 3, 64, 0);
			update(merchant);
			assertEquals(40, merchant.m_35303_());
			assertEquals(40, near.m_35303_());
			assertEquals(0, middle.m_35303_());

			level = level(15000);
			merchant = villager(level, profession, 0, 64, 0);
			middle = villager(level, VillagerProfession.f_35590_, 3, 64, 0);
			update(merchant);
			assertEquals(200, merchant.m_35303_());
			// At level(15000) the reach covers 3, and the counter at that distance is 160 against
			// the merchant's 200.
			assertEquals(160, middle.m_35303_());
		}
	}

	@Test
	void guildmasterTeachesVillagersWithLessThanHalfItsXp() {
		ServerLevel level = level(5000);
		Villager teacher = villager(level, PROFESSION.GUILDMASTER_PROFESSION, 0, 64, 0);
		teacher.m_35546_(10);
		Villager student = villager(level, VillagerProfession.f_35590_, 1, 64, 0);
		student.m_35546_(4);
		Villager halfway = villager(level, VillagerProfession.f_35590_, 2, 64, 0);
		halfway.m_35546_(5);
		Villager nitwit = villager(level, VillagerProfession.f_35596_, 3, 64, 0);
		// With the teacher set to 10, half is 5: the student set to 4 is below it and reads 6
		// afterwards, the one set to exactly 5 stays at 5, the f_35596_ villager stays at 0, and
		// the teacher ends at 12.
		update(teacher);
		assertEquals(6, student.m_7809_());
		assertEquals(5, halfway.m_7809_());
		assertEquals(0, nitwit.m_7809_());
		assertEquals(12, teacher.m_7809_());

		ServerLevel unskilled = level(5000);
		Villager untaught = villager(unskilled, VillagerProfession.f_35590_, 1, 64, 0);
		// A guildmaster whose m_35546_ value was never set teaches nobody.
		update(villager(unskilled, PROFESSION.GUILDMASTER_PROFESSION, 0, 64, 0));
		assertEquals(0, untaught.m_7809_());
	}

	@Test
	void electricianUpgradesTheGolemsNearbyForFourXpEach() {
		ServerLevel level = level(3000);
		Villager electrician = villager(level, PROFESSION.ELECTRICIAN_PROFESSION, 0, 64, 0);
		IronGolem golem = golem(level, 4);
		// Both golems, at 4 and -4, are in reach, which gives the 8 experience at 4 per golem.
		golem(level, -4);
		update(electrician);
		assertEffect(golem, MobEffects.f_19600_, 175, 1);
		assertEffect(golem, MobEffects.f_19596_, 175, 1);
		assertEquals(8, electrician.m_7809_());
	}

	@Test
	void skillsRunOnlyOnTheServer() {
		// A Level that is not a ServerLevel, so the f_35590_ villager spawns no cat.
		Level level = new Level(LoadedMod.fixed(0));
		Villager farmer = villager(level, VillagerProfession.f_35590_, 0, 64, 0);
		update(farmer);
		assertTrue(all(level, Cat.class).isEmpty());
	}

	/** Wizards, who support the great wizard, 40 blocks away. */
	static void wizardSupporters(Level level, int count) {
		for (int i = 0; i < count; i++) {
			// z takes the loop index, so the supporters stand side by side instead of on one spot.
			villager(level, PROFESSION.WIZARD_PROFESSION, 40, 64, i);
		}
	}

	static VillagerProfession profession(Villager villager) {
		return villager.m_7141_().m_35571_();
	}

	@Test
	void electionKeepsASupportedGreatVillagerAndDemotesOneWithTooFewSupporters() {
		ServerLevel level = level(1);
		// Five supporters keep the great wizard; four are too few and it becomes f_35585_.
		wizardSupporters(level, 5);
		Villager kept = villager(level, PROFESSION.GREAT_WIZARD_PROFESSION, 0, 64, 0);
		update(kept);
		assertSame(PROFESSION.GREAT_WIZARD_PROFESSION, profession(kept));

		level = level(1);
		wizardSupporters(level, 4);
		Villager demoted = villager(level, PROFESSION.GREAT_WIZARD_PROFESSION, 0, 64, 0);
		update(demoted);
		assertSame(VillagerProfession.f_35585_, profession(demoted));
	}

	@Test
	void electionKeepsTheGreatVillagerWithMoreXpAndDemotesOtherGreatProfessions() {
		ServerLevel level = level(1);
		wizardSupporters(level, 5);
		Villager junior = villager(level, PROFESSION.GREAT_WIZARD_PROFESSION, 0, 64, 0);
		Villager senior = villager(level, PROFESSION.GREAT_WIZARD_PROFESSION, 1, 64, 0);
		senior.m_35546_(50);
		Villager prophet = villager(level, PROFESSION.GREAT_PROPHET_PROFESSION, 2, 64, 0);
		// Only the junior is ticked, yet the election settles all three: the senior set to 50
		// keeps its rank, and the junior and the prophet become f_35585_.
		update(junior);
		assertSame(VillagerProfession.f_35585_, profession(junior));
		assertSame(PROFESSION.GREAT_WIZARD_PROFESSION, profession(senior));
		assertSame(VillagerProfession.f_35585_, profession(prophet));
	}

	@Test
	void aCloseElectionDemotesEveryGreatVillager() {
		// Each pair is wizard supporters at x 40 and f_35589_ supporters at x -40; only {4, 6} is
		// expected to keep the prophet.
		for (int[] supporters : new int[][] { { 4, 5 }, { 4, 6 }, { 5, 4 } }) {
			int clerics = supporters[1];
			ServerLevel level = level(1);
			wizardSupporters(level, supporters[0]);
			for (int i = 0; i < clerics; i++) {
				villager(level, VillagerProfession.f_35589_, -40, 64, i);
			}
			Villager wizard = villager(level, PROFESSION.GREAT_WIZARD_PROFESSION, 0, 64, 0);
			Villager prophet = villager(level, PROFESSION.GREAT_PROPHET_PROFESSION, 1, 64, 0);
			update(wizard);
			// 6 points to 7, either way round, is too close and demotes both; 6 to 8 leaves the prophet.
			assertSame(VillagerProfession.f_35585_, profession(wizard));
			assertSame(clerics == 6 ? PROFESSION.GREAT_PROPHET_PROFESSION : VillagerProfession.f_35585_, profession(prophet));
		}
	}
}
