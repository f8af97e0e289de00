/*
 * AutoValue type pairing a Competency with its CompetencyLevel list, read from the "information"
 * and "levels" JSON keys.
 */
package app.feedback;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class InformationLevels {

  /**
   * Gson obtains this type's adapter here; all the work is delegated to CompetencyDetailValue's
   * CompetencyDetailTypeAdapter.
   */
  public static TypeAdapter<InformationLevels> typeAdapter(Gson gson) {
    return new CompetencyDetailValue.CompetencyDetailTypeAdapter(gson);
  }

  @SerializedName("information")
  public abstract Competency getInformation();

  @SerializedName("levels")
  public abstract List<CompetencyLevel> getLevels();
}
