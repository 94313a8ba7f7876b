/*
 * A ServerPlayer subclass that adds no state or behaviour; its only constructor passes the server,
 * level and profile straight to ServerPlayer.
 */
package DradeDex.mods.ToBuyAndSell.village;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class Tamer extends ServerPlayer {

	/**
	 * Instantiates a new tamer.
	 */
	public Tamer(MinecraftServer minecraftserver, ServerLevel serverlevel, GameProfile gameprofile) {
		super(minecraftserver, serverlevel, gameprofile);
	}

}
