package DradeDex.mods.ToBuyAndSell.village;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerProfession;

public abstract class VillagerGoal {

	protected final VillagerProfession m_profession;
	/*
	 * A small number in a computer is enough to calculate that the condition is
	 * true or false 1 - true everyone, 2 - true half
	 */
	protected final int m_skillTest;

	public VillagerGoal(VillagerProfession profession, int skillTest) {
		m_profession = profession;
		m_skillTest = skillTest;
	}

	public boolean canStart(Villager villager, int number) {

		if (villager.m_7141_().m_35571_() != m_profession) {
			return false;
		}

		// A remainder of 0 does not depend on sign, so negative numbers also pass. A skillTest of
		// 0 throws ArithmeticException.
		if ((number % m_skillTest) == 0) {
			return true;
		}

		return false;
	}

	public abstract void tick(Villager villager);
}
