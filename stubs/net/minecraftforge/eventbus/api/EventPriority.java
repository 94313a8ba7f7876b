// Stand-in for Forge's net.minecraftforge.eventbus.api.EventPriority: the priority a listener is added with.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	NORMAL
}
