// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: named constants.
package net.minecraft.sounds;

/**
 * Each sound is named after its field, with no resource location, and nothing is registered as in
 * Minecraft.
 */
public class SoundEvents {
	public static final SoundEvent f_11667_ = new SoundEvent("f_11667_");
	public static final SoundEvent f_11671_ = new SoundEvent("f_11671_");
	public static final SoundEvent f_11871_ = new SoundEvent("f_11871_");
	public static final SoundEvent f_11993_ = new SoundEvent("f_11993_");
	public static final SoundEvent f_12089_ = new SoundEvent("f_12089_");
	public static final SoundEvent f_12170_ = new SoundEvent("f_12170_");
	public static final SoundEvent f_12424_ = new SoundEvent("f_12424_");
	public static final SoundEvent f_12442_ = new SoundEvent("f_12442_");
	public static final SoundEvent f_12456_ = new SoundEvent("f_12456_");
	public static final SoundEvent f_12508_ = new SoundEvent("f_12508_");
	public static final SoundEvent f_12510_ = new SoundEvent("f_12510_");
	public static final SoundEvent f_12553_ = new SoundEvent("f_12553_");
	public static final SoundEvent f_12566_ = new SoundEvent("f_12566_");
	public static final SoundEvent f_12630_ = new SoundEvent("f_12630_");
	public static final SoundEvent f_12634_ = new SoundEvent("f_12634_");
}
