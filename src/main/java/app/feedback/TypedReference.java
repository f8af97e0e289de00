/*
 * Turns IdentifiedType values into JSON objects with the string keys type and id, and back. write
 * always emits both keys, using JSON null for a null value. read accepts either order, ignores
 * null and unknown keys, and returns an AutoValue_IdentifiedType. One String adapter from the
 * shared Gson, fetched on first use, serves both keys.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract class whose constructor only forwards type and id to NotificationValue.
 */
abstract class TypedReference extends NotificationValue {

  TypedReference(String type, String id) {
    super(type, id);
  }

  public static final class TypedReferenceTypeAdapter extends TypeAdapter<IdentifiedType> {

    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public TypedReferenceTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, IdentifiedType object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("id");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.endObject();
    }

    @Override
    public IdentifiedType read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type_ = null;
      // Both default to null, so a missing key, a JSON null or an empty object {} all leave that
      // value null in the result.
      String id_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key given twice keeps its last value: {"type":"a","type":"b"} gives type "b".
        switch (_name) {
          case "type": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            type_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id_ = stringAdapter.read(jsonReader);
            continue;
          }
          default:
            // An unknown key has its whole value consumed, nested parts included, which keeps the
            // reader on the next name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The result is built only after endObject has consumed the closing brace.
      return new AutoValue_IdentifiedType(type_, id_);
    }
  }
}
