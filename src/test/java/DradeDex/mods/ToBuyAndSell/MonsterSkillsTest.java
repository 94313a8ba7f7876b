/*
 * Checks what hostile casters do when ticked: called places the caster at x 0, height 64, z 0
 * before ticking it and collecting results through VillagerSkillsTest.all. Each test builds its
 * own level with LoadedMod.level, whose argument changes the outcome, after load in @BeforeAll has
 * set up the mod. A kind without a skill, or a plain Level, is expected to end with the caster as
 * the only entity.
 */
package DradeDex.mods.ToBuyAndSell;

import static DradeDex.mods.ToBuyAndSell.LoadedMod.level;
import static DradeDex.mods.ToBuyAndSell.LoadedMod.update;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.all;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.assertEffect;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.golem;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.zombie;
import static example.ForgeStart.add;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MonsterSkillsTest {
	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	/** Ticks the caster twice and returns the entities of the kind it calls, found anywhere. */
	private static <T extends Entity> List<T> called(Level level, Monster caster, Class<T> kind) {
		add(level, caster, 0, 64, 0);
		update(caster);
		update(caster);
		return all(level, kind);
	}

	@Test
	void witchCallsAZombieOnlyWhenNoneIsNear() {
		ServerLevel level = level(1000);
		List<Zombie> zombies = called(level, EntityType.f_20495_.m_20615_(level), Zombie.class);
		assertEquals(1, zombies.size());
		// The called zombie is expected at the caster's own x of 0.
		assertEquals(0, zombies.get(0).m_20185_());

		ServerLevel guarded = level(1000);
		// A zombie 8 blocks away already counts as near, so the single zombie found is that one
		// and none is called.
		zombie(guarded, 8);
		assertEquals(1, called(guarded, EntityType.f_20495_.m_20615_(guarded), Zombie.class).size());
	}

	@Test
	void witchCorrodesTheGolemsNearby() {
		ServerLevel level = level(600);
		IronGolem golem = golem(level, 8);
		// Golems at 8 and 9 bracket the reach: only the one at 8 gets the wither and
		// instant_damage effects.
		IronGolem far = golem(level, 9);
		called(level, EntityType.f_20495_.m_20615_(level), Zombie.class);
		assertEffect(golem, MobEffects.f_19615_, 200, 1);
		assertEffect(golem, MobEffects.f_19602_, 8, 0);
		assertTrue(far.getActiveEffects().isEmpty());
	}

	@Test
	void evokerCallsAWitch() {
		ServerLevel level = level(1500);
		assertEquals(1, called(level, new Evoker(null, level), Witch.class).size());
	}

	@Test
	void illusionerCallsASkeleton() {
		ServerLevel level = level(1000);
		assertEquals(1, called(level, new Illusioner(null, level), Skeleton.class).size());
	}

	@Test
	void ravagerCallsAnEnderman() {
		ServerLevel level = level(2000);
		assertEquals(1, called(level, new Ravager(null, level), EnderMan.class).size());
	}

	@Test
	void skillsBelongToTheirKindAndRunOnlyOnTheServer() {
		ServerLevel level = level(0);
		assertEquals(1, called(level, EntityType.f_20501_.m_20615_(level), Entity.class).size());

		// A Level rather than a ServerLevel, so the ravager's call does nothing and the count
		// holds just the ravager.
		Level offServer = new Level(LoadedMod.fixed(0));
		assertEquals(1, called(offServer, new Ravager(null, offServer), Entity.class).size());
	}
}
