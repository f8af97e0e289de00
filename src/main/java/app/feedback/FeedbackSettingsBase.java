/*
 * Serializes an organization's seven feedback switches to and from a flat JSON object of booleans
 * with Gson's streaming API. The adapter's write method pulls each flag from a FeedbackSettings
 * through its getter and emits it under a fixed snake_case key; read gathers the same keys into
 * local booleans and hands them to FeedbackSettingsImpl. A single Boolean adapter, looked up from
 * the shared Gson on first use and kept in a volatile field, serves every key in both directions.
 */
package app.feedback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class FeedbackSettingsBase extends OrganizationSetting {

    /**
     * Every parameter is a boolean, so the compiler cannot catch arguments given in the wrong
     * order; the read method below passes them in exactly this sequence, and any change here must
     * be mirrored there.
     */
    FeedbackSettingsBase(boolean noteRequiredForPassFeedback, boolean noteRequiredForLikeFeedback, boolean noteRequiredForPassWithoutRequest, boolean noteRequiredForLikeWithoutRequest, boolean fbWithoutRequest, boolean fbWithoutRequestToDirector, boolean hideCompetencyDetail) {
        super(noteRequiredForPassFeedback, noteRequiredForLikeFeedback, noteRequiredForPassWithoutRequest, noteRequiredForLikeWithoutRequest, fbWithoutRequest, fbWithoutRequestToDirector, hideCompetencyDetail);
    }

    public static final class FeedbackSettingsAdapter extends TypeAdapter<FeedbackSettings> {
        private final Gson gson;
        /**
         * Shared by all seven keys. It is null only before the first use; after that, the repeated
         * null checks in write and read find it set and skip the lookup.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public FeedbackSettingsAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null settings object is written as a JSON null. Otherwise the seven keys always appear
         * in the same order, each as true or false; the getters return primitives, so no key needs
         * a null branch.
         */
        @Override public void write(JsonWriter jsonWriter, FeedbackSettings object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Only this first check can find the cache empty during a call, because the field is
            // only ever set to a non-null adapter and is stored before the next key is written.
            jsonWriter.name("note_is_required_for_pass_feedback");
            TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isNoteRequiredForPassFeedback());
            jsonWriter.name("note_is_required_for_like_feedback");
            TypeAdapter<Boolean> booleanTypeAdapter1 = booleanAdapter;
            if (booleanTypeAdapter1 == null) {
                booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter1;
            }
            booleanTypeAdapter1.write(jsonWriter, object.isNoteRequiredForLikeFeedback());
            jsonWriter.name("note_is_required_for_pass_without_request");
            TypeAdapter<Boolean> booleanTypeAdapter2 = booleanAdapter;
            if (booleanTypeAdapter2 == null) {
                booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter2;
            }
            booleanTypeAdapter2.write(jsonWriter, object.isNoteRequiredForPassWithoutRequest());
            jsonWriter.name("note_is_required_for_like_without_request");
            TypeAdapter<Boolean> booleanTypeAdapter3 = booleanAdapter;
            if (booleanTypeAdapter3 == null) {
                booleanTypeAdapter3 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter3;
            }
            booleanTypeAdapter3.write(jsonWriter, object.isNoteRequiredForLikeWithoutRequest());
            jsonWriter.name("fb_without_request");
            TypeAdapter<Boolean> booleanTypeAdapter4 = booleanAdapter;
            if (booleanTypeAdapter4 == null) {
                booleanTypeAdapter4 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter4;
            }
            booleanTypeAdapter4.write(jsonWriter, object.isFbWithoutRequest());
            jsonWriter.name("fb_without_request_to_director");
            TypeAdapter<Boolean> booleanTypeAdapter5 = booleanAdapter;
            if (booleanTypeAdapter5 == null) {
                booleanTypeAdapter5 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter5;
            }
            booleanTypeAdapter5.write(jsonWriter, object.isFbWithoutRequestToDirector());
            jsonWriter.name("hide_competency_detail");
            TypeAdapter<Boolean> booleanTypeAdapter6 = booleanAdapter;
            if (booleanTypeAdapter6 == null) {
                booleanTypeAdapter6 = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter6;
            }
            booleanTypeAdapter6.write(jsonWriter, object.isHideCompetencyDetail());
            // Closes the object opened at the start; without it the object would be left
            // unterminated in the output.
            jsonWriter.endObject();
        }

        /**
         * Starts every flag at false, so a key that is absent, null or spelled differently in the
         * input reads as false. For example
         * {"fb_without_request":true,"hide_competency_detail":null} yields fbWithoutRequest true
         * and the six other flags false.
         */
        @Override public FeedbackSettings read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean noteRequiredForPassFeedback = false;
            boolean noteRequiredForLikeFeedback = false;
            boolean noteRequiredForPassWithoutRequest = false;
            boolean noteRequiredForLikeWithoutRequest = false;
            boolean fbWithoutRequest = false;
            boolean fbWithoutRequestToDirector = false;
            boolean hideCompetencyDetail = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed here and leave the flag at false; Gson's Boolean
                // adapter would otherwise return null, and assigning that to a primitive boolean
                // would throw NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive on the key text; a key that appears twice
                // overwrites the earlier value.
                switch (_name) {
                    case "note_is_required_for_pass_feedback": {
                        TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
                        if (booleanTypeAdapter == null) {
                            booleanTypeAdapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter;
                        }
                        noteRequiredForPassFeedback = booleanTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "note_is_required_for_like_feedback": {
                        TypeAdapter<Boolean> booleanTypeAdapter1 = booleanAdapter;
                        if (booleanTypeAdapter1 == null) {
                            booleanTypeAdapter1 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter1;
                        }
                        noteRequiredForLikeFeedback = booleanTypeAdapter1.read(jsonReader);
                        break;
                    }
                    case "note_is_required_for_pass_without_request": {
                        TypeAdapter<Boolean> booleanTypeAdapter2 = booleanAdapter;
                        if (booleanTypeAdapter2 == null) {
                            booleanTypeAdapter2 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter2;
                        }
                        noteRequiredForPassWithoutRequest = booleanTypeAdapter2.read(jsonReader);
                        break;
                    }
                    case "note_is_required_for_like_without_request": {
                        TypeAdapter<Boolean> booleanTypeAdapter3 = booleanAdapter;
                        if (booleanTypeAdapter3 == null) {
                            booleanTypeAdapter3 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter3;
                        }
                        noteRequiredForLikeWithoutRequest = booleanTypeAdapter3.read(jsonReader);
                        break;
                    }
                    case "fb_without_request": {
                        TypeAdapter<Boolean> booleanTypeAdapter4 = booleanAdapter;
                        if (booleanTypeAdapter4 == null) {
                            booleanTypeAdapter4 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter4;
                        }
                        fbWithoutRequest = booleanTypeAdapter4.read(jsonReader);
                        break;
                    }
                    case "fb_without_request_to_director": {
                        TypeAdapter<Boolean> booleanTypeAdapter5 = booleanAdapter;
                        if (booleanTypeAdapter5 == null) {
                            booleanTypeAdapter5 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter5;
                        }
                        fbWithoutRequestToDirector = booleanTypeAdapter5.read(jsonReader);
                        break;
                    }
                    case "hide_competency_detail": {
                        TypeAdapter<Boolean> booleanTypeAdapter6 = booleanAdapter;
                        if (booleanTypeAdapter6 == null) {
                            booleanTypeAdapter6 = gson.getAdapter(Boolean.class);
                            booleanAdapter = booleanTypeAdapter6;
                        }
                        hideCompetencyDetail = booleanTypeAdapter6.read(jsonReader);
                        break;
                    }
                    // Unrecognized keys are skipped together with their value, whatever its shape,
                    // so extra keys in the input don't stop parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Arguments follow the same order as the keys are written in write, which is also the
            // constructor's parameter order.
            return new FeedbackSettingsImpl(noteRequiredForPassFeedback, noteRequiredForLikeFeedback, noteRequiredForPassWithoutRequest, noteRequiredForLikeWithoutRequest, fbWithoutRequest, fbWithoutRequestToDirector, hideCompetencyDetail);
        }
    }

}
