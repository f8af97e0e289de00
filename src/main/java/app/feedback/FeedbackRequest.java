/*
 * Converts feedback request records to and from JSON with a hand-written Gson TypeAdapter. write
 * emits six keys in a fixed order (id, subject, requester, requestee, create_date, feedbacks) and
 * writes JSON null for each object value that is null. read accepts the keys in any order, ignores
 * unknown keys and null values, and builds a FeedbackRequest from what it found. Sub-adapters for
 * each value type are fetched from the shared Gson on first use and kept in fields, so one adapter
 * instance serves many calls.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete subclass that passes all six values straight to FeedbackRequestDetailValue; the nested
 * adapter's read constructs it as the FeedbackRequestDetail it returns.
 */
final class FeedbackRequest extends FeedbackRequestDetailValue {

  FeedbackRequest(
      int id,
      String subject,
      Requester requester,
      Requester requestee,
      String createDate,
      List<FeedbackDetail> feedbacks) {
    super(id, subject, requester, requestee, createDate, feedbacks);
  }

  public static final class FeedbackRequestTypeAdapter extends TypeAdapter<FeedbackRequestDetail> {

    private final Gson gson;
    /**
     * Each adapter field starts null and is filled by the first call that needs it; volatile makes
     * a value stored by one thread visible to others, and if two threads race, each fetches an
     * adapter from gson and the last store stays.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * One Requester adapter serves both the requester and the requestee keys.
     */
    private volatile TypeAdapter<Requester> userAdapter;
    private volatile TypeAdapter<List<FeedbackDetail>> listAdapter;

    public FeedbackRequestTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, FeedbackRequestDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // id is written with no null check, so it is always present in the output, unlike the other
      // keys, which become JSON null when their getter returns null.
      integerAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("subject");
      if (object.getSubject() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSubject());
      }
      jsonWriter.name("requester");
      if (object.getRequester() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Requester> userAdapter = this.userAdapter;
        if (userAdapter == null) {
          this.userAdapter = userAdapter = gson.getAdapter(Requester.class);
        }
        userAdapter.write(jsonWriter, object.getRequester());
      }
      jsonWriter.name("requestee");
      if (object.getRequestee() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Requester> userAdapter = this.userAdapter;
        if (userAdapter == null) {
          this.userAdapter = userAdapter = gson.getAdapter(Requester.class);
        }
        userAdapter.write(jsonWriter, object.getRequestee());
      }
      jsonWriter.name("create_date");
      if (object.getCreateDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreateDate());
      }
      jsonWriter.name("feedbacks");
      if (object.getFeedbacks() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<FeedbackDetail>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          // TypeToken.getParameterized yields a wildcard-typed token, so the raw TypeAdapter cast
          // is needed to store the result as TypeAdapter<List<FeedbackDetail>>; the unchecked
          // suppression covers this cast.
          this.listAdapter = listAdapter =
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, FeedbackDetail.class));
        }
        listAdapter.write(jsonWriter, object.getFeedbacks());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public FeedbackRequestDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These defaults survive for keys that are missing or null: id stays 0 and every object
      // value stays null. For example, {"subject":"x"} gives id 0, subject "x", and null
      // requester, requestee, create_date and feedbacks.
      int id_ = 0;
      String subject_ = null;
      Requester requester_ = null;
      Requester requestee_ = null;
      String createDate_ = null;
      java.util.List<FeedbackDetail> feedbacks_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped before the switch, so the Integer read into id_
        // below never sees null and cannot fail on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case overwrites its local, so a key repeated in one object keeps its last value:
        // {"id":3,"id":5} yields id 5.
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            id_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "subject": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            subject_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "requester": {
            TypeAdapter<Requester> userAdapter = this.userAdapter;
            if (userAdapter == null) {
              this.userAdapter = userAdapter = gson.getAdapter(Requester.class);
            }
            requester_ = userAdapter.read(jsonReader);
            continue;
          }
          case "requestee": {
            TypeAdapter<Requester> userAdapter = this.userAdapter;
            if (userAdapter == null) {
              this.userAdapter = userAdapter = gson.getAdapter(Requester.class);
            }
            requestee_ = userAdapter.read(jsonReader);
            continue;
          }
          case "create_date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            createDate_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "feedbacks": {
            TypeAdapter<java.util.List<FeedbackDetail>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter =
                  listAdapter =
                      (TypeAdapter)
                          gson.getAdapter(TypeToken.getParameterized(List.class,
                              FeedbackDetail.class));
            }
            feedbacks_ = listAdapter.read(jsonReader);
            continue;
          }
          default:
            // An unknown key has its whole value consumed, nested objects included, so the reader
            // stays aligned on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The record is built only after endObject has consumed the closing brace.
      return new FeedbackRequest(
          id_, subject_, requester_, requestee_, createDate_, feedbacks_);
    }
  }
}
