/*
 * Offers the item a player holds to paid villager services. tick does nothing off the server.
 * Otherwise it reads the stack from player.m_21205_() once and gives it, with the player and
 * villager, to each PaidFunction in FUNCTIONS, running tick on every entry whose canStart accepts.
 */
package DradeDex.mods.ToBuyAndSell.village;

import DradeDex.mods.ToBuyAndSell.PROFESSION;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.AttackAllMonsterByClericAndWizard;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.ConversionOfTheWitchToVillager;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.EducationNitwit;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.KillRareMonstersByWizard;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.KillSpiritsThroughPrayerByCleric;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.KillUndeadByWizard;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.PaidFunction;
import DradeDex.mods.ToBuyAndSell.village.paidFunctions.SellSeedsAndAgriculturalProducts;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public final class VillagerPaidFunctionsManager {

	/**
	 * Checked in insertion order on each call and filled once by the static block.
	 * AttackAllMonsterByClericAndWizard appears twice, once with each of two professions.
	 */
	private final static List<PaidFunction> FUNCTIONS = new ArrayList<>();

	static {

		FUNCTIONS.add(new ConversionOfTheWitchToVillager(VillagerProfession.f_35589_, Items.f_42153_, 4));
		FUNCTIONS.add(new KillSpiritsThroughPrayerByCleric(VillagerProfession.f_35589_, Items.f_41854_, 4));
		FUNCTIONS.add(new KillUndeadByWizard(PROFESSION.WIZARD_PROFESSION, Items.f_41854_, 4));
		FUNCTIONS.add(new KillRareMonstersByWizard(PROFESSION.WIZARD_PROFESSION, Items.f_41999_, 4));
		FUNCTIONS.add(new AttackAllMonsterByClericAndWizard(VillagerProfession.f_35589_, Items.f_41912_, 4));
		FUNCTIONS.add(new AttackAllMonsterByClericAndWizard(PROFESSION.WIZARD_PROFESSION, Items.f_41912_, 4));
		FUNCTIONS.add(new EducationNitwit(PROFESSION.GUILDMASTER_PROFESSION, Items.f_42517_, 4));
		FUNCTIONS.add(new SellSeedsAndAgriculturalProducts(VillagerProfession.f_35590_, Items.f_42405_, 32));

	}

	private VillagerPaidFunctionsManager() {
	}

	public static void tick(Player player, Villager villager) {

		Level level = villager.m_183503_();

		if (!(level instanceof ServerLevel)) {
			return;
		}

		// The same stack object goes to every entry, so any change an earlier function makes to it
		// is seen by later canStart checks in this call. More than one function may run per call.
		ItemStack itemStack = player.m_21205_();

		for (PaidFunction function : FUNCTIONS) {
			if (function.canStart(player, itemStack, villager)) {
				function.tick(player, itemStack, villager);
			}
		}
	}

}
