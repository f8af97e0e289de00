/*
 * Models one entry on a feedback request: its id, the competency card read from "competency_card",
 * and a completion flag. getCompetency only aliases getEmployeeCompetency.
 */
package app.feedback;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * One competency card to give feedback on, and whether feedback on it was completed.
 */
@AutoValue
public abstract class FeedbackSummary {

    /**
     * The adapter comes from CompetencyProgressImpl2, built over the given Gson.
     */
    public static TypeAdapter<FeedbackSummary> typeAdapter(Gson gson) {
        return new CompetencyProgressImpl2.CompetencyProgressAdapter(gson);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("competency_card")
    public abstract CompetencyProgress getEmployeeCompetency();

    @SerializedName("is_completed")
    public abstract boolean isCompleted();

    public CompetencyProgress getCompetency() {
        return getEmployeeCompetency();
    }
}
