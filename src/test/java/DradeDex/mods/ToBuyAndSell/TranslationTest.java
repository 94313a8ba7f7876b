/*
 * Runs the client data generation into a temporary folder through ForgeStart.gatherData, parses
 * the written JSON with Gson into a map and checks its size and four entries. At four keys each,
 * 56 means 14 professions; the keys show villager and zombie_villager forms, with and without the
 * tobuyandsell part.
 */
package DradeDex.mods.ToBuyAndSell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.Gson;

import example.ForgeStart;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TranslationTest {
	@Test
	void aClientRunWritesFourKeysForEachProfession(@TempDir Path folder) throws Exception {
		LoadedMod.load();
		Map<?, ?> translations = new Gson().fromJson(Files.readString(ForgeStart.gatherData(folder, true)), Map.class);
		assertEquals(56, translations.size());
		assertEquals("Wood Chopper", translations.get("entity.minecraft.villager.wood_chopper"));
		assertEquals("Great Prophet", translations.get("entity.minecraft.villager.tobuyandsell.great_prophet"));
		assertEquals("Zombie Guildmaster", translations.get("entity.minecraft.zombie_villager.guildmaster"));
		assertEquals("Zombie Wood Chopper", translations.get("entity.minecraft.zombie_villager.tobuyandsell.wood_chopper"));
	}
}
