// Stand-in for Minecraft's net.minecraft.world.entity.npc.Villager: villager data, xp, an unhappy counter,
// and the static food points and wanted items.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * This class extends Mob directly, where the game's Villager extends AbstractVillager.
 */
public class Villager extends Mob {
	public static final ImmutableMap<Item, Integer> FOOD_POINTS = ImmutableMap.of(Items.f_42406_, 4, Items.f_42620_, 1,
			Items.f_42619_, 1, Items.f_42732_, 1);
	private static final ImmutableSet<Item> WANTED_ITEMS = ImmutableSet.of(Items.f_42406_, Items.f_42620_, Items.f_42619_,
			Items.f_42405_, Items.f_42404_, Items.f_42732_, Items.f_42733_);

	/**
	 * Holds no villager type, which the game's data also carries.
	 */
	private VillagerData villagerData = new VillagerData(VillagerProfession.f_35585_, 1);
	private int villagerXp;
	private int unhappyCounter;

	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	public VillagerData m_7141_() {
		return villagerData;
	}

	public void m_141967_(VillagerData villagerData) {
		this.villagerData = villagerData;
	}

	public int m_7809_() {
		return villagerXp;
	}

	public void m_35546_(int villagerXp) {
		this.villagerXp = villagerXp;
	}

	public int m_35303_() {
		return unhappyCounter;
	}

	public void m_35319_(int unhappyCounter) {
		this.unhappyCounter = unhappyCounter;
	}
}
