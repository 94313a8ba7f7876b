// Stand-in for Minecraft's net.minecraft.world.item.Item: a named item, food when it has FoodProperties.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	private final String name;
	@Nullable private final FoodProperties foodProperties;

	/**
	 * Built from name and food; the game uses Item.Properties.
	 */
	public Item(String name, @Nullable FoodProperties foodProperties) {
		this.name = name;
		this.foodProperties = foodProperties;
	}

	@Override
	public Item m_5456_() {
		return this;
	}

	public boolean m_41472_() {
		return foodProperties != null;
	}

	@Nullable
	public FoodProperties m_41473_() {
		return foodProperties;
	}

	@Override
	public String toString() {
		return name;
	}
}
