/*
 * Immutable progress record that links a competency, its current level, a score string and a list
 * of goals. Its helpers turn the score into a percentage using the level's bounds. progressPercent
 * calls valueAboveMin and levelRange, and valueAboveMin calls numericValue to parse value(). A
 * value that Double.parseDouble rejects therefore makes all of them throw NumberFormatException.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class CompetencyProgress implements Parcelable {
    public static TypeAdapter<CompetencyProgress> typeAdapter(Gson gson) {
        return new CompetencyProgressImpl.CompetencyProgressAdapter(gson);
    }

    @SerializedName("competency")
    public abstract Competency competency();
    @SerializedName("level")
    public abstract CompetencyLevel level();
    @SerializedName("value")
    public abstract String value();
    @SerializedName("id")
    public abstract int id();
    @SerializedName("goals")
    public abstract List<ScoreItem> goals();
    /**
     * Public mutable flag, not one of the abstract properties; it starts as false.
     */
    public boolean selected = false;

    // ScoreItem helper methods
    public ScoreItem achievedGoal() {
        // Walks every goal and overwrites result at each active one, so the last active goal in
        // list order wins; null goals or no active goal give null.
        ScoreItem result = null;
        if (goals() != null) {
            for (ScoreItem item : goals()) {
                if (item.isActive()) {
                    result = item;
                }
            }
        }
        return result;
    }

    // Accepts a comma as decimal separator
    public double numericValue() {
        double x;
        // A comma is replaced by a dot before parsing, so "3,5" yields 3.5; a value without a
        // comma is parsed as is.
        if (value().contains(",")) {
            x = Double.parseDouble(value().replace(',', '.'));
        } else {
            x = Double.parseDouble(value());
        }
        return x;
    }

    public double valueAboveMin() {
        return (numericValue() - level().getMinAsDouble());
    }

    public double levelRange() {
        return (level().getMaxAsDouble() - level().getMinAsDouble());
    }

    public int progressPercent() {
        double x;
        // Scores past the level's span are capped at 100, and scores below min give negative
        // results. With min 2 and max 4: "3,5" gives 1.5 / 2 * 100 = 75, "5" gives 100 and "1"
        // gives -50. The int cast truncates toward zero.
        if (valueAboveMin() > levelRange()) {
            x = 100;
        } else {
            x = ((valueAboveMin() / levelRange()) * 100);
        }
        return (int) (x);
    }
}
