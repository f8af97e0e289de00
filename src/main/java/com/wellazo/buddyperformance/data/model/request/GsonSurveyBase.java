/*
 * Converts Survey values to and from JSON objects with the keys id, title, start_date, end_date,
 * image_path and is_template. The base class only passes its arguments up to the value
 * constructor; the work happens in the nested TypeAdapter. That adapter writes fields in this
 * fixed order and accepts them in any order when reading. Element adapters for Integer, String and
 * Boolean are fetched lazily from the Gson given at construction and cached in fields that both
 * directions share. Reading a non-null object produces a ParcelableSurvey.
 */
package com.wellazo.buddyperformance.data.model.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class GsonSurveyBase extends AutoValue_Survey {

    GsonSurveyBase(int id, String title, String startDate, String endDate, String imagePath, Boolean isTemplate) {
        super(id, title, startDate, endDate, imagePath, isTemplate);
    }

    public static final class SurveyTypeAdapter extends TypeAdapter<Survey> {
        /**
         * These caches are volatile so a value stored by one thread is visible to others. Each use
         * copies the field into a local first, so the null check and the later call act on the
         * same reference.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private final Gson gson;
        public SurveyTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, Survey object) throws IOException {
            // A null survey becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id goes through the Integer adapter by autoboxing the int, and it is never null.
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
            }
            integerAdapter.write(jsonWriter, object.id());
            jsonWriter.name("title");
            // A null property is written as an explicit null entry, so its key is still present.
            // Surveys built through the AutoValue_Survey constructor never reach this branch,
            // because it rejects nulls.
            if (object.title() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    // One String adapter field serves all four string properties, so only the
                    // first string written ever calls getAdapter.
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.title());
            }
            jsonWriter.name("start_date");
            if (object.startDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.startDate());
            }
            jsonWriter.name("end_date");
            if (object.endDate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.endDate());
            }
            jsonWriter.name("image_path");
            if (object.imagePath() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.imagePath());
            }
            jsonWriter.name("is_template");
            if (object.isTemplate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                booleanAdapter.write(jsonWriter, object.isTemplate());
            }
            jsonWriter.endObject();
        }
        @Override
        public Survey read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields null, and the token is consumed so the reader is left
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Values used for keys that are absent or null in the input: 0 for id and null for
            // everything else.
            int id = 0;
            String title = null;
            String startDate = null;
            String endDate = null;
            String imagePath = null;
            Boolean isTemplate = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and skipped before the switch. This also keeps a null
                // Integer from reaching the int unboxing of id below.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // A repeated key overwrites the earlier value; with two title entries, the last
                // one wins.
                switch (_name) {
                    case "id": {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            this.integerAdapter = integerAdapter = this.gson.getAdapter(Integer.class);
                        }
                        id = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        title = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "start_date": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        startDate = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "end_date": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        endDate = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "image_path": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                        }
                        imagePath = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "is_template": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = this.gson.getAdapter(Boolean.class);
                        }
                        isTemplate = booleanAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped whole, including nested objects or arrays, so extra
                    // fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The constructor rejects null for each string and for the Boolean. JSON that lacks
            // any of those keys, or gives one of them null, therefore ends in a
            // NullPointerException here, while a missing id simply becomes 0.
            return new ParcelableSurvey(id, title, startDate, endDate, imagePath, isTemplate);
        }
    }
}
