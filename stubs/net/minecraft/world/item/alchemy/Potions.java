// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: named constants.
package net.minecraft.world.item.alchemy;

public class Potions {
	/**
	 * Not registered; each bears its field's name.
	 */
	public static final Potion f_43587_ = new Potion("f_43587_");
	public static final Potion f_43589_ = new Potion("f_43589_");
	public static final Potion f_43592_ = new Potion("f_43592_");
	public static final Potion f_43595_ = new Potion("f_43595_");
	public static final Potion f_43610_ = new Potion("f_43610_");
	public static final Potion f_43623_ = new Potion("f_43623_");
}
