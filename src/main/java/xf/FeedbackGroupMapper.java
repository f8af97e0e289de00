/*
 * Offers one shared instance whose methods bucket competencies or skills into a LinkedHashMap
 * keyed by category name. Each list holds its items in input order.
 */
package xf;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.feedback.CompetencyProgress;
import app.feedback.Skill;

/**
 * Groups competencies by their category name for the grouped lists, which show one expandable row
 * per category. Categories keep the order in which they first appear.
 */
public final class FeedbackGroupMapper {

    public static final FeedbackGroupMapper INSTANCE = new FeedbackGroupMapper();

    private FeedbackGroupMapper() {
    }

    /**
     * Reads the category through competency(), so every element must name its competency;
     * filterCompetencies keeps only those that do. Example: categories A, B, A give A with the
     * first and third items, then B with the second.
     */
    public LinkedHashMap<String, List<CompetencyProgress>> map(List<CompetencyProgress> competencies) {
        LinkedHashMap<String, List<CompetencyProgress>> groups = new LinkedHashMap<>();
        for (CompetencyProgress competency : competencies) {
            String category = competency.competency().getCategoryName();
            if (!groups.containsKey(category)) {
                groups.put(category, new ArrayList<>());
            }
            groups.get(category).add(competency);
        }
        return groups;
    }

    /**
     * Its ArrayList parameter keeps its erasure apart from the List of skills overload, so both
     * can be named groupByCategory.
     */
    public LinkedHashMap<String, List<CompetencyProgress>> groupByCategory(ArrayList<CompetencyProgress> competencies) {
        return map(competencies);
    }

    /**
     * A null category name is a valid LinkedHashMap key, so skills without one gather in a single
     * null group.
     */
    public LinkedHashMap<String, List<Skill>> groupByCategory(List<Skill> skills) {
        LinkedHashMap<String, List<Skill>> groups = new LinkedHashMap<>();
        for (Skill skill : skills) {
            if (!groups.containsKey(skill.categoryName())) {
                groups.put(skill.categoryName(), new ArrayList<>());
            }
            groups.get(skill.categoryName()).add(skill);
        }
        return groups;
    }
}
