/*
 * Checks the services villagers sell when a player hands them a stack. villagerNearAPlayer resets
 * the shared level and player fields, with the villager at the origin and the player 2 blocks
 * along z, so it must run before pay, which reads them. pay wraps the items in a stack, passes it
 * through ForgeStart.interact and returns that same stack, so its count shows what was taken. A
 * service that takes a payment is expected to give the player and the casters the same experience
 * and to act on entities within its reach.
 */
package DradeDex.mods.ToBuyAndSell;

import static DradeDex.mods.ToBuyAndSell.LoadedMod.level;
import static DradeDex.mods.ToBuyAndSell.LoadedMod.player;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.all;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.assertEffect;
import static DradeDex.mods.ToBuyAndSell.VillagerSkillsTest.zombie;
import static example.ForgeStart.add;
import static example.ForgeStart.interact;
import static example.ForgeStart.villager;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PaidServicesTest {
	private ServerLevel level;
	private ServerPlayer player;

	@BeforeAll
	static void load() throws Exception {
		LoadedMod.load();
	}

	private ItemStack pay(Villager villager, Item item, int count) {
		ItemStack held = new ItemStack(item, count);
		interact(player, villager, held);
		return held;
	}

	private Villager villagerNearAPlayer(VillagerProfession profession) {
		level = level(0);
		player = player(level, 0, 64, 2);
		return villager(level, profession, 0, 64, 0);
	}

	@Test
	void clericConvertsTheWitchNearbyForFourOfItsItem() {
		Villager cleric = villagerNearAPlayer(VillagerProfession.f_35589_);
		Witch witch = add(level, EntityType.f_20495_.m_20615_(level), 6, 64, 0);
		// Five items offered and one expected back, so a conversion uses exactly four and leaves
		// the spare in hand.
		ItemStack held = pay(cleric, Items.f_42153_, 5);
		// m_6084_ checks the level's entity list, so false means the witch was taken out of the
		// level.
		assertFalse(witch.m_6084_());
		assertEquals(1, held.m_41613_());
		assertEquals(20, player.totalExperience);
		assertEquals(20, cleric.m_7809_());
		assertEquals(2, all(level, Villager.class).size());
	}

	@Test
	void tooSmallAStackOrAnotherServicesItemBuysNothing() {
		Villager cleric = villagerNearAPlayer(VillagerProfession.f_35589_);
		Witch witch = add(level, EntityType.f_20495_.m_20615_(level), 6, 64, 0);
		ItemStack tooFew = pay(cleric, Items.f_42153_, 3);
		// Four of f_41854_ pay the cleric's prayer in the next test, but with only a witch in
		// reach nothing is taken here.
		ItemStack wrongItem = pay(cleric, Items.f_41854_, 4);
		assertTrue(witch.m_6084_());
		assertEquals(3, tooFew.m_41613_());
		assertEquals(4, wrongItem.m_41613_());
		assertEquals(0, player.totalExperience);
	}

	@Test
	void clericsPrayAgainstSpiritsWithAReachThatGrowsWithTheClericsNearby() {
		Villager cleric = villagerNearAPlayer(VillagerProfession.f_35589_);
		Villager second = villager(level, VillagerProfession.f_35589_, 5, 64, 0);
		Blaze blaze = add(level, new Blaze(null, level), 22, 64, 0);
		WitherBoss wither = add(level, new WitherBoss(null, level), -22, 64, 0);
		// The blaze at +22 and the wither boss at -22 lie exactly at the reach, so the reach is
		// inclusive and applies on both sides of the cleric.
		ItemStack held = pay(cleric, Items.f_41854_, 4);
		// two clerics in the box, counted from 1: reach 10 + 3 * 4 = 22
		assertEffect(blaze, MobEffects.f_19615_, 160, 3);
		assertEffect(blaze, MobEffects.f_19602_, 6, 0);
		assertEffect(wither, MobEffects.f_19601_, 18, 0);
		assertEquals(0, held.m_41613_());
		// The 9 experience is paid to the player and to both clerics, including the second one
		// that was not paid.
		assertEquals(9, player.totalExperience);
		assertEquals(9, cleric.m_7809_());
		assertEquals(9, second.m_7809_());
	}

	@Test
	void wizardKillsTheUndeadNearby() {
		Villager wizard = villagerNearAPlayer(PROFESSION.WIZARD_PROFESSION);
		// Zombies at 36 and 37 bracket the wizard's reach for these targets: only the one at 36 is
		// hit.
		Zombie zombie = zombie(level, 36);
		Zombie far = zombie(level, 37);
		ItemStack held = pay(wizard, Items.f_41854_, 4);
		assertEffect(zombie, MobEffects.f_19615_, 140, 2);
		assertEffect(zombie, MobEffects.f_19601_, 6, 0);
		assertTrue(far.getActiveEffects().isEmpty());
		assertEquals(0, held.m_41613_());
		assertEquals(1, player.totalExperience);
		assertEquals(1, wizard.m_7809_());
	}

	@Test
	void wizardKillsTheRareMonstersNearbyByTheirWeight() {
		Villager wizard = villagerNearAPlayer(PROFESSION.WIZARD_PROFESSION);
		EnderMan enderman = add(level, EntityType.f_20566_.m_20615_(level), 30, 64, 0);
		add(level, new Creeper(null, level), -30, 64, 0);
		// An enderman and a creeper both stand 30 blocks away; the 8 experience is for the whole
		// service, while only the enderman's effect is checked.
		ItemStack held = pay(wizard, Items.f_41999_, 4);
		assertEffect(enderman, MobEffects.f_19615_, 140, 2);
		assertEquals(0, held.m_41613_());
		assertEquals(8, player.totalExperience);
		assertEquals(8, wizard.m_7809_());
	}

	@Test
	void clericsAndWizardsAttackEveryMonsterNearby() {
		for (VillagerProfession profession : new VillagerProfession[] { VillagerProfession.f_35589_, PROFESSION.WIZARD_PROFESSION }) {
			Villager caster = villagerNearAPlayer(profession);
			// A f_35589_ helper 5 blocks along z stands with either caster; both casters are
			// expected to produce the same effects and pay it the same 1 experience.
			Villager helper = villager(level, VillagerProfession.f_35589_, 0, 64, 5);
			Zombie zombie = zombie(level, 24);
			ItemStack held = pay(caster, Items.f_41912_, 4);
			assertEffect(zombie, MobEffects.f_19615_, 145, 3);
			assertEffect(zombie, MobEffects.f_19602_, 7, 0);
			assertEquals(0, held.m_41613_());
			assertEquals(1, player.totalExperience);
			assertEquals(1, caster.m_7809_());
			assertEquals(1, helper.m_7809_());
		}
	}

	@Test
	void guildmasterEducatesOneNitwitNearby() {
		Villager guildmaster = villagerNearAPlayer(PROFESSION.GUILDMASTER_PROFESSION);
		Villager first = villager(level, VillagerProfession.f_35596_, 5, 64, 0);
		Villager second = villager(level, VillagerProfession.f_35596_, -5, 64, 0);
		ItemStack held = pay(guildmaster, Items.f_42517_, 4);
		// Of two f_35596_ villagers at 5 and -5, only the one at 5 changes to f_35585_; the other
		// keeps its profession.
		assertSame(VillagerProfession.f_35585_, first.m_7141_().m_35571_());
		assertSame(VillagerProfession.f_35596_, second.m_7141_().m_35571_());
		assertEquals(0, held.m_41613_());
		assertEquals(10, player.totalExperience);
		assertEquals(10, guildmaster.m_7809_());
	}

	@Test
	void farmerBuysSeedsAndFarmProductsForAnEmerald() {
		for (Item item : new Item[] { Items.f_42404_, Items.f_42733_, Items.f_42405_, Items.f_42732_, Items.f_42620_ }) {
			Villager farmer = villagerNearAPlayer(VillagerProfession.f_35590_);
			// 33 offered and 1 expected back, so each of these five items buys one emerald for 32.
			ItemStack held = pay(farmer, item, 33);
			ItemEntity emerald = all(level, ItemEntity.class).get(0);
			assertSame(Items.f_42616_, emerald.getItem().m_41720_());
			// The emerald is expected at z 2, where the player stands.
			assertEquals(2, emerald.m_20189_());
			assertEquals(1, held.m_41613_(), item.toString());
			assertEquals(10, player.totalExperience);
			assertEquals(10, farmer.m_7809_());
		}
		Villager farmer = villagerNearAPlayer(VillagerProfession.f_35590_);
		// 32 of f_42406_ and 32 of the f_50111_ block's item are refused: both stacks stay whole
		// and no item entity appears.
		assertEquals(32, pay(farmer, Items.f_42406_, 32).m_41613_());
		assertEquals(32, pay(farmer, Blocks.f_50111_.m_5456_(), 32).m_41613_());
		assertTrue(all(level, ItemEntity.class).isEmpty());
	}
}
