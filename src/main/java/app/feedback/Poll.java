/*
 * Parcelable poll with an id, title, description, image path, start and end dates, a template
 * flag, a question list and a target employee, each mapped to a JSON key by its SerializedName.
 * Gson builds it through createTypeAdapter, which hands the caller's Gson to
 * AutoValue_Poll.GsonTypeAdapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Poll implements Parcelable {
  @SerializedName("id")
  abstract public int getId();

  @SerializedName("title")
  abstract public String getTitle();

  @SerializedName("description")
  abstract public String getDescription();

  @SerializedName("image_path")
  abstract public String getImagePath();

  @SerializedName("start_date")
  abstract public String getStartDate();

  @SerializedName("end_date")
  abstract public String getEndDate();

  @SerializedName("is_template")
  abstract public Boolean isTemplate();

  @SerializedName("poll_questions")
  abstract public List<SurveyQuestion> getPollQuestions();

  @SerializedName("target_employee")
  abstract public Requester getTargetEmployee();

  public static TypeAdapter<Poll> createTypeAdapter(final Gson gson) {
    return new AutoValue_Poll.GsonTypeAdapter(gson);
  }
}
