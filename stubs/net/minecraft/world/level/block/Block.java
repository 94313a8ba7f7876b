// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a named block with one state and its item.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
	private final Item item;
	private final BlockState defaultBlockState = new BlockState(this);

	public Block(String name) {
		item = Registry.f_122827_.register(new Item(name, null));
	}

	@Override
	public Item m_5456_() {
		return item;
	}

	public BlockState defaultBlockState() {
		return defaultBlockState;
	}
}
