/*
 * Converts a single-field note to and from JSON under the key "note". Reading scans the object,
 * keeps the last non-null "note" string and builds a NoteRequestImpl. Writing emits just that one
 * key. The String adapter is fetched lazily from the Gson instance passed to the constructor and
 * cached for later calls.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class NoteRequestImpl extends AutoValue_Note {

    NoteRequestImpl(String note) {
        super(note);
    }

    public static final class Adapter extends TypeAdapter<Note> {
        private final Gson factory;
        /**
         * Lazily cached String adapter; volatile so that once one thread stores it, other threads
         * use it instead of asking Gson again.
         */
        private volatile TypeAdapter<String> strAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }
        @Override
        public Note read(JsonReader reader0) throws IOException {
            // A JSON null in place of the object returns null, not a note holding null.
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            String note = null;
            while (true) {
                if (reader0.hasNext()) {
                    String _key0 = reader0.nextName();
                    // An explicit null value leaves note null, exactly as if the key were absent.
                    if (reader0.peek() == JsonToken.NULL) {
                        reader0.nextNull();
                        continue;
                    }
                    switch (_key0) {
                        case ("note"): {
                            TypeAdapter<String> _ad0 = strAdapter;
                            if (_ad0 == null) {
                                _ad0 = factory.getAdapter(String.class);
                                strAdapter = _ad0;
                            }
                            note = _ad0.read(reader0);
                            break;
                        }
                        // Other keys are skipped so that extra fields do not break parsing.
                        default: {
                            reader0.skipValue();
                        }
                    }
                } else {
                    break;
                }
            }
            reader0.endObject();
            return new NoteRequestImpl(note);
        }

        @Override
        public void write(JsonWriter writer0, Note object0) throws IOException {
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            writer0.name("note");
            String note = object0.note();
            // A null note is written through nullValue. Whether the "note" name is kept then
            // depends on the writer's null-serialization setting.
            if (note == null) {
                writer0.nullValue();
            } else {
                TypeAdapter<String> _ad0 = strAdapter;
                if (_ad0 == null) {
                    _ad0 = factory.getAdapter(String.class);
                    strAdapter = _ad0;
                }
                _ad0.write(writer0, object0.note());
            }
            writer0.endObject();
        }
    }
}
