package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CompetencyLevel implements Parcelable {

    @e6.c_2("id")
    public abstract int getId();

    @e6.c_2("index")
    public abstract int getIndex();

    @e6.c_2("behaviors")
    public abstract List<CompetencyInfo> getBehaviors();

    @e6.c_2("min")
    public abstract String getMin();

    @e6.c_2("max")
    public abstract String getMax();

    public static d6.v_2<CompetencyLevel> typeAdapter(d6.f_2 gson) {
        return new AutoValue_CompetencyLevel.GsonTypeAdapter(gson);
    }

    // The value may come with a decimal comma instead of a dot
    public double getMaxAsDouble() {
        // Only commas become dots, so "1,5" parses as 1.5; a null, empty or otherwise non-numeric
        // value makes the parse throw.
        return Double.parseDouble(getMax().contains(",") ? getMax().replace(',', '.') : getMax());
    }

    /**
     * Follows the same comma-to-dot rule as getMaxAsDouble and throws the same way on unparsable
     * input.
     */
    public double getMinAsDouble() {
        return Double.parseDouble(getMin().contains(",") ? getMin().replace(',', '.') : getMin());
    }
}
