// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: the entries of one type, by registry name.
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void register(V value);

	Collection<V> getValues();

	Class<V> getRegistrySuperType();
}
