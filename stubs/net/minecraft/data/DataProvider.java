// Stand-in for Minecraft's net.minecraft.data.DataProvider: one thing a data run writes.
package net.minecraft.data;

import java.io.IOException;

public interface DataProvider {
	void m_6865_() throws IOException;
}
