/*
 * Describes one level of a competency: its id, position index, the behaviors it lists, and min and
 * max bounds that arrive as strings and are converted to doubles on demand.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CompetencyLevel implements Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    public abstract int getId();

    @com.google.gson.annotations.SerializedName("index")
    public abstract int getIndex();

    @com.google.gson.annotations.SerializedName("behaviors")
    public abstract List<Competency> getBehaviors();

    @com.google.gson.annotations.SerializedName("min")
    public abstract String getMin();

    @com.google.gson.annotations.SerializedName("max")
    public abstract String getMax();

    public static com.google.gson.TypeAdapter<CompetencyLevel> typeAdapter(com.google.gson.Gson gson) {
        return new AutoValue_CompetencyLevel.LevelTypeAdapter(gson);
    }

    // The value may come with a decimal comma instead of a dot
    public double getMaxAsDouble() {
        return Double.parseDouble(getMax().contains(",") ? getMax().replace(',', '.') : getMax());
    }

    /**
     * Uses the same conversion as getMaxAsDouble, so "2,5" becomes "2.5" and parses to 2.5. A null
     * min throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    public double getMinAsDouble() {
        return Double.parseDouble(getMin().contains(",") ? getMin().replace(',', '.') : getMin());
    }
}
