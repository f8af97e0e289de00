/*
 * Converts a poll, with its id, title, dates, image path, template flag, description, target
 * employee and question list, to and from an Android Parcel and JSON, while PollDetailValue holds
 * the values. The Parcel side writes fields in constructor order and CREATOR reads them back in
 * that same order. The Gson adapter writes every key, reads them in any order into locals, and
 * builds an AutoValue_Poll at the end; each nested adapter is looked up from Gson on first use and
 * cached in a volatile field of the adapter.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Gson and Parcel form of a poll with its questions.
 */
final class AutoValue_Poll extends PollDetailValue {

  AutoValue_Poll(
      int id,
      String title,
      String startDate,
      String endDate,
      String imagePath,
      Boolean isTemplate,
      String description,
      Requester targetEmployee,
      List<SurveyQuestion> questions) {
    super(id, title, startDate, endDate, imagePath, isTemplate, description, targetEmployee, questions);
  }

  public static final Parcelable.Creator<AutoValue_Poll> CREATOR =
      new Parcelable.Creator<AutoValue_Poll>() {
        @Override
        public AutoValue_Poll createFromParcel(Parcel in) {
          // Same order as writeToParcel, which follows the constructor.
          return new AutoValue_Poll(
              in.readInt(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readString(),
              (Requester) in.readParcelable(Poll.class.getClassLoader()),
              in.readArrayList(Poll.class.getClassLoader()));
        }

        @Override
        public AutoValue_Poll[] newArray(int size) {
          return new AutoValue_Poll[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getId());
    dest.writeString(getTitle());
    dest.writeString(getStartDate());
    dest.writeString(getEndDate());
    dest.writeString(getImagePath());
    // The template flag travels as an int, 1 for true and 0 for false, and CREATOR turns it back
    // into a Boolean by comparing with 1.
    dest.writeInt(isTemplate() ? 1 : 0);
    dest.writeString(getDescription());
    // The target employee is written as a nested Parcelable; writeParcelable records its class
    // name so the Poll class loader can find the class on read.
    dest.writeParcelable(getTargetEmployee(), flags);
    // The question list goes through writeList, which readArrayList in CREATOR reverses into an
    // ArrayList.
    dest.writeList(getPollQuestions());
  }

  /**
   * Gson adapter mapping Poll to JSON with keys id, title, description, image_path, start_date,
   * end_date, is_template, poll_questions and target_employee.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Poll> {
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled by its accessor method below the first time it
     * is needed.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Requester> requesterAdapter;
    private volatile TypeAdapter<List<SurveyQuestion>> listAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Poll object) throws IOException {
      // A null poll becomes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // getId is an int, boxed here for the Integer adapter.
      integerAdapter().write(jsonWriter, object.getId());
      jsonWriter.name("title");
      stringAdapter().write(jsonWriter, object.getTitle());
      jsonWriter.name("description");
      stringAdapter().write(jsonWriter, object.getDescription());
      jsonWriter.name("image_path");
      stringAdapter().write(jsonWriter, object.getImagePath());
      jsonWriter.name("start_date");
      stringAdapter().write(jsonWriter, object.getStartDate());
      jsonWriter.name("end_date");
      stringAdapter().write(jsonWriter, object.getEndDate());
      jsonWriter.name("is_template");
      booleanAdapter().write(jsonWriter, object.isTemplate());
      jsonWriter.name("poll_questions");
      listAdapter().write(jsonWriter, object.getPollQuestions());
      jsonWriter.name("target_employee");
      requesterAdapter().write(jsonWriter, object.getTargetEmployee());
      jsonWriter.endObject();
    }

    @Override
    public Poll read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // id is a primitive, so a missing or null id key leaves it 0, while every other field stays
      // null when absent.
      int id = 0;
      String title = null;
      String description = null;
      String imagePath = null;
      String startDate = null;
      String endDate = null;
      Boolean isTemplate = null;
      List<SurveyQuestion> questions = null;
      Requester targetEmployee = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored, which is the same as the key being absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            // Gson's Integer adapter returns a boxed value that is unboxed into id; nulls never
            // reach here because of the check above.
            id = integerAdapter().read(jsonReader);
            break;
          case "title":
            title = stringAdapter().read(jsonReader);
            break;
          case "description":
            description = stringAdapter().read(jsonReader);
            break;
          case "image_path":
            imagePath = stringAdapter().read(jsonReader);
            break;
          case "start_date":
            startDate = stringAdapter().read(jsonReader);
            break;
          case "end_date":
            endDate = stringAdapter().read(jsonReader);
            break;
          case "is_template":
            isTemplate = booleanAdapter().read(jsonReader);
            break;
          case "poll_questions":
            questions = listAdapter().read(jsonReader);
            break;
          case "target_employee":
            targetEmployee = requesterAdapter().read(jsonReader);
            break;
          default:
            // Unknown keys have their value skipped so the reader stays on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // PollDetailValue rejects a missing start_date, end_date, is_template or poll_questions.
      return new AutoValue_Poll(id, title, startDate, endDate, imagePath, isTemplate, description, targetEmployee, questions);
    }

    /**
     * The first call stores Gson's adapter in the field and later calls return the cached one;
     * reading the volatile once into a local avoids a second read between the check and the
     * return.
     */
    private TypeAdapter<Integer> integerAdapter() {
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      return integerAdapter;
    }

    private TypeAdapter<String> stringAdapter() {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    private TypeAdapter<Boolean> booleanAdapter() {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      return booleanAdapter;
    }

    private TypeAdapter<Requester> requesterAdapter() {
      TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
      if (requesterAdapter == null) {
        this.requesterAdapter = requesterAdapter = gson.getAdapter(Requester.class);
      }
      return requesterAdapter;
    }

    /**
     * The cast is unchecked because getAdapter with a TypeToken built at runtime gives a
     * TypeAdapter of an unknown type.
     */
    @SuppressWarnings("unchecked")
    private TypeAdapter<List<SurveyQuestion>> listAdapter() {
      TypeAdapter<List<SurveyQuestion>> listAdapter = this.listAdapter;
      if (listAdapter == null) {
        // getParameterized keeps SurveyQuestion as the element type, so Gson builds SurveyQuestion
        // elements instead of generic maps.
        this.listAdapter = listAdapter = (TypeAdapter<List<SurveyQuestion>>)
            gson.getAdapter(TypeToken.getParameterized(List.class, SurveyQuestion.class));
      }
      return listAdapter;
    }
  }
}
