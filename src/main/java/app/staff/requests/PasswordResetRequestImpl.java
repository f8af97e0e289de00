/*
 * Converts a password-reset request to and from JSON under the keys "code" and "password". The
 * reader collects both strings in any key order and passes them to the constructor as (code,
 * password). The writer always emits code first and then password. One String adapter, fetched
 * lazily from the Gson instance passed in, is reused for both fields.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class PasswordResetRequestImpl extends PasswordResetRequestBase {

    PasswordResetRequestImpl(String code, String password) {
        super(code, password);
    }

    public static final class Adapter extends TypeAdapter<PasswordResetRequest> {
        private final Gson factory;
        /**
         * Shared String adapter cache. It is empty until the first non-null field is read or
         * written.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public PasswordResetRequest read(JsonReader reader0) throws IOException {
            // A JSON null yields a null request.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String code = null;
            String password = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // Null values are consumed and ignored, so a missing code and "code": null
                    // both leave code null.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        // The order of the cases has no effect, because the loop reacts to
                        // whichever key comes next. {"password":"p","code":"c"} and
                        // {"code":"c","password":"p"} build the same object.
                        case ("password"): {
                            TypeAdapter<String> _ad0 = stringAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                stringAdapter = _ad0;
                            }
                            password = _ad0.read(reader0);
                            break;
                        }
                        case ("code"): {
                            TypeAdapter<String> _ad1 = stringAdapter;
                            if (_ad1 == null) {
                                _ad1 = factory.getAdapter(String.class);
                                stringAdapter = _ad1;
                            }
                            code = _ad1.read(reader0);
                            break;
                        }
                        // Any unknown key's value is skipped so that the reader stays positioned
                        // on the next name.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            // The arguments go in as (code, password), matching the constructor, and do not follow
            // the order in which the switch lists the keys.
            return new PasswordResetRequestImpl(code, password);
        }

        @Override
        public void write(JsonWriter writer0, PasswordResetRequest object0) throws IOException {
            // A null request is written as JSON null.
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("code");
            String code = object0.code();
            // A null code or password is written with nullValue instead of the adapter, subject to
            // the writer's null-serialization setting.
            if (code == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = stringAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    stringAdapter = _ad0;
                }
                _ad0.write(writer0, object0.code());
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
