// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: named constants.
package net.minecraft.world.item.enchantment;

public class Enchantments {
	/**
	 * Each is only a name equal to its field, with no rarity, category, slots or registration,
	 * unlike the game's enchantments.
	 */
	public static final Enchantment f_44952_ = new Enchantment("f_44952_");
	public static final Enchantment f_44959_ = new Enchantment("f_44959_");
	public static final Enchantment f_44965_ = new Enchantment("f_44965_");
	public static final Enchantment f_44966_ = new Enchantment("f_44966_");
	public static final Enchantment f_44967_ = new Enchantment("f_44967_");
	public static final Enchantment f_44968_ = new Enchantment("f_44968_");
	public static final Enchantment f_44969_ = new Enchantment("f_44969_");
	public static final Enchantment f_44970_ = new Enchantment("f_44970_");
	public static final Enchantment f_44971_ = new Enchantment("f_44971_");
	public static final Enchantment f_44972_ = new Enchantment("f_44972_");
	public static final Enchantment f_44977_ = new Enchantment("f_44977_");
	public static final Enchantment f_44980_ = new Enchantment("f_44980_");
	public static final Enchantment f_44985_ = new Enchantment("f_44985_");
	public static final Enchantment f_44986_ = new Enchantment("f_44986_");
	public static final Enchantment f_44987_ = new Enchantment("f_44987_");
	public static final Enchantment f_44988_ = new Enchantment("f_44988_");
	public static final Enchantment f_44989_ = new Enchantment("f_44989_");
	public static final Enchantment f_44990_ = new Enchantment("f_44990_");
}
