/*
 * Converts a contact request to and from JSON, mapping the keys "reason" and "phone_number" onto
 * the two constructor arguments. Reading walks the object key by key, collects values in locals
 * and builds a ContactRequestImpl only after the closing brace. Writing emits the two keys in a
 * fixed order. Both directions share one String adapter, fetched lazily from the Gson instance
 * given to the constructor.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class ContactRequestImpl extends ContactRequestBase {

    ContactRequestImpl(String reason, String phoneNumber) {
        super(reason, phoneNumber);
    }

    public static final class Adapter extends TypeAdapter<ContactRequest> {
        private final Gson factory;
        /**
         * Shared by both fields and both directions. It is filled on first use by whichever call
         * needs it first. It is volatile so that a value stored by one thread is seen by others.
         */
        private volatile TypeAdapter<String> strAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }
        @Override
        public ContactRequest read(JsonReader reader0) throws IOException {
            // A bare JSON null yields a null request, not an object with null fields.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String reason = null;
            String phoneNumber = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // A key whose value is JSON null is consumed and ignored, so that argument
                    // keeps its null default: {"reason": null} reads the same as {}. If a key
                    // repeats with non-null values, the later value wins.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("reason"): {
                            // Copied to a local so the volatile field is read once per use. If two
                            // threads both find it empty, each asks Gson and the later store
                            // remains.
                            TypeAdapter<String> _ad0 = strAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                strAdapter = _ad0;
                            }
                            reason = _ad0.read(reader0);
                            break;
                        }
                        case ("phone_number"): {
                            TypeAdapter<String> _ad1 = strAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(String.class);
                                strAdapter = _ad1;
                            }
                            phoneNumber = _ad1.read(reader0);
                            break;
                        }
                        // Unknown keys are skipped together with their whole value, nested or not,
                        // so extra fields do not fail the read.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new ContactRequestImpl(reason, phoneNumber);
        }

        @Override
        public void write(JsonWriter writer0, ContactRequest object0) throws IOException {
            // A null request is written as a bare JSON null.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("reason");
            String reason = object0.reason();
            // A null field goes through nullValue instead of the String adapter. Whether its key
            // then appears in the output depends on the writer's null-serialization setting.
            if (reason == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = strAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    strAdapter = _ad0;
                }
                _ad0.write(writer0, object0.reason());
            }
            writer0.name("phone_number");
            String phoneNumber = object0.phoneNumber();
            if (phoneNumber == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad1 = strAdapter;
                if (_ad1 == null) {
                    _ad1 = factory.getAdapter(String.class);
                    strAdapter = _ad1;
                }
                _ad1.write(writer0, object0.phoneNumber());
            }
            writer0.endObject();
        }
    }
}
