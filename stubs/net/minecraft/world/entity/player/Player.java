// Stand-in for Minecraft's net.minecraft.world.entity.player.Player: a held stack and experience.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	private ItemStack mainHandItem = ItemStack.f_41583_;
	public int totalExperience;

	protected Player(Level level, GameProfile gameProfile) {
		super(null, level);
	}

	public ItemStack m_21205_() {
		return mainHandItem;
	}

	public void setMainHandItem(ItemStack stack) {
		mainHandItem = stack;
	}

	/** The stand-in has no game modes: a player is in survival unless a subclass says otherwise. */
	public boolean m_7500_() {
		return false;
	}

	public void m_6756_(int experience) {
		totalExperience += experience;
	}
}
