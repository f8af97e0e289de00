/*
 * Converts FeedbackDetail values to and from JSON objects with the keys summary, response and
 * note. write always emits the three keys in that order, writing JSON null for a null summary or
 * note. read accepts any order, skips null and unknown entries, and returns a new Review. Each
 * sub-adapter is taken from the shared Gson on first use and kept in its own volatile field.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass that forwards summary, response and note to FeedbackDetailValue; it is the
 * type that read produces.
 */
final class Review extends FeedbackDetailValue {

  Review(FeedbackSummary summary, int response, String note) {
    super(summary, response, note);
  }

  public static final class ReviewTypeAdapter extends TypeAdapter<FeedbackDetail> {

    private final Gson gson;
    private volatile TypeAdapter<FeedbackSummary> summaryAdapter;
    private volatile TypeAdapter<Integer> responseAdapter;
    private volatile TypeAdapter<String> noteAdapter;

    public ReviewTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, FeedbackDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("summary");
      if (object.getSummary() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied into a local, so the null test and the call use one instance even if
        // another thread fills the field meanwhile.
        TypeAdapter<FeedbackSummary> summaryAdapter = this.summaryAdapter;
        if (summaryAdapter == null) {
          this.summaryAdapter = summaryAdapter = gson.getAdapter(FeedbackSummary.class);
        }
        summaryAdapter.write(jsonWriter, object.getSummary());
      }
      jsonWriter.name("response");
      // response is written with no null check, so the output always has it as a number.
      TypeAdapter<Integer> responseAdapter = this.responseAdapter;
      if (responseAdapter == null) {
        this.responseAdapter = responseAdapter = gson.getAdapter(Integer.class);
      }
      responseAdapter.write(jsonWriter, object.getResponse());
      jsonWriter.name("note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> noteAdapter = this.noteAdapter;
        if (noteAdapter == null) {
          this.noteAdapter = noteAdapter = gson.getAdapter(String.class);
        }
        noteAdapter.write(jsonWriter, object.getNote());
      }
      jsonWriter.endObject();
    }

    @Override
    public FeedbackDetail read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      FeedbackSummary summary_ = null;
      // Keys that are missing or null keep these defaults: response 0, and summary and note null.
      // {"note":"ok"} yields response 0 with note "ok".
      int response_ = 0;
      String note_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls first keeps the Integer read into response_ from unboxing null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A duplicated key keeps its last value, since each case reassigns its local.
        switch (_name) {
          case "summary": {
            TypeAdapter<FeedbackSummary> summaryAdapter = this.summaryAdapter;
            if (summaryAdapter == null) {
              this.summaryAdapter = summaryAdapter = gson.getAdapter(FeedbackSummary.class);
            }
            summary_ = summaryAdapter.read(jsonReader);
            continue;
          }
          case "response": {
            TypeAdapter<Integer> responseAdapter = this.responseAdapter;
            if (responseAdapter == null) {
              this.responseAdapter = responseAdapter = gson.getAdapter(Integer.class);
            }
            response_ = responseAdapter.read(jsonReader);
            continue;
          }
          case "note": {
            TypeAdapter<String> noteAdapter = this.noteAdapter;
            if (noteAdapter == null) {
              this.noteAdapter = noteAdapter = gson.getAdapter(String.class);
            }
            note_ = noteAdapter.read(jsonReader);
            continue;
          }
          default:
            // An unknown key has its entire value consumed, so the next name is read correctly.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new Review(summary_, response_, note_);
    }
  }
}
