/*
 * Drives the mod through loading and a short play session in one process. main constructs the mod
 * and subscribes its annotated classes, then posts registry events for PoiType and
 * VillagerProfession and prints what they hold. It then runs data generation, prints one sample
 * offer per trade listing, and builds a world that it ticks and interacts with. The static helpers
 * constructMod, register, add, villager, interact and tick are shared with the tests, which call
 * them in the same order main does: constructMod first, then register. All entity state lives in
 * the Level: add places entities there, tick posts an update for each living one, and describe
 * snapshots them so printChanges can show what a phase changed.
 */
package example;

import DradeDex.mods.ToBuyAndSell.PROFESSION;
import DradeDex.mods.ToBuyAndSell.ToBuyAndSell;

import com.mojang.authlib.GameProfile;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.data.DataGenerator;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Illusioner;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Does Forge's part for the mod on the stand-in host of stubs/: constructs the mod, posts its
 * registry, data and game events, and prints what they did.
 */
public final class ForgeStart {
	/**
	 * Number of tick passes runWorld makes before its first comparison; each pass posts one update
	 * per living entity, so the work grows with TICKS times the entity count.
	 */
	private static final int TICKS = 30000;

	public static void main(String[] args) throws Exception {
		constructMod();
		// register hands back the registry the mod's handlers filled during the post, so this
		// lists exactly what the mod registered for the type.
		for (PoiType poi : register(PoiType.class).getValues()) {
			System.out.println("PoiType " + poi.getRegistryName());
		}
		for (VillagerProfession profession : register(VillagerProfession.class).getValues()) {
			System.out.println("VillagerProfession " + profession.getRegistryName());
		}
		// Only the returned path is printed, not what was written; gatherData builds that path
		// whether or not the file exists.
		System.out.println("Wrote " + gatherData(Path.of("src", "generated", "resources"), true));

		// Each table maps trade levels to listing arrays; levels 1 to 5 are read, the same range
		// LoadingTest checks is non-empty for every mod profession.
		for (Map.Entry<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> table : VillagerTrades.f_35627_.entrySet()) {
			for (int level = 1; level <= 5; level++) {
				for (VillagerTrades.ItemListing listing : table.getValue().get(level)) {
					// Each listing builds its offer with a null trader and a Random seeded 0, so
					// the printout repeats from run to run as long as the listing draws only from
					// that Random.
					System.out.println("Trade " + table.getKey() + " level " + level + ": " + listing.m_5670_(null, new Random(0)));
				}
			}
		}
		runWorld();
	}

