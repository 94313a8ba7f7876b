/*
 * Runs villager skills gated by profession and thins holders of registered great professions down
 * to one per neighbourhood. tick draws one random int per call and hands it to every entry in
 * GOALS, whose canStart filters by profession and divisibility before its tick runs. Great
 * professions live in the static GREAT_PROFESSIONS list, which only
 * registerGreatVillagerProfession fills. REFRESH_GREAT_PROFESSION reads that list to score nearby
 * villagers and demote surplus or losing holders. Both lists are static and shared by every
 * villager and level.
 */
package DradeDex.mods.ToBuyAndSell.village;

import DradeDex.mods.ToBuyAndSell.PROFESSION;
import DradeDex.mods.ToBuyAndSell.village.cleric.CLERIC_REGENERATION_SKILL;
import DradeDex.mods.ToBuyAndSell.village.electrician.ELECTRICIAN_GOLEM_UPGRADE_SKILL;
import DradeDex.mods.ToBuyAndSell.village.farmer.FARMER_SPAWN_CAT_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.engineer.GREAT_ENGINEER_ENHANCED_REPAIR_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.engineer.GREAT_ENGINEER_GOLEM_UPGRADE_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.engineer.GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.merchant.GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.merchant.GREAT_MERCHANT_INVESTMENT_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.merchant.GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.prophet.GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.prophet.GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.prophet.GREAT_PROPHET_ENHANCED_HEAL_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.wizard.GREAT_WIZARD_MAGICAL_ATTACK_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.wizard.GREAT_WIZARD_SHARING_EXPERIENCE_SKILL;
import DradeDex.mods.ToBuyAndSell.village.great.wizard.GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL;
import DradeDex.mods.ToBuyAndSell.village.guildmaster.LEARNING_THE_SETTLERS_SKILL;
import DradeDex.mods.ToBuyAndSell.village.mechanic.MECHANIC_ADVANCED_REPAIR_SKILL;
import DradeDex.mods.ToBuyAndSell.village.mechanic.MECHANIC_BASIC_REPAIR_SKILL;
import DradeDex.mods.ToBuyAndSell.village.merchant.MERCHANT_ADVANCED_HAPPY_SKILL;
import DradeDex.mods.ToBuyAndSell.village.merchant.MERCHANT_BASIC_HAPPY_SKILL;
import DradeDex.mods.ToBuyAndSell.village.wizard.WIZARD_ADVANCED_ATTACK_SKILL;
import DradeDex.mods.ToBuyAndSell.village.wizard.WIZARD_BASIC_ATTACK_SKILL;
import DradeDex.mods.ToBuyAndSell.village.wizard.WIZARD_SPAWN_CAT_SKILL;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public final class VillagerGoalsManager {

	/**
	 * Goals are tried in this list order on every manager tick; the static block fills the list
	 * once and this class never changes it afterwards.
	 */
	private final static List<VillagerGoal> GOALS = new ArrayList<>();

	/**
	 * Each *_TEST value is a divisor for the shared random int, so a goal fires on roughly one
	 * call in N for a villager of its profession: 200 gives about 1 in 200. One number serves all
	 * goals in a call, and a multiple of 1000 is also a multiple of 200, so whenever
	 * MECHANIC_ADVANCED_REPAIR_SKILL fires for a profession, MECHANIC_BASIC_REPAIR_SKILL fires
	 * too. The values 3000 and 15000 pair the same way.
	 */
	private final static int FARMER_SPAWN_CAT_SKILL_TEST = 511;
	private final static int CLERIC_REGENERATION_SKILL_TEST = 800;
	private final static int WIZARD_BASIC_ATTACK_SKILL_TEST = 201;
	private final static int WIZARD_ADVANCED_ATTACK_SKILL_TEST = 301;
	private final static int WIZARD_SPAWN_CAT_SKILL_TEST = 511;
	private final static int MECHANIC_BASIC_REPAIR_SKILL_TEST = 200;
	private final static int MECHANIC_ADVANCED_REPAIR_SKILL_TEST = 1000;
	private final static int MERCHANT_BASIC_HAPPY_SKILL_TEST = 3000;
	private final static int MERCHANT_ADVANCED_HAPPY_SKILL_TEST = 15000;
	private final static int LEARNING_THE_SETTLERS_SKILL_TEST = 5000;
	private final static int ELECTRICIAN_GOLEM_UPGRADE_SKILL_TEST = 3000;
	private final static int GREAT_WIZARD_MAGICAL_ATTACK_SKILL_TEST = 120;
	private final static int GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL_TEST = 800;
	private final static int GREAT_WIZARD_SHARING_EXPERIENCE_SKILL_TEST = 600;
	private final static int GREAT_PROPHET_ENHANCED_HEAL_SKILL_TEST = 120;
	private final static int GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL_TEST = 1000;
	private final static int GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL_TEST = 2000;
	private final static int GREAT_ENGINEER_ENHANCED_REPAIR_SKILL_TEST = 200;
	private final static int GREAT_ENGINEER_GOLEM_UPGRADE_SKILL_TEST = 1000;
	private final static int GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL_TEST = 2000;
	private final static int GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL_TEST = 500;
	private final static int GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL_TEST = 6000;
	private final static int GREAT_MERCHANT_INVESTMENT_SKILL_TEST = 9000;

	/**
	 * Starts empty, so REFRESH_GREAT_PROFESSION.canStart returns false for every villager until a
	 * registration succeeds; list order decides score ties.
	 */
	private final static List<GreatVillagerProfession> GREAT_PROFESSIONS = new ArrayList<>();

	static {

		// Main villager skills
		GOALS.add(new REFRESH_GREAT_PROFESSION(VillagerProfession.f_35585_, 1));
		GOALS.add(new FARMER_SPAWN_CAT_SKILL(VillagerProfession.f_35590_, FARMER_SPAWN_CAT_SKILL_TEST));
		GOALS.add(new CLERIC_REGENERATION_SKILL(VillagerProfession.f_35589_, CLERIC_REGENERATION_SKILL_TEST));
		GOALS.add(new WIZARD_BASIC_ATTACK_SKILL(PROFESSION.WIZARD_PROFESSION, WIZARD_BASIC_ATTACK_SKILL_TEST));
		GOALS.add(new WIZARD_ADVANCED_ATTACK_SKILL(PROFESSION.WIZARD_PROFESSION, WIZARD_ADVANCED_ATTACK_SKILL_TEST));
		GOALS.add(new WIZARD_SPAWN_CAT_SKILL(PROFESSION.WIZARD_PROFESSION, WIZARD_SPAWN_CAT_SKILL_TEST));
		// One instance per profession, because canStart compares the villager against the single
		// profession stored in each goal.
		GOALS.add(new MECHANIC_BASIC_REPAIR_SKILL(VillagerProfession.f_35586_, MECHANIC_BASIC_REPAIR_SKILL_TEST));
		GOALS.add(new MECHANIC_BASIC_REPAIR_SKILL(VillagerProfession.f_35598_, MECHANIC_BASIC_REPAIR_SKILL_TEST));
		GOALS.add(new MECHANIC_BASIC_REPAIR_SKILL(VillagerProfession.f_35599_, MECHANIC_BASIC_REPAIR_SKILL_TEST));
		GOALS.add(new MECHANIC_ADVANCED_REPAIR_SKILL(VillagerProfession.f_35586_, MECHANIC_ADVANCED_REPAIR_SKILL_TEST));
		GOALS.add(new MECHANIC_ADVANCED_REPAIR_SKILL(VillagerProfession.f_35598_, MECHANIC_ADVANCED_REPAIR_SKILL_TEST));
		GOALS.add(new MECHANIC_ADVANCED_REPAIR_SKILL(VillagerProfession.f_35599_, MECHANIC_ADVANCED_REPAIR_SKILL_TEST));
		GOALS.add(new MERCHANT_BASIC_HAPPY_SKILL(VillagerProfession.f_35587_, MERCHANT_BASIC_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_BASIC_HAPPY_SKILL(VillagerProfession.f_35593_, MERCHANT_BASIC_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_BASIC_HAPPY_SKILL(PROFESSION.LEADER_PROFESSION, MERCHANT_BASIC_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_BASIC_HAPPY_SKILL(PROFESSION.WOOD_CHOPPER_PROFESSION, MERCHANT_BASIC_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_ADVANCED_HAPPY_SKILL(VillagerProfession.f_35587_, MERCHANT_ADVANCED_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_ADVANCED_HAPPY_SKILL(VillagerProfession.f_35593_, MERCHANT_ADVANCED_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_ADVANCED_HAPPY_SKILL(PROFESSION.LEADER_PROFESSION, MERCHANT_ADVANCED_HAPPY_SKILL_TEST));
		GOALS.add(new MERCHANT_ADVANCED_HAPPY_SKILL(PROFESSION.WOOD_CHOPPER_PROFESSION, MERCHANT_ADVANCED_HAPPY_SKILL_TEST));
		GOALS.add(new LEARNING_THE_SETTLERS_SKILL(PROFESSION.GUILDMASTER_PROFESSION, LEARNING_THE_SETTLERS_SKILL_TEST));
		GOALS.add(new ELECTRICIAN_GOLEM_UPGRADE_SKILL(PROFESSION.ELECTRICIAN_PROFESSION, ELECTRICIAN_GOLEM_UPGRADE_SKILL_TEST));

		// Great people skills
		GOALS.add(new GREAT_WIZARD_MAGICAL_ATTACK_SKILL(PROFESSION.GREAT_WIZARD_PROFESSION, GREAT_WIZARD_MAGICAL_ATTACK_SKILL_TEST));
		GOALS.add(new GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL(PROFESSION.GREAT_WIZARD_PROFESSION, GREAT_WIZARD_THE_AURA_OF_FEAR_SKILL_TEST));
		GOALS.add(new GREAT_WIZARD_SHARING_EXPERIENCE_SKILL(PROFESSION.GREAT_WIZARD_PROFESSION, GREAT_WIZARD_SHARING_EXPERIENCE_SKILL_TEST));
		GOALS.add(new GREAT_PROPHET_ENHANCED_HEAL_SKILL(PROFESSION.GREAT_PROPHET_PROFESSION, GREAT_PROPHET_ENHANCED_HEAL_SKILL_TEST));
		GOALS.add(new GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL(PROFESSION.GREAT_PROPHET_PROFESSION, GREAT_PROPHET_CONVERTING_THE_PAGANS_SKILL_TEST));
		GOALS.add(new GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL(PROFESSION.GREAT_PROPHET_PROFESSION, GREAT_PROPHET_A_BLESSING_IN_NEED_SKILL_TEST));
		GOALS.add(new GREAT_ENGINEER_ENHANCED_REPAIR_SKILL(PROFESSION.GREAT_ENGINEER_PROFESSION, GREAT_ENGINEER_ENHANCED_REPAIR_SKILL_TEST));
		GOALS.add(new GREAT_ENGINEER_GOLEM_UPGRADE_SKILL(PROFESSION.GREAT_ENGINEER_PROFESSION, GREAT_ENGINEER_GOLEM_UPGRADE_SKILL_TEST));
		GOALS.add(new GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL(PROFESSION.GREAT_ENGINEER_PROFESSION, GREAT_ENGINEER_TECHNICAL_SUPPORT_SKILL_TEST));
		GOALS.add(new GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL(PROFESSION.GREAT_MERCHANT_PROFESSION, GREAT_MERCHANT_BUSINESS_HAPPINES_SKILL_TEST));
		GOALS.add(new GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL(PROFESSION.GREAT_MERCHANT_PROFESSION, GREAT_MERCHANT_MYTHICAL_MERCHANT_SKILL_TEST));
		GOALS.add(new GREAT_MERCHANT_INVESTMENT_SKILL(PROFESSION.GREAT_MERCHANT_PROFESSION, GREAT_MERCHANT_INVESTMENT_SKILL_TEST));
	}

	/*
	 * Advantage in points a great profession needs over the current leader to
	 * win without resetting all great people
	 */
	public final static int MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE = 3;

	/**
	 * Works out to 2, and the scoring loop compares gaps against this value rather than against
	 * the 3 above.
	 */
	public final static int MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE_LENGTH = MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE - 1;

	/* Bonus points when a great man of the profession is already present */
	public final static int THE_RESISTANCE_OF_THE_GREAT_MAN = MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE_LENGTH;

	/* Points needed to keep a great man */
	public final static int GREAT_HUMAN_ACTIVATION_POINTS = 3 + THE_RESISTANCE_OF_THE_GREAT_MAN + MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE;

	/**
	 * GREAT_HUMAN_ACTIVATION_POINTS is 3 + 2 + 3 = 8, so this is 7, and a winning score below 7
	 * demotes even the kept holder. Example: five supporting villagers plus the 2-point bonus make
	 * 7, which keeps the holder.
	 */
	private final static int GREAT_HUMAN_ACTIVATION_POINTS_LENGTH = GREAT_HUMAN_ACTIVATION_POINTS - 1;

	private VillagerGoalsManager() {
	}

	/**
	 * Returns before drawing a number when the level is not a ServerLevel, so goals only act on
	 * the server.
	 */
	public static void tick(Villager villager) {

		Level level = villager.m_183503_();

		if (!(level instanceof ServerLevel)) {
			return;
		}

		// nextInt() covers the whole int range, negatives included. Java's % then gives a negative
		// or zero remainder, and only zero passes, so the sign does not block a match. The number
		// is drawn once, so every goal in this call tests the same value and several goals may
		// fire together.
		int number = level.m_5822_().nextInt();

		for (VillagerGoal goal : GOALS) {
			if (goal.canStart(villager, number)) {
				goal.tick(villager);
			}
		}
	}

	/**
	 * Returns false and adds nothing in these cases: either argument is null, points is empty, the
	 * profession is already registered (compared by identity), or points lists the profession
	 * itself. Otherwise it returns ArrayList.add's result, which is true. The array is stored as
	 * given, so later changes to it alter scoring, and a profession repeated in points scores
	 * twice per villager.
	 */
	public static boolean registerGreatVillagerProfession(VillagerProfession profession, VillagerProfession[] points) {

		if (profession == null) {
			return false;
		}

		if (points == null) {
			return false;
		}

		if (points.length == 0) {
			return false;
		}

		for (GreatVillagerProfession entry : GREAT_PROFESSIONS) {
			if (entry.m_profession == profession) {
				return false;
			}
		}

		for (VillagerProfession prof : points) {
			if (prof == profession) {
				return false;
			}
		}

		return GREAT_PROFESSIONS.add(new GreatVillagerProfession(profession, points));
	}

	/**
	 * Registered with divisor 1, but its canStart override reads neither the divisor nor the
	 * number. It therefore runs on every manager tick for any villager whose profession is
	 * registered, whatever profession it was built with.
	 */
	static final class REFRESH_GREAT_PROFESSION extends VillagerGoal {

		REFRESH_GREAT_PROFESSION(VillagerProfession profession, int skillTest) {
			super(profession, skillTest);
		}

		@Override
		public boolean canStart(Villager villager, int number) {
			VillagerProfession profession = villager.m_7141_().m_35571_();
			for (GreatVillagerProfession greatVillagerProfession : GREAT_PROFESSIONS) {
				if (greatVillagerProfession.m_profession == profession) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Scores each great profession from villagers around this one and picks a winner. It then
		 * demotes holders by giving them data carrying VillagerProfession.f_35585_; it never
		 * grants a great profession, only keeps or removes existing holders.
		 */
		@Override
		public void tick(Villager villager) {

			/* Here we place points */
			List<PointsGreatVillagerProfession> pointsList = new ArrayList<>();

			for (GreatVillagerProfession greatVillagerProfession : GREAT_PROFESSIONS) {
				PointsGreatVillagerProfession point = new PointsGreatVillagerProfession(greatVillagerProfession);
				point.m_points = 0;
				pointsList.add(point);
			}

			Level level = villager.m_183503_();
			double x = villager.m_20185_();
			double y = villager.m_20186_();
			double z = villager.m_20189_();
			double r = 64;
			// The box reaches 64 blocks each way on every axis, 128 wide, centred on this
			// villager; this one list serves scoring, the bonus and demotion.
			List<Villager> villagers = level.m_45976_(Villager.class, new AABB(x - r, y - r, z - r, x + r, y + r, z + r));

			/* One point for each living villager with a supporting profession */
			for (int i = 0; i < villagers.size(); i++) {
				Villager vil = villagers.get(i);

				// Villagers failing m_6084_ add no support points, but the bonus and demotion
				// loops below do not make this check.
				if (!vil.m_6084_()) {
					continue;
				}

				VillagerProfession villagerProfession = vil.m_7141_().m_35571_();

				for (PointsGreatVillagerProfession points : pointsList) {
					VillagerProfession[] pointsOfProfession = points.m_greatVillagerProfession.m_pointsOfProfession;
					// A villager adds one point per matching array entry for every great
					// profession it supports, so it can score for several at once.
					for (VillagerProfession profession : pointsOfProfession) {
						if (profession == villagerProfession) {
							points.m_points++;
						}
					}
				}
			}

			/* Bonus for each great profession already held by a villager */
			for (PointsGreatVillagerProfession points : pointsList) {
				VillagerProfession greatProfession = points.m_greatVillagerProfession.m_profession;
				for (int i = 0; i < villagers.size(); i++) {
					Villager vil = villagers.get(i);
					VillagerProfession villagerProfession = vil.m_7141_().m_35571_();
					if (greatProfession == villagerProfession) {
						// Thanks to the break, the 2-point bonus is added at most once per great
						// profession, however many holders are nearby.
						points.m_points += THE_RESISTANCE_OF_THE_GREAT_MAN;
						break;
					}
				}
			}

			if (!pointsList.isEmpty()) {
				// resetAll is set when the winner leads the runner-up by less than the minimum,
				// whatever their order; a tie counts as close. Scores 5, 6 and 6, 5 end with
				// resetAll true. Scores 5, 6, 9 end with it false, since 9 leads 6 by 3.
				PointsGreatVillagerProfession winner = pointsList.get(0);
				// The winner starts as the first registered entry and changes only on a strictly
				// higher score, so ties go to the earlier entry. With a threshold of 2, scores 7
				// then 5 leave resetAll false, because 7 − 5 = 2 is not below 2. Scores 5, 9, 8
				// end true: 9 takes the lead, then 8 trails it by only 1. With a single registered
				// profession the loop never runs and resetAll stays false.
				boolean resetAll = false;
				for (int i = 1; i < pointsList.size(); i++) {
					PointsGreatVillagerProfession now = pointsList.get(i);
					int a = now.m_points;
					int b = winner.m_points;
					if (a > b) {
						winner = now;
						if ((a - b) >= MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE_LENGTH) {
							resetAll = false;
						} else {
							resetAll = true;
						}
					} else if ((b - a) < MINIMUM_ADVANTAGE_POINTS_OVER_OTHER_GREAT_PEOPLE_LENGTH) {
						resetAll = true;
					}
				}

				// Stays null when resetAll is set or no villager in the box holds the winning
				// profession.
				Villager theBest = null;
				VillagerProfession winnerProfession = winner.m_greatVillagerProfession.m_profession;

				for (int i = 0; i < villagers.size(); i++) {

					Villager vil = villagers.get(i);
					VillagerProfession villagerProfession = vil.m_7141_().m_35571_();

					for (GreatVillagerProfession great : GREAT_PROFESSIONS) {

						if (great.m_profession != villagerProfession) {
							continue;
						}

						if (resetAll) {
							VillagerData data = vil.m_7141_().m_35565_(VillagerProfession.f_35585_);
							vil.m_141967_(data);
						} else {
							if (winnerProfession == villagerProfession) {
								if (theBest == null) {
									theBest = vil;
								} else {
									// Of two winner holders, the one with the larger m_7809_ stays
									// and the other is demoted. On equal values the later villager
									// in the list is kept: values 10 then 10 demote the first and
									// keep the second.
									int expA = theBest.m_7809_();
									int expB = vil.m_7809_();
									if (expA > expB) {
										VillagerData data = vil.m_7141_().m_35565_(VillagerProfession.f_35585_);
										vil.m_141967_(data);
									} else {
										VillagerData data = theBest.m_7141_().m_35565_(VillagerProfession.f_35585_);
										theBest.m_141967_(data);
										theBest = vil;
									}
								}
							} else {
								VillagerData data = vil.m_7141_().m_35565_(VillagerProfession.f_35585_);
								vil.m_141967_(data);
							}
						}

						// Registration rejects duplicate great professions, so at most one entry
						// can match and the search stops there.
						break;
					}
				}

				// Runs after demotion, so a winner scoring under 7, such as 6, loses its last
				// holder too.
				if (winner.m_points < GREAT_HUMAN_ACTIVATION_POINTS_LENGTH) {
					if (theBest != null) {
						VillagerData data = theBest.m_7141_().m_35565_(VillagerProfession.f_35585_);
						theBest.m_141967_(data);
						theBest = null;
					}
				}
			}
		}
	}

	static final class GreatVillagerProfession {
		final VillagerProfession m_profession;
		final VillagerProfession[] m_pointsOfProfession;

		GreatVillagerProfession(VillagerProfession profession, VillagerProfession[] pointsOfProfession) {
			m_profession = profession;
			m_pointsOfProfession = pointsOfProfession;
		}

	}

	/**
	 * Holds one great profession's score for a single REFRESH run; a new one is built on each run,
	 * so scores never carry over.
	 */
	static final class PointsGreatVillagerProfession {
		final GreatVillagerProfession m_greatVillagerProfession;
		int m_points;

		PointsGreatVillagerProfession(GreatVillagerProfession greatVillagerProfession) {
			m_greatVillagerProfession = greatVillagerProfession;
			m_points = 0;
		}
	}
}
