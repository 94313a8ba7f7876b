// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the level on the server side.
package net.minecraft.server.level;

import java.util.Random;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public ServerLevel(Random random) {
		super(random);
	}
}
