/*
 * Reads and writes CompetencyLevel values as JSON objects with the keys id, index, min, max and
 * behaviors. write always emits all five keys in that order, using JSON null for a null min, max
 * or behaviors list. read takes the keys in any order, skips nulls and unknown keys, and returns
 * an AutoValue_CompetencyLevel. Sub-adapters come from the given Gson on first use and are cached
 * in volatile fields.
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
 * Abstract class whose constructor only forwards the five values to LevelSummaryValue.
 */
abstract class Level extends LevelSummaryValue {

  Level(int id, int index, String min, String max, List<Competency> behaviors) {
    super(id, index, min, max, behaviors);
  }

  public static final class LevelTypeAdapter extends TypeAdapter<CompetencyLevel> {

    private final Gson gson;
    /**
     * This adapter is shared by id and index, just as min and max share stringAdapter.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<Competency>> listAdapter;

    public LevelTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, CompetencyLevel object) throws IOException {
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
      integerAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("index");
      // A second local name is used only because integerAdapter is already declared in this scope;
      // it reads and fills the same field, so once id has been written, the cached adapter is
      // reused here.
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        this.integerAdapter = integerAdapter1 = gson.getAdapter(Integer.class);
      }
      integerAdapter1.write(jsonWriter, object.getIndex());
      jsonWriter.name("min");
      if (object.getMin() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMin());
      }
      jsonWriter.name("max");
      if (object.getMax() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getMax());
      }
      jsonWriter.name("behaviors");
      if (object.getBehaviors() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Competency>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          this.listAdapter = listAdapter =
              (TypeAdapter) gson.getAdapter(TypeToken.getParameterized(List.class, Competency.class));
        }
        listAdapter.write(jsonWriter, object.getBehaviors());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public CompetencyLevel read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Keys that are missing or null leave these defaults: id and index 0, and min, max and
      // behaviors null. For {"index":2,"max":"5"}, the result has id 0, index 2, min null, max "5"
      // and behaviors null.
      int id_ = 0;
      int index_ = 0;
      String min_ = null;
      String max_ = null;
      java.util.List<Competency> behaviors_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here means the Integer unboxing into id_ and index_ never receives null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key seen twice keeps its last value, since each case simply reassigns its local.
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            id_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "index": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            index_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "min": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            min_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "max": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            max_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "behaviors": {
            TypeAdapter<java.util.List<Competency>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter =
                  listAdapter =
                      (TypeAdapter)
                          gson.getAdapter(
                              TypeToken.getParameterized(List.class, Competency.class));
            }
            behaviors_ = listAdapter.read(jsonReader);
            continue;
          }
          default:
            // skipValue consumes a whole unknown value, arrays and objects included, so the next
            // nextName call lines up.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_CompetencyLevel(id_, index_, min_, max_, behaviors_);
    }
  }
}
