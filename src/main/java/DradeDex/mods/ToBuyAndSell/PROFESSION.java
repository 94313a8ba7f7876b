/*
 * Declares one static profession slot per custom villager. Its static initializer calls
 * GameData.registryVillager for each villager, so loading this class fills the POI and PROFESSION
 * fields and queues everything for the registry and data events. Nothing is queued until this
 * class is initialized. That must happen before the registry events fire, or the drained buffers
 * are empty.
 */
package DradeDex.mods.ToBuyAndSell;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.block.Blocks;

@SuppressWarnings("unused")
public class PROFESSION {

    /**
     * Each name must equal the upper-cased key passed below plus "_PROFESSION", or GameData cannot
     * store the profession here.
     */
    public static VillagerProfession FLORIST_PROFESSION;
    public static VillagerProfession MINER_PROFESSION;
    public static VillagerProfession WOOD_CHOPPER_PROFESSION;
    public static VillagerProfession LEADER_PROFESSION;
    public static VillagerProfession HUNTER_PROFESSION;
    public static VillagerProfession DIGGER_PROFESSION;
    public static VillagerProfession MUSICIAN_PROFESSION;
    public static VillagerProfession WIZARD_PROFESSION;
    public static VillagerProfession ELECTRICIAN_PROFESSION;
    public static VillagerProfession GUILDMASTER_PROFESSION;
    public static VillagerProfession GREAT_WIZARD_PROFESSION;
    public static VillagerProfession GREAT_PROPHET_PROFESSION;
    public static VillagerProfession GREAT_ENGINEER_PROFESSION;
    public static VillagerProfession GREAT_MERCHANT_PROFESSION;

    static {
        // The key sets the registry path and both field names. For example, "florist" gives
        // tobuyandsell:florist, POI.FLORIST_POI and FLORIST_PROFESSION. The third argument is the
        // block-state set used as the point of interest, and the fourth is the profession's sound.
        GameData.registryVillager( "florist",
                "Florist",
                PoiType.m_27372_(Blocks.f_50276_),
                SoundEvents.f_12456_);
        GameData.registryVillager( "miner",
                "Miner",
                PoiType.m_27372_(Blocks.f_50075_),
                SoundEvents.f_12442_);
        GameData.registryVillager( "wood_chopper",
                "Wood Chopper",
                PoiType.m_27372_(Blocks.f_50091_),
                SoundEvents.f_12630_);
        GameData.registryVillager( "leader",
                "Leader",
                PoiType.m_27372_(Blocks.f_50268_),
                SoundEvents.f_12508_);
        GameData.registryVillager( "hunter",
                "Hunter",
                PoiType.m_27372_(Blocks.f_50453_),
                SoundEvents.f_12424_);
        GameData.registryVillager( "digger",
                "Digger",
                PoiType.m_27372_(Blocks.f_50332_),
                SoundEvents.f_11993_);
        GameData.registryVillager( "musician",
                "Musician",
                PoiType.m_27372_(Blocks.f_50131_),
                SoundEvents.f_12170_);
        GameData.registryVillager( "wizard",
                "Wizard",
                PoiType.m_27372_(Blocks.f_50201_),
                SoundEvents.f_11871_);
        GameData.registryVillager( "electrician",
                "Electrician",
                PoiType.m_27372_(Blocks.f_152599_),
                SoundEvents.f_12089_);                
        GameData.registryVillager( "guildmaster",
                "Guildmaster",
                PoiType.m_27372_(Blocks.f_50078_),
                SoundEvents.f_12634_);
        // Uses the same sound event as "wizard" above.
        GameData.registryVillager( "great_wizard",
                "Great Wizard",
                PoiType.m_27372_(Blocks.f_50060_),
                SoundEvents.f_11871_);
        GameData.registryVillager( "great_prophet",
                "Great Prophet",
                PoiType.m_27372_(Blocks.f_50330_),
                SoundEvents.f_12566_);
        GameData.registryVillager( "great_engineer",
                "Great Engineer",
                PoiType.m_27372_(Blocks.f_50721_),
                SoundEvents.f_12510_);
        // Uses the same sound event as "leader" above.
        GameData.registryVillager( "great_merchant",
                "Great Merchant",
                PoiType.m_27372_(Blocks.f_50087_),
                SoundEvents.f_12508_);
    }

    private PROFESSION(){

    }

    /**
     * Returns a new instance on every call; the first call also forces the static block above to
     * run, and it runs only once.
     */
    public static PROFESSION getInstance() {
        return new PROFESSION();
    }
}
