package DradeDex.mods.ToBuyAndSell;

import static org.junit.jupiter.api.Assertions.assertFalse;

import example.ForgeStart;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** In a JVM of its own, so that no client run has used up the translations first. */
class TranslationServerRunTest {
	@Test
	void aRunThatIsNotForTheClientWritesNoTranslations(@TempDir Path folder) throws Exception {
		LoadedMod.load();
		assertFalse(Files.exists(ForgeStart.gatherData(folder, false)));
	}
}
