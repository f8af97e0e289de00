/*
 * Parcelable id-and-value pair read from the JSON keys id and value; Gson obtains its adapter
 * through createTypeAdapter, which returns PollAnswerBase.PollAnswerAdapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class IdValuePair implements Parcelable {
  @SerializedName("id")
  abstract public int getId();

  @SerializedName("value")
  abstract public String getValue();

  public static TypeAdapter<IdValuePair> createTypeAdapter(final Gson gson) {
    return new PollAnswerBase.PollAnswerAdapter(gson);
  }
}
