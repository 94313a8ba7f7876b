// Stand-in for Minecraft's net.minecraft.server.MinecraftServer: a plain type; no server runs here.
package net.minecraft.server;

public class MinecraftServer {
}
