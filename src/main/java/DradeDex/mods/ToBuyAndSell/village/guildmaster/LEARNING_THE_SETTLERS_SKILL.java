/*
 * Lets the villager teach other villagers within a 4-block cube: each eligible one gains 2 exp,
 * and the teacher gains 2 per student. The teacher's exp is read once before the loop, so every
 * comparison uses that starting value.
 */
package DradeDex.mods.ToBuyAndSell.village.guildmaster;

import DradeDex.mods.ToBuyAndSell.village.VillagerGoal;

import java.util.List;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LEARNING_THE_SETTLERS_SKILL extends VillagerGoal{

	public LEARNING_THE_SETTLERS_SKILL(VillagerProfession profession, int skillTest) {
		super(profession, skillTest);
	}
	
	@Override
	public void tick(Villager villager) {
		
		Level level = villager.m_183503_();
		
		double r = 4D;
		
		double x = villager.m_20185_();
		double y = villager.m_20186_();
		double z = villager.m_20189_();
		
		AABB aabb = new AABB(x-r, y-r, z-r, x+r, y+r, z+r);

		List<Villager> list_villagers = level.m_45976_(Villager.class, aabb);

		int expTeacher = villager.m_7809_();
				
		// A teacher with zero exp teaches nobody and gains nothing.
		if (expTeacher > 0)
		{
			
			int amountStudents = 0;

			for (Villager vil : list_villagers) {
				
				// The query box contains the teacher too, so it is skipped here to keep it from
				// counting as its own student.
				if (vil == villager) continue;
				
				VillagerData data = vil.m_7141_();
				VillagerProfession prof = data.m_35571_();

				// Villagers holding either of these two professions never learn and are not
				// counted as students.
				if (prof == VillagerProfession.f_35585_ || prof == VillagerProfession.f_35596_) continue;

				int expVil = vil.m_7809_();

				// Only villagers with less than half the teacher's experience learn
				if(expTeacher > expVil * 2) {
					
					// For example, a teacher at 10 and a villager at 4 give 10 > 8, so the
					// villager goes to 6. A villager at 5 gives 10 > 10, which is false, so it is
					// skipped.
					vil.m_35546_(expVil + 2);
					amountStudents++;
					
				}
				
			}
			
			// Written once after the loop from the starting value; for example, 10 plus 2 for each
			// of three students makes 16.
			villager.m_35546_(expTeacher + 2 * amountStudents);
			
		}
		
	}

}
