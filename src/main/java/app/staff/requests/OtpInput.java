/*
 * Reads and writes a one-time-password request as the JSON object {"otp": ...} through its nested
 * Gson adapter. write emits the otp string or null. read collects the otp member and constructs an
 * OtpInput from it. Both methods share one lazily fetched String adapter.
 */
package app.staff.requests;

import java.io.IOException;

final class OtpInput  extends OtpInputBase {

    OtpInput(String otp) {
        super(otp);
    }

    public static final class Adapter extends com.google.gson.TypeAdapter<ValidateOtpRequest> {

        private final com.google.gson.Gson gson;
        /**
         * Fetched from gson on first use and then reused. It is volatile so that a value stored by
         * one thread is seen by others; if two threads both find it null, each fetches and stores
         * an adapter.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;

        public Adapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(com.google.gson.stream.JsonWriter out, ValidateOtpRequest value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("otp");
            if (value.otp() == null) {
                out.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(out, value.otp());
            }
            out.endObject();
        }

        @Override
        @SuppressWarnings({
                "CheckReturnValue",
                "NullAway",
                "NullableProblems"
        })
        public ValidateOtpRequest read(com.google.gson.stream.JsonReader in) throws IOException {
            if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String otp = null;
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null-valued members are consumed and skipped, so {"otp": null} leaves otp null,
                // just as a missing member does.
                if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "otp":
                        com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        otp = stringAdapter.read(in);
                        break;
                    default:
                        // Unknown members are skipped whole, so {"otp": "x", "extra": {}} still
                        // reads otp as "x".
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // The object is constructed even when no otp member was found, in which case otp is
            // null.
            return new OtpInput(otp);
        }
    }
}
