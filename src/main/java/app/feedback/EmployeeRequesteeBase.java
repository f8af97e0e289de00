/*
 * Supplies a Gson TypeAdapter for PersonSummary alongside EmployeeRequestee. Reading collects
 * full_name and image_url into locals, ignoring null values and unknown keys, then builds an
 * AutoValue_EmployeeRequestee. Writing emits both keys, using JSON null for a missing string. A
 * single volatile String adapter, fetched from Gson on first use, serves both fields in both
 * directions.
 */
package app.feedback;

import java.io.IOException;

abstract class EmployeeRequesteeBase extends EmployeeRequestee {

    EmployeeRequesteeBase(String fullName, String imageUrl) {
        super(fullName, imageUrl);
    }

    public static final class EmployeeRequesteeGsonAdapter extends com.google.gson.TypeAdapter<PersonSummary> {

        /**
         * Filled lazily from the Gson instance; a concurrent first use may fetch it twice, which
         * only repeats the lookup.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        private final com.google.gson.Gson gson;

        public EmployeeRequesteeGsonAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public PersonSummary read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // str ends up holding image_url and str2 holds full_name. The constructor call below
            // takes the full name first, so the arguments appear as str2, str.
            String str = null;
            String str2 = null;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    jsonReader.nextNull();
                    // continue bypasses the trailing skipValue, which is meant only for
                    // unrecognized keys whose value is still unread.
                    continue;
                } else {
                    switch (nextName) {
                        case "full_name": {
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str2 = stringAdapter.read(jsonReader);
                            // continue returns to the loop head, so skipValue runs only for keys
                            // that neither case matched.
                            continue;
                        }
                        case "image_url": {
                            com.google.gson.TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            str = stringAdapter2.read(jsonReader);
                            continue;
                        }
                    }
                }
                // Reached only for keys other than full_name and image_url, for example an extra
                // "email" field, whose value is discarded.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            return new AutoValue_EmployeeRequestee(
                    str2,
                    str);
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, PersonSummary object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("full_name");
            // A null field is written as an explicit JSON null, so both keys always appear in the
            // output.
            if (object.getFullName() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getFullName());
            }
            jsonWriter.name("image_url");
            if (object.getImageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getImageUrl());
            }
            jsonWriter.endObject();
        }
    }
}
