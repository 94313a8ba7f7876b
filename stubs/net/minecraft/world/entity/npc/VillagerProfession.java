// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerProfession: a named job, a Forge registry entry.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class VillagerProfession extends ForgeRegistryEntry<VillagerProfession> {
	/**
	 * Every profession here has no work place, requested items or work sound, where the game gives
	 * most professions a work place and sound.
	 */
	public static final VillagerProfession f_35585_ = new VillagerProfession("none", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35586_ = new VillagerProfession("armorer", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35587_ = new VillagerProfession("butcher", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35588_ = new VillagerProfession("cartographer", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35589_ = new VillagerProfession("cleric", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35590_ = new VillagerProfession("farmer", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35591_ = new VillagerProfession("fisherman", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35592_ = new VillagerProfession("fletcher", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35593_ = new VillagerProfession("leatherworker", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35594_ = new VillagerProfession("librarian", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35595_ = new VillagerProfession("mason", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35596_ = new VillagerProfession("nitwit", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35597_ = new VillagerProfession("shepherd", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35598_ = new VillagerProfession("toolsmith", null, ImmutableSet.of(), ImmutableSet.of(), null);
	public static final VillagerProfession f_35599_ = new VillagerProfession("weaponsmith", null, ImmutableSet.of(), ImmutableSet.of(), null);

	private final String name;

	/**
	 * Only the name is kept, and the other arguments are ignored, unlike the game.
	 */
	public VillagerProfession(String name, @Nullable PoiType jobPoiType, ImmutableSet<Item> requestedItems,
			ImmutableSet<Block> secondaryPoi, @Nullable SoundEvent workSound) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
