// Stand-in for Minecraft's net.minecraft.core.Registry: the item registry, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Registry<T> implements Iterable<T> {
	public static final Registry<Item> f_122827_ = new Registry<>();

	static {
		// Every item is listed, whichever of Items and Blocks was touched first.
		try {
			Class.forName(Items.class.getName());
			Class.forName(Blocks.class.getName());
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final List<T> values = new ArrayList<>();

	public <V extends T> V register(V value) {
		values.add(value);
		return value;
	}

	@Override
	public Iterator<T> iterator() {
		return values.iterator();
	}
}
