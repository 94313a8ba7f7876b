// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: a named sound.
package net.minecraft.sounds;

public class SoundEvent {
	private final String name;

	public SoundEvent(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
