/*
 * Gson type adapter that converts a KpiItem to and from a JSON object with the keys id,
 * graph_type, name and value, producing KpiSummaryImpl instances on read. It fetches Integer and
 * String adapters lazily from the supplied Gson and caches them for reuse across calls. The
 * enclosing abstract class only adds a constructor that forwards to KpiSummaryBase, which rejects
 * a null name or value.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class KpiSummaryAutoValue extends KpiSummaryBase {

    public static final class KpiSummaryAdapter extends TypeAdapter<KpiItem> {
        /**
         * Shared by both int keys. volatile makes a stored adapter visible across threads, and
         * each use reads the field once into a local.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        public KpiSummaryAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public KpiItem read(JsonReader jsonReader) throws IOException {
            // A JSON null where the object should be consumes the token and returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Absent or null keys leave these defaults: 0 for id and graphType, null for name and
            // value.
            int id = 0;
            int graphType = 0;
            String name = null;
            String value = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and its key ignored, so "graph_type": null keeps
                // graphType at 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<Integer> _integerAdapter = integerAdapter;
                        if (_integerAdapter == null) {
                            integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
                        }
                        id = _integerAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "graph_type": {
                        TypeAdapter<Integer> _integerAdapter = integerAdapter;
                        if (_integerAdapter == null) {
                            integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
                        }
                        // id and graph_type reuse the same cached Integer adapter; intValue
                        // unboxes the result, and the null skip above ensures there is something
                        // to unbox.
                        graphType = _integerAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> _stringAdapter = stringAdapter;
                        if (_stringAdapter == null) {
                            stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                        }
                        name = _stringAdapter.read(jsonReader);
                        break;
                    }
                    case "value": {
                        TypeAdapter<String> _stringAdapter = stringAdapter;
                        if (_stringAdapter == null) {
                            stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                        }
                        value = _stringAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unrecognized keys are skipped along with any nested structure, so extra
                        // fields in a response are tolerated.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Positional order id, graphType, name, value matches this class's constructor.
            return new KpiSummaryImpl(
                    id, graphType, name, value);
        }

        @Override
        public void write(JsonWriter jsonWriter, KpiItem object) throws IOException {
            // A null KpiItem is written as a JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            TypeAdapter<Integer> _integerAdapter = integerAdapter;
            if (_integerAdapter == null) {
                integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
            }
            _integerAdapter.write(jsonWriter, object.id());
            jsonWriter.name("graph_type");
            // The second lookup repeats the lazy check; after the first fetch it simply reuses the
            // cached adapter.
            TypeAdapter<Integer> _integerAdapter2 = integerAdapter;
            if (_integerAdapter2 == null) {
                integerAdapter = _integerAdapter2 = gson.getAdapter(Integer.class);
            }
            _integerAdapter2.write(jsonWriter, object.graphType());
            jsonWriter.name("name");
            // Null strings are written as explicit JSON null, so every key appears in the output.
            if (object.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.name());
            }
            jsonWriter.name("value");
            if (object.value() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.value());
            }
            jsonWriter.endObject();
        }

    }

    /**
     * Passes the four values in the same order to KpiSummaryBase, so its null checks apply to
     * every instance built here.
     */
    KpiSummaryAutoValue(int id, int graphType, String name, String value) {
        super(id, graphType, name, value);
    }

}
