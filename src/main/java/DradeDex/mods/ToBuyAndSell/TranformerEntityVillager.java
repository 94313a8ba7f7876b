/*
 * Extends two of Villager's static collections in place: the set of items a villager may hold and
 * the map from food item to value. It finds both by scanning Villager's declared fields for known
 * contents. It then builds enlarged immutable copies and moves their internal fields into the
 * existing instances, so code holding the originals sees the new items. isTrueFood and the private
 * exclusion list decide which items qualify.
 */
package DradeDex.mods.ToBuyAndSell;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class TranformerEntityVillager {

    /**
     * Found by what the field contains rather than by its name; the scan runs only while this is
     * still null.
     */
    private static Field allowedInventoryItemsField;
    private static Field foodValuesField;
    /**
     * Keep the last built copies, whose internal arrays now also back the villager's own
     * collections.
     */
    private static Map<Item,Integer> itemsMap;
    private static Set<Item> itemsSet;

    /**
     * Returns false for an empty list without touching anything. If the scan matches no field, the
     * get calls below throw, and the exception propagates to the caller. Items already present in
     * the food map are skipped, so repeated calls do not add them twice.
     */
    public final static boolean addFoodToVillagers(ArrayList<Item> items) throws Exception{
        if(items.isEmpty()) {
            return false;
        }
        if(allowedInventoryItemsField==null) {
            for (Field f : Villager.class.getDeclaredFields()) {
                f.setAccessible(true);
                try {
                    // Instance fields throw here because Villager.class is not a Villager; the
                    // exception is caught and logged, so only static fields can match.
                    final Object obj = f.get(Villager.class);
                    if (obj instanceof Set<?>) {
                        final Set<?> s = (Set<?>) obj;
                        // A set field is chosen when it holds this marker item; if several
                        // matched, the last one scanned would win.
                        if (s.contains(Items.f_42404_)) {
                            allowedInventoryItemsField = f;
                            ToBuyAndSell.LOGGER.info("Found m_ALLOWED_INVENTORY_ITEMS. It is field: " + f.getName());
                        }
                    } else if (obj instanceof Map<?, ?>) {
                        final Map<?, ?> m = (Map<?, ?>) obj;
                        if (m.containsKey(Items.f_42406_)) {
                            foodValuesField = f;
                            ToBuyAndSell.LOGGER.info("Found m_FOOD_VALUES. It is field: " + f.getName());
                        }
                    }
                } catch (Exception e) {ToBuyAndSell.LOGGER.error(e.getMessage());}
            }
        }
        List<Item> allowedItems = new ArrayList<>();
        // The original instance is kept because it is the object rewritten below; allowedItems is
        // only a mutable working copy.
        Set<Item> set = (Set<Item>) allowedInventoryItemsField.get(Villager.class);
        allowedItems.addAll(set);
        Map<Item,Integer> foodValues = new HashMap<>();
        Map<Item,Integer> map = (Map<Item,Integer>) foodValuesField.get(Villager.class);
        foodValues.putAll(map);
        for(Item item : items) {
            // An item is added only if it is absent from the food map and passes the same test as
            // isTrueFood.
            if(!foodValues.containsKey(item) && item.m_41472_() && isNotExcludedFood(item)) {
                final FoodProperties food = item.m_41473_();
                allowedItems.add(item);
                // Half the food value plus one, truncated toward zero: 5 gives 2.5 + 1 = 3.5,
                // stored as 3, and 4 gives 3.
                foodValues.put(item, (int) (food.m_38745_() / 2.0F + 1.0F));
            }
        }
        // Copy the internal state of the new immutable set into the villager's existing set instance
        itemsSet = ImmutableSet.copyOf(allowedItems);
        // Each lookup uses the runtime class of each object, so both must declare these private
        // names. The four fields are replaced one at a time, so a failure partway leaves the
        // earlier ones already overwritten.
        Field targetField = set.getClass().getDeclaredField("elements");
        targetField.setAccessible(true);
        Field sourceField = itemsSet.getClass().getDeclaredField("elements");
        sourceField.setAccessible(true);
        targetField.set(set,sourceField.get(itemsSet));
        targetField = set.getClass().getDeclaredField("table");
        targetField.setAccessible(true);
        sourceField = itemsSet.getClass().getDeclaredField("table");
        sourceField.setAccessible(true);
        targetField.set(set,sourceField.get(itemsSet));
        targetField = set.getClass().getDeclaredField("mask");
        targetField.setAccessible(true);
        sourceField = itemsSet.getClass().getDeclaredField("mask");
        sourceField.setAccessible(true);
        targetField.set(set,sourceField.get(itemsSet));
        targetField = set.getClass().getDeclaredField("hashCode");
        targetField.setAccessible(true);
        sourceField = itemsSet.getClass().getDeclaredField("hashCode");
        sourceField.setAccessible(true);
        // The cached hash code is copied too, so it matches the new contents.
        targetField.set(set,sourceField.get(itemsSet));
        ToBuyAndSell.LOGGER.info("Positive added some ALLOWED_INVENTORY_ITEMS to VillagerEntity");
        // Same for the food values map
        itemsMap = ImmutableMap.copyOf(foodValues.entrySet());
        // The map gets entries, table and mask from its copy in the same way, again requiring both
        // runtime classes to declare these names.
        targetField = map.getClass().getDeclaredField("entries");
        targetField.setAccessible(true);
        sourceField = itemsMap.getClass().getDeclaredField("entries");
        sourceField.setAccessible(true);
        targetField.set(map,sourceField.get(itemsMap));
        targetField = map.getClass().getDeclaredField("table");
        targetField.setAccessible(true);
        sourceField = itemsMap.getClass().getDeclaredField("table");
        sourceField.setAccessible(true);
        targetField.set(map,sourceField.get(itemsMap));
        targetField = map.getClass().getDeclaredField("mask");
        targetField.setAccessible(true);
        sourceField = itemsMap.getClass().getDeclaredField("mask");
        sourceField.setAccessible(true);
        targetField.set(map,sourceField.get(itemsMap));
        ToBuyAndSell.LOGGER.info("Positive added some FOOD_VALUES to VillagerEntity");
        return true;
    }


    /**
     * True only when item.m_41472_() holds and the item is not in the exclusion list.
     */
    public final static boolean isTrueFood(Item item) {
        if(item.m_41472_()) {
            return isNotExcludedFood(item);
        }
        return false;
    }

    /**
     * Compares by identity against a fixed list of sixteen items; any listed item is never added
     * to the villager's collections.
     */
    private static boolean isNotExcludedFood(Item item) {
        return item!=Items.f_42591_ && item!= Items.f_42583_
                && item!= Items.f_42485_
                && item!= Items.f_42579_
                && item!= Items.f_42581_
                && item!=Items.f_42658_
                && item!=Items.f_42697_
                && item!=Items.f_42675_
                && item!=Items.f_42730_
                && item!=Items.f_42576_
                && item!=Items.f_42529_
                && item!=Items.f_42528_
                && item!=Items.f_42526_
                && item!=Items.f_42527_
                && item!=Items.f_42437_
                && item!=Items.f_42436_;
    }

}
