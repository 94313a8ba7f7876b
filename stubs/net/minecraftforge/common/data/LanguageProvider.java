// Stand-in for Forge's net.minecraftforge.common.data.LanguageProvider: when it is run, collects the
// translations that addTranslations() gives and writes them to assets/<modid>/lang/<locale>.json under the
// generator's folder.
package net.minecraftforge.common.data;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final DataGenerator generator;
	private final String modid;
	private final String locale;

	public LanguageProvider(DataGenerator generator, String modid, String locale) {
		this.generator = generator;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public void m_6865_() throws IOException {
		addTranslations();
		if (!data.isEmpty()) {
			Path file = generator.m_123916_().resolve("assets/" + modid + "/lang/" + locale + ".json");
			Files.createDirectories(file.getParent());
			Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(data));
		}
	}

	/**
	 * A repeated key silently replaces the earlier value in this stub, unlike Forge, which throws
	 * on a duplicate translation key.
	 */
	public void add(String key, String value) {
		data.put(key, value);
	}
}
