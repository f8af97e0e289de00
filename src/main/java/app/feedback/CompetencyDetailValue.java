/*
 * Turns JSON objects with information and levels keys into competency details and back, through a
 * Gson TypeAdapter that hands each value to Gson's own adapter for Competency or for
 * List<CompetencyLevel>. Those two delegate adapters are looked up on first use and kept in
 * volatile fields shared by write and read, so one instance of the outer adapter can serve many
 * calls.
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

final class CompetencyDetailValue extends CompetencyDetail {

    CompetencyDetailValue(Competency information, List<CompetencyLevel> levels) {
        super(information, levels);
    }

    public static final class CompetencyDetailTypeAdapter extends TypeAdapter<InformationLevels> {
        /**
         * Cached on first need; a concurrent first use may look it up twice, which only repeats
         * the lookup because both threads store an adapter for the same type.
         */
        private volatile TypeAdapter<Competency> informationAdapter;
        private volatile TypeAdapter<List<CompetencyLevel>> levelsAdapter;
        private final Gson gson;

        public CompetencyDetailTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, InformationLevels object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("information");
            // Null parts are written as explicit JSON nulls, so a non-null detail always carries
            // both keys, e.g. {"information":null,"levels":[...]}.
            if (object.getInformation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Competency> informationAdapter = this.informationAdapter;
                if (informationAdapter == null) {
                    informationAdapter = this.gson.getAdapter(Competency.class);
                    this.informationAdapter = informationAdapter;
                }
                informationAdapter.write(jsonWriter, object.getInformation());
            }
            jsonWriter.name("levels");
            if (object.getLevels() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<List<CompetencyLevel>> levelsAdapter = this.levelsAdapter;
                if (levelsAdapter == null) {
                    // The list adapter needs a runtime parameterized type, since List.class alone
                    // would lose the element type; the cast is unchecked.
                    levelsAdapter = (TypeAdapter<List<CompetencyLevel>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CompetencyLevel.class));
                    this.levelsAdapter = levelsAdapter;
                }
                levelsAdapter.write(jsonWriter, object.getLevels());
            }
            jsonWriter.endObject();
        }

        @Override
        public InformationLevels read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            Competency information = null;
            List<CompetencyLevel> levels = null;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed and leaves the local at null, so a null key and a
                // missing key read the same.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    if (nextName.equals("levels")) {
                        TypeAdapter<List<CompetencyLevel>> levelsAdapter = this.levelsAdapter;
                        if (levelsAdapter == null) {
                            levelsAdapter = (TypeAdapter<List<CompetencyLevel>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, CompetencyLevel.class));
                            this.levelsAdapter = levelsAdapter;
                        }
                        levels = levelsAdapter.read(jsonReader);
                        // continue bypasses the skipValue below, which is reserved for keys this
                        // adapter does not read.
                        continue;
                    } else if (nextName.equals("information")) {
                        TypeAdapter<Competency> informationAdapter = this.informationAdapter;
                        if (informationAdapter == null) {
                            informationAdapter = this.gson.getAdapter(Competency.class);
                            this.informationAdapter = informationAdapter;
                        }
                        information = informationAdapter.read(jsonReader);
                        continue;
                    }
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Either part may be null here, when its key was missing or null in the JSON; the
            // result is always built as a CompetencyDetailValue.
            return new CompetencyDetailValue(information, levels);
        }
    }
}
