/*
 * Holds one static PoiType slot per custom villager, filled by GameData through reflection. Each
 * name must equal the upper-cased villager key plus "_POI", or the lookup for that key fails.
 */
package DradeDex.mods.ToBuyAndSell;

import net.minecraft.world.entity.ai.village.poi.PoiType;

@SuppressWarnings("unused")
public final class POI {

    public static PoiType FLORIST_POI;
    public static PoiType MINER_POI;
    public static PoiType WOOD_CHOPPER_POI;
    public static PoiType LEADER_POI;
    public static PoiType HUNTER_POI;
    public static PoiType DIGGER_POI;
    public static PoiType MUSICIAN_POI;
    public static PoiType WIZARD_POI;
    public static PoiType ELECTRICIAN_POI;
    public static PoiType GUILDMASTER_POI;
    public static PoiType GREAT_WIZARD_POI;
    public static PoiType GREAT_PROPHET_POI;
    public static PoiType GREAT_ENGINEER_POI;
    public static PoiType GREAT_MERCHANT_POI;

    private POI(){

    }
}
