// Stand-in for Minecraft's net.minecraft.world.item.EnchantedBookItem: makes a book that holds an enchantment.
package net.minecraft.world.item;

import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem {
	public static ItemStack m_41161_(EnchantmentInstance enchantment) {
		ItemStack book = new ItemStack(Items.f_42690_);
		book.enchantment = enchantment;
		return book;
	}
}
