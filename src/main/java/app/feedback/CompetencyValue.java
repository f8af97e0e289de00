/*
 * Gson type adapter that streams a Competency to and from a JSON object with the keys id, name,
 * description, category_id and category_name, building CompetencyImpl instances on read. read and
 * write use the same five keys, so a written object reads back with the same values. The adapter
 * keeps the Gson instance and fetches the Integer and String adapters lazily, then caches them and
 * delegates each field to them. The enclosing abstract class only forwards its five constructor
 * arguments to IdentityInfoValue.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class CompetencyValue extends IdentityInfoValue {

    public static final class CompetencyAdapter extends TypeAdapter<Competency> {
        /**
         * Cached on first use from gson; volatile makes a value stored by one thread visible to
         * the others. Each use copies the field into a local, checks it once and works through
         * that local. If two threads race, each at worst fetches the adapter again from the same
         * Gson and stores it.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;
        public CompetencyAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Competency read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object consumes the token and yields null instead of a
            // Competency.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Defaults that remain for any key that is absent or null: 0 for the ints and null for
            // the strings.
            int id = 0;
            String name = null;
            String description = null;
            int categoryId = 0;
            String categoryName = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and the key ignored, so "name": null leaves name as
                // null and "category_id": null leaves categoryId at 0.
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
                        // intValue unboxes the adapter's result; the null skip above keeps a JSON
                        // null from ever reaching this unboxing.
                        id = _integerAdapter.read(jsonReader).intValue();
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
                    case "description": {
                        TypeAdapter<String> _stringAdapter = stringAdapter;
                        if (_stringAdapter == null) {
                            stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                        }
                        description = _stringAdapter.read(jsonReader);
                        break;
                    }
                    case "category_id": {
                        TypeAdapter<Integer> _integerAdapter = integerAdapter;
                        if (_integerAdapter == null) {
                            integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
                        }
                        categoryId = _integerAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "category_name": {
                        TypeAdapter<String> _stringAdapter = stringAdapter;
                        if (_stringAdapter == null) {
                            stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                        }
                        categoryName = _stringAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with any nested object or array they hold,
                    // so extra fields in the input don't break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments are positional in the order id, name, description, categoryId,
            // categoryName, the same order the constructor below takes.
            return new CompetencyImpl(
                    id, name, description, categoryId, categoryName);
        }

        @Override
        public void write(JsonWriter jsonWriter, Competency object) throws IOException {
            // A null Competency is written as a JSON null rather than as an empty object.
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
            // Both ints are always written, even when 0, since a primitive has no null case.
            _integerAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("name");
            // Null strings are written as explicit JSON null, so every key appears in the output;
            // read later skips them and the field comes back as null.
            if (object.getName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.getName());
            }
            jsonWriter.name("description");
            if (object.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.getDescription());
            }
            jsonWriter.name("category_id");
            TypeAdapter<Integer> _integerAdapter2 = integerAdapter;
            if (_integerAdapter2 == null) {
                integerAdapter = _integerAdapter2 = gson.getAdapter(Integer.class);
            }
            _integerAdapter2.write(jsonWriter, object.getCategoryId());
            jsonWriter.name("category_name");
            if (object.getCategoryName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.getCategoryName());
            }
            jsonWriter.endObject();
        }

    }


    /**
     * Hands all five values unchanged to IdentityInfoValue, in the order the adapter supplies
     * them.
     */
    CompetencyValue(int id,
                    String name,
                    String description,
                    int categoryId,
                    String categoryName) {
        super(id, name, description, categoryId, categoryName);
    }

}
