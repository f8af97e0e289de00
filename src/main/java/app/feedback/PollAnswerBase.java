/*
 * Converts id and value pairs to and from JSON objects with the keys id and value through Gson's
 * streaming API. The write method reads an IdValuePair through its getters, and read rebuilds one
 * as a PollAnswerImpl. The Integer and String adapters are fetched from the shared Gson on first
 * use and cached in volatile fields.
 */
package app.feedback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class PollAnswerBase extends PollAnswerValue {

  PollAnswerBase(int id, String value) {
    super(id, value);
  }

  public static final class PollAnswerAdapter extends TypeAdapter<IdValuePair> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;

    public PollAnswerAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null pair is written as JSON null, and a null value as an explicit null under the value
     * key, so id is always present in the output.
     */
    @Override public void write(JsonWriter jsonWriter, IdValuePair object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
      if (integerTypeAdapter == null) {
        integerTypeAdapter = gson.getAdapter(Integer.class);
        integerAdapter = integerTypeAdapter;
      }
      integerTypeAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("value");
      if (object.getValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getValue());
      }
      jsonWriter.endObject();
    }

    /**
     * Absent or null keys leave id at 0 and value at null; {"id":3,"value":"Yes"} gives id 3 and
     * value Yes, and a repeated key keeps its last value.
     */
    @Override public IdValuePair read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int id = 0;
      String value = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = integerTypeAdapter;
            }
            id = integerTypeAdapter.read(jsonReader);
            break;
          }
          case "value": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            value = stringTypeAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped with their whole value, so extra fields don't stop parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Built only after endObject has consumed the closing brace, so the reader is left just past
      // this object for the caller.
      return new PollAnswerImpl(id, value);
    }

  }

}
