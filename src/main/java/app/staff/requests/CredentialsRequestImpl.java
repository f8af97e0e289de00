/*
 * Converts login credentials to and from JSON under the keys "email" and "password". The reader
 * gathers both values into locals while scanning the object and then builds a
 * CredentialsRequestImpl. The writer emits the same two keys in the order email, password. One
 * String adapter, fetched lazily from the Gson instance passed to the constructor, serves both
 * fields in both directions.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class CredentialsRequestImpl extends AutoValue_LoginInput {

    CredentialsRequestImpl(String email, String password) {
        super(email, password);
    }

    public static final class Adapter extends TypeAdapter<LoginInput> {
        private final Gson factory;
        /**
         * Lazily filled cache of Gson's String adapter, reused for both fields. It is volatile so
         * that a store from one thread is visible to readers in another.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public LoginInput read(JsonReader reader0) throws IOException {
            // A JSON null in place of the object produces a null result.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String email = null;
            String password = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // An explicit null value is consumed and ignored, so {"email": null,
                    // "password": "p"} yields email null and password "p". A key that never
                    // appears also stays null.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("email"): {
                            // Read once into a local. On a race, each thread may fetch the adapter
                            // from Gson, and the last store is kept.
                            TypeAdapter<String> _ad0 = stringAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                stringAdapter = _ad0;
                            }
                            email = _ad0.read(reader0);
                            break;
                        }
                        case ("password"): {
                            TypeAdapter<String> _ad1 = stringAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(String.class);
                                stringAdapter = _ad1;
                            }
                            password = _ad1.read(reader0);
                            break;
                        }
                        // Any other key is skipped with its full value, so unexpected fields are
                        // tolerated.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new CredentialsRequestImpl(email, password);
        }

        @Override
        public void write(JsonWriter writer0, LoginInput object0) throws IOException {
            // A null object is written as JSON null, and no braces are written.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("email");
            String email = object0.email();
            // Null fields are written with nullValue. The name set just before is kept or dropped
            // according to the writer's null-serialization setting.
            if (email == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = stringAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    stringAdapter = _ad0;
                }
                _ad0.write(writer0, object0.email());
            }
            writer0.name("password");
            String password = object0.password();
            if (password == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad1 = stringAdapter;
                if (_ad1 == null) {
                    _ad1 = factory.getAdapter(String.class);
                    stringAdapter = _ad1;
                }
                _ad1.write(writer0, object0.password());
            }
            writer0.endObject();
        }
    }
}
