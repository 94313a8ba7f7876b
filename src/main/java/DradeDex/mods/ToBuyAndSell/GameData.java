/*
 * Collects point-of-interest types, villager professions and translation strings in static buffers
 * while villagers are declared, then hands each buffer to Forge when the matching registry or
 * data-gathering event fires and empties it afterwards. registryVillager is the entry point. It
 * builds a PoiType and stores it in the POI list and, by reflection, in the static POI field named
 * after the upper-cased key. It then reads that field back to build the profession, so the POI
 * step must run first. Translations are queued under plain and namespaced keys for both villagers
 * and zombie villagers.
 */
package DradeDex.mods.ToBuyAndSell;

import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.data.LanguageProvider;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.forge.event.lifecycle.GatherDataEvent;

public final class GameData {
    /**
     * Maps translation key to display text; putting a key that is already present replaces the
     * earlier text.
     */
    private final static Map<String,String> TRANSLATION = new HashMap<>();
    /**
     * Pending points of interest, drained by fireEventRegistryPOI.
     */
    private final static List<PoiType> POI = new ArrayList<>();
    private final static List<VillagerProfession> PROFESSION = new ArrayList<>();
    private GameData(){

    }

    /**
     * Registers every buffered PoiType with the event's registry, logs the count, then empties the
     * list, so a later firing registers nothing.
     */
    public static void fireEventRegistryPOI(final RegistryEvent.Register<PoiType> event) {
        for (PoiType obj : POI) {
            event.getRegistry().register(obj);
        }
        ToBuyAndSell.LOGGER.info(" POI " + POI.size());
        POI.clear();
    }
    
    /**
     * Same drain-and-clear pattern as the POI handler, applied to the buffered professions.
     */
    public static void fireEventRegistryPROFESSION(final RegistryEvent.Register<VillagerProfession> event) {
        for (VillagerProfession obj : PROFESSION) {
            event.getRegistry().register(obj);
        }
        ToBuyAndSell.LOGGER.info(" PROFESSION " + PROFESSION.size());
        PROFESSION.clear();
    }
    
    /**
     * Only when the event includes client data, wraps the queued translations in an en_us language
     * provider for the "tobuyandsell" namespace and hands it to the generator.
     */
    public static void fireEventRegistryTranslation(final GatherDataEvent event) {
        if (event.includeClient()) {
            final DataGenerator gen = event.getGenerator();
            // A snapshot is needed because TRANSLATION is cleared at the end of this method, while
            // the provider fills its entries only later, when the generator runs it.
            final Map<String, String> translations = new HashMap<>(TRANSLATION);
            final LanguageProvider provider = new LanguageProvider(gen,"tobuyandsell","en_us") {
                @Override
                protected final void addTranslations() {
                    final Set<Map.Entry<String, String>> values = translations.entrySet();
                    final Iterator<Map.Entry<String, String>> iterator = values.iterator();
                    while(iterator.hasNext()) {
                        Map.Entry<String, String> entry = iterator.next();
                        add(entry.getKey(),entry.getValue());
                    }
                }
            };
            gen.m_123914_(provider);
        }
        // The buffer is emptied even when client data was not requested, so those translations are
        // dropped.
        TRANSLATION.clear();
    }




    /**
     * For key "wood_chopper" and name "Wood Chopper" this queues
     * entity.minecraft.villager.wood_chopper and
     * entity.minecraft.villager.tobuyandsell.wood_chopper as "Wood Chopper", plus the two
     * zombie_villager keys as "Zombie Wood Chopper". It returns true whether or not the POI and
     * profession steps succeeded.
     */
    public final static boolean registryVillager(final String key, final String displayName, final Set<BlockState> blockStates, @Nullable final SoundEvent soundIn){
        registerPointOfInterestType(key,blockStates);
        // Relies on the previous call having already stored the PoiType in the POI field for this
        // key.
        registerVillagerProfession(key,soundIn);

        addTranslation("entity.minecraft.villager."+key,displayName);
        addTranslation("entity.minecraft.villager."+"tobuyandsell" +"."+key,displayName);

        addTranslation("entity.minecraft.zombie_villager."+key,"Zombie "+displayName);
        addTranslation("entity.minecraft.zombie_villager."+"tobuyandsell" +"."+key,"Zombie "+displayName);
        return true;
    }
    public final static boolean addTranslation(String key, String value) {
        TRANSLATION.put(key, value);
        return true;
    }


    public final static boolean registerPointOfInterestType(final String key, final Set<BlockState> blockStates) {
        // Uses 1 for both the free-ticket count and the valid range.
        return registerPointOfInterestType( key,blockStates,1,1);
    }

    public final static boolean registerPointOfInterestType(final String key,final Set<BlockState> blockStates,final int maxFreeTickets, final int validRange) {
        try {
            ToBuyAndSell.LOGGER.info("ToBuyAndSell LOGGER: Registry new PointOfInterestType: " + key);
            final PoiType obj = new PoiType(key,blockStates,maxFreeTickets,validRange);
            obj.setRegistryName(new ResourceLocation("tobuyandsell",key));
            POI.add(obj);
            // For example, "great_wizard" becomes "GREAT_WIZARD_POI". If POI has no such field,
            // NoSuchFieldException makes this return false, but the object was already added to
            // the list above and is still registered.
            final String name = key.toUpperCase()+"_POI";
            final Field field = POI.class.getDeclaredField(name);
            field.setAccessible(true);
            // The field is static, so the receiver argument is ignored.
            field.set(POI.class, obj);
            return true;
        }catch (Exception e) {
            return false;
        }
    }

    /**
     * Looks up the PoiType stored for this key. It returns false if the field is missing, null or
     * not a PoiType, and in that case no profession is queued.
     */
    public final static boolean registerVillagerProfession(final String key, @Nullable final SoundEvent soundIn) {
        try {
            final String name = key.toUpperCase()+"_POI";
            final Field fieldPOI = POI.class.getDeclaredField(name);
            fieldPOI.setAccessible(true);
            final Object obj = fieldPOI.get(POI.class);
            if(!(obj instanceof PoiType)) {
                return false;
            }
            final PoiType poi = (PoiType) obj;
            return registerVillagerProfession(key,poi,soundIn);
        }catch (Exception e) {}
        return false;
    }



    public final static boolean registerVillagerProfession(final String key,final PoiType pointOfInterestIn, @Nullable final SoundEvent soundIn) {
        try {
            ToBuyAndSell.LOGGER.info("ToBuyAndSell LOGGER: Registry new VillagerProfession: " + key);
            // Both set arguments are empty immutable sets; only the key, point of interest and
            // sound vary per profession.
            final VillagerProfession obj = new VillagerProfession(key, pointOfInterestIn, ImmutableSet.of(), ImmutableSet.of(), soundIn);
            obj.setRegistryName(new ResourceLocation("tobuyandsell", key));
            PROFESSION.add(obj);
            // As with the POI step, the profession is queued before the field lookup, so a missing
            // FIELD_PROFESSION name still registers it but returns false.
            final String name = key.toUpperCase()+"_PROFESSION";
            final Field field = PROFESSION.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(PROFESSION.class, obj);
            return true;
        }catch (Exception e) {
            return false;
        }
    }
}
