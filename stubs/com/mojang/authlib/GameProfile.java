// Stand-in for authlib's com.mojang.authlib.GameProfile: a plain type for a player's id and name.
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	public GameProfile(UUID id, String name) {
	}
}
