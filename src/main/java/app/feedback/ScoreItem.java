/*
 * Goal score with actual and expected values kept as strings, plus helpers that parse them and
 * compute percent complete.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ScoreItem implements Parcelable {

    public static TypeAdapter<ScoreItem> typeAdapter(Gson gson) {
        return new ParcelableCompetencyItem.EmployeeGoalSummaryGsonAdapter(gson);
    }

    public double getActualValue() {
        // A comma is treated as the decimal separator, so "12,5" parses as 12.5; text that still
        // isn't a number throws NumberFormatException.
        return Double.parseDouble(getActual().contains(",") ? getActual().replace(',', '.') : getActual());
    }

    public double getExpectedValue() {
        return Double.parseDouble(getExpected().contains(",") ? getExpected().replace(',', '.') : getExpected());
    }

    public int getCompletionPercent() {
        // Truncates toward zero: actual 2 and expected 3 give 66. An expected value of 0 gives
        // Integer.MAX_VALUE for a positive actual, and 0 when actual is also 0.
        return (int) (getActualValue() / getExpectedValue() * 100.0);
    }

    @SerializedName("id")
    public abstract int getId();

    @SerializedName("is_active")
    public abstract boolean isActive();

    @SerializedName("actual")
    public abstract String getActual();

    @SerializedName("expected")
    public abstract String getExpected();

}
