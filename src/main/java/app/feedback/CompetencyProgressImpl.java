/*
 * Converts competency progress records between JSON and objects for Gson, on top of the
 * CompetencyCardSummary value base. The nested adapter streams the object in one pass. Read
 * collects the five keys into locals, skips nulls and unknown keys, and hands the result to
 * FeedbackRequestDetailParcel. Write emits every key in a fixed order, with explicit nulls. Each
 * delegate adapter is looked up from the shared Gson on first use and cached in a field, so later
 * calls reuse the same instance.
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
 * Adds only a constructor that forwards the five fields unchanged to CompetencyCardSummary.
 */
abstract class CompetencyProgressImpl extends CompetencyCardSummary {

    CompetencyProgressImpl(int id, String value, CompetencyLevel level, List<ScoreItem> goals, Competency competency) {
        super(id, value, level, goals, competency);
    }

    /**
     * Maps CompetencyProgress to JSON with keys id, value, level, goals and competency; reads build
     * a FeedbackRequestDetailParcel.
     */
    public static final class CompetencyProgressAdapter extends TypeAdapter<CompetencyProgress> {
        /**
         * Delegate adapters start null and are filled lazily from gson. Volatile makes a filled
         * field visible to other threads, and a race only means getAdapter is called more than
         * once.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<CompetencyLevel> levelAdapter;
        private volatile TypeAdapter<List<ScoreItem>> goalsAdapter;
        private volatile TypeAdapter<Competency> competencyAdapter;
        /**
         * Source of every delegate adapter, so nested values use whatever adapters this Gson has
         * for their types.
         */
        private final Gson gson;

        public CompetencyProgressAdapter(Gson gson) {
            this.gson = gson;
        }

        @SuppressWarnings("unchecked")
        @Override
        public CompetencyProgress read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed and returned as a null object rather than an
            // error.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // These are the defaults for keys that are absent or null: id stays 0 and the
            // references stay null. So {"value":"x"} gives id 0, with no level, no goals and no
            // competency.
            int id = 0;
            String value = null;
            CompetencyLevel level = null;
            List<ScoreItem> goals = null;
            Competency competency = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so an explicit null behaves exactly like a
                // missing key and the default stays.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        // The field is copied once into a local, so the null check and the use see
                        // the same adapter even if another thread assigns the field meanwhile.
                        TypeAdapter<Integer> _integerAdapter = integerAdapter;
                        if (_integerAdapter == null) {
                            integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
                        }
                        // intValue cannot meet null here, because null tokens were skipped above.
                        id = _integerAdapter.read(jsonReader).intValue();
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
                    case "level": {
                        TypeAdapter<CompetencyLevel> _levelAdapter = levelAdapter;
                        if (_levelAdapter == null) {
                            levelAdapter = _levelAdapter = gson.getAdapter(CompetencyLevel.class);
                        }
                        level = _levelAdapter.read(jsonReader);
                        break;
                    }
                    case "goals": {
                        TypeAdapter<List<ScoreItem>> _goalsAdapter = goalsAdapter;
                        if (_goalsAdapter == null) {
                            // The list type is built at run time because a class literal cannot
                            // carry the element type; the cast is unchecked, hence the
                            // suppression.
                            goalsAdapter = _goalsAdapter = (TypeAdapter<List<ScoreItem>>)
                                    gson.getAdapter(TypeToken.getParameterized(List.class, ScoreItem.class));
                        }
                        goals = _goalsAdapter.read(jsonReader);
                        break;
                    }
                    case "competency": {
                        TypeAdapter<Competency> _competencyAdapter = competencyAdapter;
                        if (_competencyAdapter == null) {
                            competencyAdapter = _competencyAdapter = gson.getAdapter(Competency.class);
                        }
                        competency = _competencyAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // An unknown key has its whole value skipped, nested objects included, so
                        // extra fields in the input do not stop parsing.
                        jsonReader.skipValue();
                }
            }
            // endObject consumes the closing brace, leaving the reader positioned for whatever
            // encloses this object.
            jsonReader.endObject();
            // CompetencyCardSummary rejects a missing value or competency with NullPointerException.
            return new FeedbackRequestDetailParcel(id, value, level, goals, competency);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void write(JsonWriter jsonWriter, CompetencyProgress object) throws IOException {
            // A null object becomes JSON null, mirroring read.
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
            // id is a primitive, so it is boxed and always written.
            _integerAdapter.write(jsonWriter, object.id());
            jsonWriter.name("value");
            // Each reference field is null-checked first and written as an explicit null, which
            // read then treats like a missing key.
            if (object.value() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> _stringAdapter = stringAdapter;
                if (_stringAdapter == null) {
                    stringAdapter = _stringAdapter = gson.getAdapter(String.class);
                }
                _stringAdapter.write(jsonWriter, object.value());
            }
            jsonWriter.name("level");
            if (object.level() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<CompetencyLevel> _levelAdapter = levelAdapter;
                if (_levelAdapter == null) {
                    levelAdapter = _levelAdapter = gson.getAdapter(CompetencyLevel.class);
                }
                _levelAdapter.write(jsonWriter, object.level());
            }
            jsonWriter.name("goals");
            if (object.goals() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<ScoreItem>> _goalsAdapter = goalsAdapter;
                if (_goalsAdapter == null) {
                    goalsAdapter = _goalsAdapter = (TypeAdapter<List<ScoreItem>>)
                            gson.getAdapter(TypeToken.getParameterized(List.class, ScoreItem.class));
                }
                _goalsAdapter.write(jsonWriter, object.goals());
            }
            jsonWriter.name("competency");
            if (object.competency() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Competency> _competencyAdapter = competencyAdapter;
                if (_competencyAdapter == null) {
                    competencyAdapter = _competencyAdapter = gson.getAdapter(Competency.class);
                }
                _competencyAdapter.write(jsonWriter, object.competency());
            }
            // Keys are written in the order id, value, level, goals, competency; read accepts them
            // in any order.
            jsonWriter.endObject();
        }
    }
}
