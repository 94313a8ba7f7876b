// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiType: a named work place, a Forge registry entry.
package net.minecraft.world.entity.ai.village.poi;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class PoiType extends ForgeRegistryEntry<PoiType> {
	private final String name;

	/**
	 * Stores only the name, dropping the states, tickets and range the game keeps.
	 */
	public PoiType(String name, Set<BlockState> matchingStates, int maxTickets, int validRange) {
		this.name = name;
	}

	public static Set<BlockState> m_27372_(Block block) {
		return ImmutableSet.of(block.defaultBlockState());
	}

	@Override
	public String toString() {
		return name;
	}
}
