/*
 * Result holding an integer code and an optional message, with a Gson TypeAdapter that maps them
 * to result_code and result_message. Writing always emits both keys, using JSON null for a missing
 * message. Reading accepts the keys in any order, skips unknown ones and treats JSON null as
 * absent, then builds a ResultResponse.
 */
package app.feedback;

import java.io.IOException;

final class ResultResponse extends ResultBuilderBase {

    ResultResponse(int resultCode, String resultMessage) {
        super(resultCode, resultMessage);
    }

    public static final class ResultResponseGsonAdapter extends com.google.gson.TypeAdapter<Result> {

        private final com.google.gson.Gson gson;
        /**
         * Delegate adapters are cached lazily in volatile fields. Each use copies the field into a
         * local, checks it, and stores a freshly fetched adapter if the field was empty.
         */
        private volatile com.google.gson.TypeAdapter<Integer> intAdapter;
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;

        public ResultResponseGsonAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter jsonWriter, Result object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("result_code");
            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.getAdapter(Integer.class);
                this.intAdapter = intAdapter;
            }
            // The code is a primitive int, so it is boxed and never written as null.
            intAdapter.write(jsonWriter, Integer.valueOf(object.getResultCode()));
            jsonWriter.name("result_message");
            if (object.getResultMessage() == null) {
                jsonWriter.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getResultMessage());
            }
            jsonWriter.endObject();
        }

        @Override
        public Result read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are the defaults when a key is missing or null: code 0 and message null, so
            // {"result_message":"ok"} yields code 0.
            int i = 0;
            String str = null;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    // Consuming the null token here keeps intValue from being called on a null
                    // Integer when the input has "result_code": null.
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "result_code":
                            com.google.gson.TypeAdapter<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.getAdapter(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            i = intAdapter.read(jsonReader).intValue();
                            break;
                        case "result_message":
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str = stringAdapter.read(jsonReader);
                            break;
                        default:
                            // Skipping unknown keys keeps the reader in step, so the next nextName
                            // call lands on a name.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // The result is built only after endObject, so the whole object is consumed even when
            // result_code appears last.
            return new ResultResponse(i, str);
        }
    }
}