	/**
	 * Constructs the class annotated @Mod("tobuyandsell"), then registers each of the mod's classes annotated
	 * @Mod.EventBusSubscriber(modid = "tobuyandsell") on the game's bus, as Forge does when it loads the mod.
	 */
	public static void constructMod() throws Exception {
		Class<?> modClass = ToBuyAndSell.class;
		// getAnnotation returns null when the class has no @Mod, in which case value() throws
		// NullPointerException instead of this IllegalStateException.
		if (!"tobuyandsell".equals(modClass.getAnnotation(Mod.class).value())) {
			throw new IllegalStateException("no @Mod(\"tobuyandsell\") class");
		}
		// Needs an accessible no-argument constructor; anything the constructor throws comes out
		// wrapped in InvocationTargetException and propagates to the caller.
		modClass.getDeclaredConstructor().newInstance();
		// The code source location must be a directory holding the DradeDex package folder, since
		// Files.walk below resolves and walks a folder under it.
		Path classes = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<Path> files;
		try (Stream<Path> walk = Files.walk(classes.resolve("DradeDex"))) {
			// Sorting gives a fixed registration order, independent of the order the file system
			// lists files in.
			files = walk.filter(file -> file.toString().endsWith(".class")).sorted().toList();
		}
		for (Path file : files) {
			// For example classes/DradeDex/mods/ToBuyAndSell/Foo.class relativizes to
			// DradeDex/mods/ToBuyAndSell/Foo.class and becomes
			// DradeDex.mods.ToBuyAndSell.Foo.class; the next line drops the suffix, and a nested
			// class keeps its $ binary name, which forName accepts.
			String name = classes.relativize(file).toString().replace(File.separatorChar, '.');
			// Passing false loads each class without running its static initializers, so scanning
			// alone initializes nothing.
			Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, modClass.getClassLoader());
			Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
			// Subscribers for other mod ids are skipped, and the annotation's bus setting is not
			// read, so every match goes on MinecraftForge.EVENT_BUS.
			if (subscriber != null && "tobuyandsell".equals(subscriber.modid())) {
				MinecraftForge.EVENT_BUS.register(type);
			}
		}
	}

	/** Posts RegistryEvent.Register for the type on the mod bus, with a new registry. */
	public static <T extends ForgeRegistryEntry<T>> IForgeRegistry<T> register(Class<T> type) {
		// Each call makes a fresh registry, so calling twice for one type gives two separate
		// registries, each holding only what handlers added during its own post.
		IForgeRegistry<T> registry = new ForgeRegistry<>(type);
		FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<>(registry));
		return registry;
	}

	/** Posts GatherDataEvent on the mod's bus, as Forge's data run does, and runs the generator. */
	public static Path gatherData(Path folder, boolean client) throws Exception {
		DataGenerator generator = new DataGenerator(folder);
		FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator, client));
		// Runs after the post so that providers added by handlers during it are included.
		generator.m_123917_();
		// The path is built, not checked: it is returned whether or not the generator wrote that
		// file.
		return folder.resolve("assets/tobuyandsell/lang/en_us.json");
	}

	public static void tick(Level level) {
		// Iterates a copy, so handlers may add or remove entities during the pass (spawned golems,
		// converted casters) without disturbing the loop; an entity added now is first updated on
		// the next call. Only living entities for which m_6084_() is true get an event.
		for (Entity entity : new ArrayList<>(level.getEntities())) {
			if (entity instanceof LivingEntity living && entity.m_6084_()) {
				MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(living));
			}
		}
	}

	/**
	 * Posts EntityInteract for the main hand, then for the off hand, as the game tries each hand in turn until the
	 * target answers one; a villager answers the main hand with its trades.
	 */
	public static void interact(Player player, Entity target, ItemStack held) {
		// Only the main hand receives the stack; the tests read held's count afterwards to see
		// whether a handler took an item.
		player.setMainHandItem(held);
		for (InteractionHand hand : InteractionHand.values()) {
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, hand, target));
			// For a villager the loop stops after the main hand; any other target also gets an
			// off-hand event, with nothing placed in that hand.
			if (target instanceof Villager) {
				break;
			}
		}
	}

	/**
	 * Returns the same entity typed as T, so callers get an IronGolem, Villager or ServerPlayer
	 * back without a cast.
	 */
	public static <T extends Entity> T add(Level level, T entity, double x, double y, double z) {
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	/**
	 * Every villager starts at trade level 1 with the given profession; runWorld and the tests
	 * build all their villagers through here.
	 */
	public static Villager villager(Level level, VillagerProfession profession, double x, double y, double z) {
		Villager villager = add(level, EntityType.f_20492_.m_20615_(level), x, y, z);
		villager.m_141967_(new VillagerData(profession, 1));
		return villager;
	}

	/** Four villages 300 blocks apart, each led by one great profession, with golems, monsters and a player. */
	private static void runWorld() {
		ServerLevel level = new ServerLevel(new Random(1));
		ServerPlayer player = add(level, new ServerPlayer(null, level, new GameProfile(UUID.randomUUID(), "Player")), 1, 64, 1);
		// Each row is one village: the great profession first at x = v*300, the rest at x+1 to
		// x+5. Rows are 300 apart, far beyond the 40-block reach GreatSkillsTest checks for the
		// great skills.
		VillagerProfession[][] villages = {
			{ PROFESSION.GREAT_WIZARD_PROFESSION, PROFESSION.WIZARD_PROFESSION, VillagerProfession.f_35596_, VillagerProfession.f_35588_,
				PROFESSION.HUNTER_PROFESSION, PROFESSION.GUILDMASTER_PROFESSION },
			{ PROFESSION.GREAT_PROPHET_PROFESSION, VillagerProfession.f_35589_, VillagerProfession.f_35590_, VillagerProfession.f_35594_,
				VillagerProfession.f_35591_, VillagerProfession.f_35597_ },
			{ PROFESSION.GREAT_ENGINEER_PROFESSION, VillagerProfession.f_35586_, VillagerProfession.f_35598_, VillagerProfession.f_35599_,
				VillagerProfession.f_35595_, PROFESSION.ELECTRICIAN_PROFESSION },
			{ PROFESSION.GREAT_MERCHANT_PROFESSION, PROFESSION.LEADER_PROFESSION, PROFESSION.WOOD_CHOPPER_PROFESSION, VillagerProfession.f_35587_,
				VillagerProfession.f_35593_, PROFESSION.MINER_PROFESSION } };
		List<Villager> villagers = new ArrayList<>();
		for (int v = 0; v < villages.length; v++) {
			for (int i = 0; i < villages[v].length; i++) {
				// Villager i of village v goes to list index v*6 + i, so index 5 is village 0's
				// guildmaster, 7 the second entry of village 1 and 8 its third, which the indices
				// below rely on.
				villagers.add(villager(level, villages[v][i], v * 300 + i, 64, 0));
			}
			// Each village also gets an iron golem (f_20460_ builds IronGolem, as the typed add
			// below shows), an f_20501_ entity, a Creeper and a Blaze, all placed within 6 blocks
			// of the village.
			add(level, EntityType.f_20460_.m_20615_(level), v * 300 + 3, 64, 2);
			add(level, EntityType.f_20501_.m_20615_(level), v * 300 + 6, 64, 6);
			add(level, new Creeper(null, level), v * 300 + 6, 64, -6);
			add(level, new Blaze(null, level), v * 300 - 6, 64, 6);
		}
		// the guildmaster has xp to teach, and the farmer beside the cleric is hurt
		villagers.get(5).m_35546_(10);
		villagers.get(8).m_21153_(10);
		// These extras sit by village 0 (x near 0), village 1 (near 300), village 2 (600) and
		// village 3 (900).
		add(level, EntityType.f_20495_.m_20615_(level), 8, 64, 8);
		add(level, EntityType.f_20495_.m_20615_(level), 302, 64, 4);
		add(level, new Evoker(null, level), 308, 64, 8);
		add(level, new Illusioner(null, level), 308, 64, -8);
		add(level, new Ravager(null, level), 900, 64, 20);
		add(level, new Spider(null, level), -8, 64, 0);
		add(level, new Vex(null, level), 300, 70, 10);
		add(level, new WitherBoss(null, level), 300, 70, -10);
		// Kept in a variable for the player to repair later; m_21153_(40) is the kind of call
		// GolemRepairTest's damagedGolem uses to ready a golem for repair.
		IronGolem damaged = add(level, EntityType.f_20460_.m_20615_(level), 2, 64, 3);
		damaged.m_21153_(40);
		// Added after the villagers list is complete, so it takes none of the list indices used
		// below.
		villager(level, VillagerProfession.f_35596_, 4, 64, 4);
		add(level, EntityType.f_20553_.m_20615_(level), 600, 64, 10);

		// Keys are the entity objects themselves, so after ticking each entity is matched with its
		// own earlier line even if the line changes.
		Map<Object, String> before = describe(level);
		for (int t = 0; t < TICKS; t++) {
			tick(level);
		}
		System.out.println("After " + TICKS + " ticks:");
		printChanges(before, describe(level));

		// A fresh baseline, so the second printout shows only what the interactions changed, not
		// the ticks.
		before = describe(level);
		// the player pays the guildmaster, a wizard, a cleric and a farmer for their services
		Villager wizard = villagers.get(1);
		Villager cleric = villagers.get(7);
		// Targets follow the list layout above: the damaged golem, index 5 (the guildmaster), the
		// wizard at 1, the cleric at 7 and index 8, the farmer hurt earlier.
		interact(player, damaged, new ItemStack(Items.f_42416_, 5));
		interact(player, villagers.get(5), new ItemStack(Items.f_42517_, 8));
		interact(player, wizard, new ItemStack(Items.f_41854_, 4));
		interact(player, wizard, new ItemStack(Items.f_41999_, 4));
		interact(player, wizard, new ItemStack(Items.f_41912_, 4));
		interact(player, cleric, new ItemStack(Items.f_41854_, 4));
		interact(player, cleric, new ItemStack(Items.f_42153_, 4));
		interact(player, villagers.get(8), new ItemStack(Items.f_42404_, 40));
		System.out.println("After the player's interactions:");
		printChanges(before, describe(level));
		System.out.println("Player holds " + player.m_21205_() + ", experience " + player.totalExperience);
	}

	/** One line for each entity in the level, and the count of each kind. */
	private static Map<Object, String> describe(Level level) {
		// LinkedHashMaps keep entities in the level's order and kinds in first-seen order, so
		// output order is stable across runs.
		Map<Object, String> lines = new LinkedHashMap<>();
		Map<String, Integer> counts = new LinkedHashMap<>();
		for (Entity entity : level.getEntities()) {
			String kind = entity.getClass().getSimpleName();
			// Every entity is counted by simple class name, living or not, but only living
			// entities get a line of their own below.
			counts.merge(kind, 1, Integer::sum);
			String line = kind;
			if (entity instanceof Villager villager) {
				// Adds the profession reached through m_7141_() and two numbers labelled xp and
				// counter, so a change to either shows up in printChanges.
				line += " " + villager.m_7141_().m_35571_() + " xp " + villager.m_7809_() + " counter " + villager.m_35303_();
			}
			if (entity instanceof LivingEntity living && !living.getActiveEffects().isEmpty()) {
				line += " effects " + living.getActiveEffects().values();
			}
			if (entity instanceof LivingEntity) {
				lines.put(entity, line);
			}
		}
		// Stored under a String key beside the entity keys, so any change in the counts shows as
		// one changed line.
		lines.put("counts", "entities " + counts);
		return lines;
	}

	private static void printChanges(Map<Object, String> before, Map<Object, String> after) {
		// Walks after first to print new and changed lines in after's order, then walks before to
		// print entries missing from after; unchanged entries print nothing.
		for (Map.Entry<Object, String> entry : after.entrySet()) {
			String old = before.get(entry.getKey());
			// No earlier line means the entity was not in the first snapshot or was not living
			// then, for example a golem spawned during the ticks.
			if (old == null) {
				System.out.println("  new: " + entry.getValue());
			} else if (!old.equals(entry.getValue())) {
				System.out.println("  " + old + "  ->  " + entry.getValue());
			}
		}
		for (Map.Entry<Object, String> entry : before.entrySet()) {
			if (!after.containsKey(entry.getKey())) {
				System.out.println("  gone: " + entry.getValue());
			}
		}
	}
}
