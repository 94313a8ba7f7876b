/*
 * Same routine as the advanced attack, on a smaller scale: each tick call collects Monsters in a
 * cube around the villager and applies two amplifier-0 effects to each, lasting 70 and 6 ticks.
 */
package DradeDex.mods.ToBuyAndSell.village.wizard;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class WIZARD_BASIC_ATTACK_SKILL extends VillagerGoal  {

    public WIZARD_BASIC_ATTACK_SKILL(VillagerProfession profession, int skillTest) {
        super(profession, skillTest);
    }

    @Override
    public void tick(Villager villager) {
        Level level = villager.m_183503_();
        double x = villager.m_20185_();
        double y = villager.m_20186_();
        double z = villager.m_20189_();
        // A half-width of 4 means a villager at y=64 reaches monsters from 60 to 68, half the
        // reach of the advanced attack.
        double r = 4;

        List<Monster> entities = level.m_45976_(
                Monster.class, new AABB(x - r, y - r, z - r, x + r, y + r, z + r));
        // Both values are effect durations in ticks, so the first effect here is 30 ticks shorter
        // than in the advanced attack.
        int time = 70;
        int harming = 6;

        // The sound is skipped when m_20067_ returns true, but the effects below are still
        // applied.
        if(!villager.m_20067_())
            level.m_6263_(null, x, y, z, SoundEvents.f_12553_, villager.m_5720_(), 1F, 0.8F + level.m_5822_().nextFloat() * 0.4F);
        for (Monster mon : entities) {
            mon.m_7292_(new MobEffectInstance(MobEffects.f_19615_, time, 0));
            mon.m_7292_(new MobEffectInstance(MobEffects.f_19602_, harming, 0));
        }
    }
}
