// Stand-in for Forge's net.minecraftforge.forge.event.lifecycle.GatherDataEvent: a data run for the client or not.
package net.minecraftforge.forge.event.lifecycle;

import net.minecraft.data.DataGenerator;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
	private final DataGenerator generator;
	private final boolean includeClient;

	public GatherDataEvent(DataGenerator generator, boolean includeClient) {
		this.generator = generator;
		this.includeClient = includeClient;
	}

	public DataGenerator getGenerator() {
		return generator;
	}

	public boolean includeClient() {
		return includeClient;
	}
}
