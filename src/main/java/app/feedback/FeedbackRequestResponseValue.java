/*
 * Reads and writes the basic feedback request as a flat JSON object with keys id, subject,
 * requester, create_date, is_response_delayed and inbox_item_type. Writing pulls each value from
 * the getters and hands it to a Gson adapter for its type; reading walks the object's keys in any
 * order, fills local variables and builds a Record from them at the end. The four delegate
 * adapters are looked up from the Gson instance on first use and cached in volatile fields shared
 * by write and read, so subject and create_date reuse one String adapter and id and
 * inbox_item_type one Integer adapter.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/*
Adapters for the basic feedback request
 */
abstract class FeedbackRequestResponseValue extends FeedbackRequestResponseBase {

    /**
     * Passes the six values straight to the base constructor, whose null checks on subject,
     * requester and createDate apply here too.
     */
    FeedbackRequestResponseValue(int id, String subject, Requester requester, String createDate, boolean
            responseDelayed, int inboxItemType) {
        super(id, subject, requester, createDate, responseDelayed, inboxItemType);
    }

    public static final class FeedbackRequestResponseTypeAdapter extends TypeAdapter<FeedbackRequestResponse> {
        /**
         * Each cache starts null and is set the first time its type is needed; a race between
         * threads at most repeats a lookup for the same type.
         */
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Requester> requesterAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private final Gson gson;

        public FeedbackRequestResponseTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, FeedbackRequestResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            // id is a primitive, so it is written without a null check and always appears as a
            // number.
            TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("subject");
            // Reference values get a null check before any adapter is fetched, so a null subject
            // writes a JSON null and never triggers the String adapter lookup.
            if (object.getSubject() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSubject());
            }
            jsonWriter.name("requester");
            if (object.getRequester() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
                if (requesterAdapter == null) {
                    requesterAdapter = this.gson.getAdapter(Requester.class);
                    this.requesterAdapter = requesterAdapter;
                }
                requesterAdapter.write(jsonWriter, object.getRequester());
            }
            jsonWriter.name("create_date");
            if (object.getCreateDate() == null) {
                jsonWriter.nullValue();
            } else {
                // Reuses the cached String adapter shared with subject; whichever of the two runs
                // first fills the cache.
                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getCreateDate());
            }
            jsonWriter.name("is_response_delayed");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // The flag is boxed to Boolean for Gson's adapter and always written, e.g.
            // "is_response_delayed":false.
            booleanAdapter.write(jsonWriter, object.isResponseDelayed());
            jsonWriter.name("inbox_item_type");
            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
            if (intAdapter2 == null) {
                intAdapter2 = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter2;
            }
            intAdapter2.write(jsonWriter, object.getInboxItemType());
            jsonWriter.endObject();
        }

        @Override
        public FeedbackRequestResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null result rather than an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These defaults remain for keys missing from the object or set to null: 0 for id and
            // inboxItemType, false for the flag, null for the strings and requester.
            int id = 0;
            boolean responseDelayed = false;
            String subject = null;
            Requester requester = null;
            String createDate = null;
            int inboxItemType = 0;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null is consumed without touching the local, so it keeps its default;
                // without this the primitive cases would unbox a null Integer or Boolean and fail.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "subject":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            subject = stringAdapter.read(jsonReader);
                            break;
                        case "is_response_delayed":
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            responseDelayed = booleanAdapter.read(jsonReader);
                            break;
                        case "create_date":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            createDate = stringAdapter2.read(jsonReader);
                            break;
                        case "id":
                            TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            // The Integer result is unboxed into the int local; the null case
                            // never reaches this point.
                            id = intAdapter.read(jsonReader);
                            break;
                        case "requester":
                            TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
                            if (requesterAdapter == null) {
                                requesterAdapter = this.gson.getAdapter(Requester.class);
                                this.requesterAdapter = requesterAdapter;
                            }
                            requester = requesterAdapter.read(jsonReader);
                            break;
                        case "inbox_item_type":
                            TypeAdapter<Integer> intAdapter2 = this.intAdapter;
                            if (intAdapter2 == null) {
                                intAdapter2 = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter2;
                            }
                            inboxItemType = intAdapter2.read(jsonReader);
                            break;
                        default:
                            // Unknown keys are skipped, so extra fields in the JSON do not stop
                            // parsing.
                            jsonReader.skipValue();
                           break;
                    }
                }
            }
            jsonReader.endObject();
            // Builds a Record from whatever was collected; a key that never appeared arrives as
            // its default, e.g. {"id":7} gives id 7, null subject, requester and createDate, false
            // and 0.
            return new Record(id, subject, requester, createDate, responseDelayed, inboxItemType);
        }
    }

}
