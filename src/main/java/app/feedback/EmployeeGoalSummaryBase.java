/*
 * Adds a Gson TypeAdapter for ScoreItem on top of EmployeeGoalSummary. Writing emits an object
 * with id, actual, expected and is_active, turning null strings into JSON null. Reading walks the
 * object key by key, fills local defaults and builds a ParcelableCompetencyItem from them. The
 * Integer, String and Boolean delegate adapters are fetched from the Gson instance on first use
 * and cached in volatile fields, so one adapter instance can serve several threads, usually with a
 * single lookup per type.
 */
package app.feedback;

import java.io.IOException;

abstract class EmployeeGoalSummaryBase extends EmployeeGoalSummary {

    EmployeeGoalSummaryBase(int id, String actual, String expected, boolean isActive) {
        super(id, actual, expected, isActive);
    }

    public static final class EmployeeGoalSummaryGsonAdapter extends com.google.gson.TypeAdapter<ScoreItem> {

        private final com.google.gson.Gson gson;
        /**
         * These caches start null and are filled lazily. A race between threads can at most repeat
         * a lookup, and each use reads the field into a local before using it.
         */
        private volatile com.google.gson.TypeAdapter<Integer> intAdapter;
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        private volatile com.google.gson.TypeAdapter<Boolean> booleanAdapter;

        public EmployeeGoalSummaryGsonAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, ScoreItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // Reads the cached adapter once into a local so the null check and the write use the
            // same reference.
            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, Integer.valueOf(object.getId()));
            jsonWriter.name("actual");
            // A null string is written as an explicit JSON null rather than left out, so the key
            // always appears in the output.
            if (object.getActual() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getActual());
            }
            jsonWriter.name("expected");
            if (object.getExpected() == null) {
                jsonWriter.nullValue();
            } else {
                // Shares the single String cache with the actual field, and whichever branch runs
                // first fills it.
                com.google.gson.TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getExpected());
            }
            jsonWriter.name("is_active");
            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, Boolean.valueOf(object.isActive()));
            jsonWriter.endObject();
        }

        @Override
        public ScoreItem read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null ScoreItem after its token is consumed, which
            // keeps the reader positioned correctly.
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults when a key is missing or null: id 0, actual and expected
            // null, is_active false.
            int i = 0;
            String str = null;
            String str2 = null;
            boolean z = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null value is consumed and ignored, so {"id": null} leaves id at 0
                // instead of calling intValue on a null Integer.
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "id":
                            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            i = intAdapter.read(jsonReader).intValue();
                            break;
                        case "actual":
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str = stringAdapter.read(jsonReader);
                            break;
                        case "expected":
                            com.google.gson.TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            str2 = stringAdapter2.read(jsonReader);
                            break;
                        case "is_active":
                            com.google.gson.TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            z = booleanAdapter.read(jsonReader).booleanValue();
                            break;
                        default:
                            // Unknown keys are skipped so extra fields in the input do not break
                            // parsing.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Keys may arrive in any order because the values are collected first and the object
            // is built only after endObject.
            return new ParcelableCompetencyItem(
                    i,
                    str,
                    str2,
                    z);
        }
    }
}
