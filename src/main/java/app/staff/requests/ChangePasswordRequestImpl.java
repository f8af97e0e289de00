/*
 * Holds a current and a new password and converts them to and from a JSON object with the keys
 * current_password and new_password. The nested Adapter is built around a Gson instance. read
 * walks the object key by key and passes the two strings to the constructor. write emits both keys
 * in a fixed order. Both directions fetch the String adapter from Gson on first use and share it
 * through one cached field.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Concrete value class carrying the current and the new password.
 */
final class ChangePasswordRequestImpl extends AutoValue_ChangePassword {

    /**
     * read calls this with null for any key that was absent or null in the JSON.
     */
    ChangePasswordRequestImpl(String currentPassword, String newPassword) {
        super(currentPassword, newPassword);
    }

    public static final class Adapter extends TypeAdapter<ChangePassword> {
        private final Gson factory;
        /**
         * Cached String adapter, filled by whichever of read or write needs it first. It is
         * volatile so a value stored by one thread is seen by others, and a race only means
         * getAdapter runs more than once.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public ChangePassword read(JsonReader reader0) throws IOException {
            // A top-level JSON null yields a null request instead of an object.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String currentPassword = null;
            String newPassword = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // A key whose value is JSON null is consumed and skipped, so its local stays
                    // null; e.g. {"current_password":"a","new_password":null} gives
                    // currentPassword "a" and newPassword null.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("current_password"): {
                            TypeAdapter<String> _ad0 = stringAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                stringAdapter = _ad0;
                            }
                            currentPassword = _ad0.read(reader0);
                            break;
                        }
                        case ("new_password"): {
                            TypeAdapter<String> _ad1 = stringAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(String.class);
                                stringAdapter = _ad1;
                            }
                            newPassword = _ad1.read(reader0);
                            break;
                        }
                        // Unknown keys have their whole value skipped, nested objects included, so
                        // extra fields do not stop parsing.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            // Consumes the closing brace so the reader is left just after this object for whatever
            // reads next.
            reader0.endObject();
            return new ChangePasswordRequestImpl(currentPassword, newPassword);
        }

        @Override
        public void write(JsonWriter writer0, ChangePassword object0) throws IOException {
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("current_password");
            String currentPassword = object0.currentPassword();
            // A null property is written as a JSON null under its name; whether the pair reaches
            // the output depends on the writer's serializeNulls setting.
            if (currentPassword == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = stringAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    stringAdapter = _ad0;
                }
                _ad0.write(writer0, object0.currentPassword());
            }
            writer0.name("new_password");
            String newPassword = object0.newPassword();
            if (newPassword == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad1 = stringAdapter;
                if (_ad1 == null) {
                    _ad1 = factory.getAdapter(String.class);
                    stringAdapter = _ad1;
                }
                _ad1.write(writer0, object0.newPassword());
            }
            writer0.endObject();
        }
    }
}
