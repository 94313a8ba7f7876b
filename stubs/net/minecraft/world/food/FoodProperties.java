// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: how much an eaten item feeds.
package net.minecraft.world.food;

public class FoodProperties {
	private final int nutrition;

	public FoodProperties(int nutrition) {
		this.nutrition = nutrition;
	}

	public int m_38745_() {
		return nutrition;
	}
}
