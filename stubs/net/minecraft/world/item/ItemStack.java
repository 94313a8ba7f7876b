// Stand-in for Minecraft's net.minecraft.world.item.ItemStack: an item and a count, with the potion or
// enchantment that the game keeps in the stack's tag.
package net.minecraft.world.item;

import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);

	private final Item item;
	private int count;
	public Potion potion;
	public EnchantmentInstance enchantment;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.m_5456_();
		this.count = count;
	}

	public Item m_41720_() {
		return item;
	}

	public int m_41613_() {
		return count;
	}

	public void m_41774_(int amount) {
		count -= amount;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	/**
	 * Copying an empty stack gives a new stack here, where the game returns the shared empty
	 * stack.
	 */
	public ItemStack m_41777_() {
		ItemStack copy = new ItemStack(item, count);
		copy.potion = potion;
		copy.enchantment = enchantment;
		return copy;
	}

	@Override
	public String toString() {
		return count + " " + item + (potion != null ? " of " + potion : "")
				+ (enchantment != null ? " of " + enchantment.enchantment + " " + enchantment.level : "");
	}
}
