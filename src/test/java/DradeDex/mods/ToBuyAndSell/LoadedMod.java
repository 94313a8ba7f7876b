package DradeDex.mods.ToBuyAndSell;

import com.mojang.authlib.GameProfile;

import example.ForgeStart;

import java.util.Random;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Loads the mod once per test JVM the way the example start does, and builds small worlds for it.
 */
final class LoadedMod {
	static IForgeRegistry<PoiType> pois;
	static IForgeRegistry<VillagerProfession> professions;

	private LoadedMod() {
	}

	static synchronized void load() throws Exception {
		if (pois == null) {
			ForgeStart.constructMod();
			pois = ForgeStart.register(PoiType.class);
			professions = ForgeStart.register(VillagerProfession.class);
		}
	}

	/** A Random that always draws this number from nextInt(), which chooses the skills that fire. */
	static Random fixed(int number) {
		return new Random(7) {
			@Override
			public int nextInt() {
				return number;
			}
		};
	}

	static ServerLevel level(int number) {
		return new ServerLevel(fixed(number));
	}

	static void update(LivingEntity entity) {
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(entity));
	}

	static ServerPlayer player(ServerLevel level, double x, double y, double z) {
		return ForgeStart.add(level, new ServerPlayer(null, level, new GameProfile(UUID.randomUUID(), "Tester")), x, y, z);
	}
}
