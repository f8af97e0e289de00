/*
 * Carries the answers of a poll and converts them to and from a JSON object whose single key
 * inputs holds the list. The nested Adapter hands the list itself to a List<Answer> adapter that
 * Gson builds on first use and listAdapter caches. read returns a RespondPollRequestParcel, and
 * write takes the list from the answers accessor.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

/**
 * Gson layer of RespondPollRequest; the answers travel as a JSON array under "inputs".
 */
abstract class RespondPollRequestBase extends AutoValue_RespondPollRequest {

    RespondPollRequestBase(List<Answer> answers) {
        super(answers);
    }

    public static final class Adapter extends TypeAdapter<RespondPollRequest> {
        private final Gson factory;
        private volatile TypeAdapter<List<Answer>> listAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public RespondPollRequest read(JsonReader reader0) throws IOException {
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            List<Answer> answers = null;
            while (reader0.hasNext()) {
                String _key0 = reader0.nextName();
                // A null inputs value is consumed and skipped, so answers stays null, the same as
                // when the key is absent; any other key is skipped whole.
                if (reader0.peek() == JsonToken.NULL) {
                    reader0.nextNull();
                    continue;
                }
                switch (_key0) {
                    case ("inputs"): {
                        answers = listAdapter().read(reader0);
                        break;
                    }
                    default: {
                        reader0.skipValue();
                    }
                }
            }
            reader0.endObject();
            return new RespondPollRequestParcel(answers);
        }

        @Override
        public void write(JsonWriter writer0, RespondPollRequest object0) throws IOException {
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            writer0.beginObject();
            // The inputs key is written every time, even for a null list, which leaves its
            // handling to the list adapter and the writer.
            writer0.name("inputs");
            listAdapter().write(writer0, object0.answers());
            writer0.endObject();
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<Answer>> listAdapter() {
            // Reads the volatile field once into a local so the null check and the return see the
            // same value; concurrent first calls may each ask Gson, and the last store wins.
            TypeAdapter<List<Answer>> _ad0 = listAdapter;
            if (_ad0 == null) {
                // getParameterized yields a TypeToken of unknown type, hence the unchecked cast to
                // the List<Answer> adapter.
                _ad0 = (TypeAdapter<List<Answer>>) factory.getAdapter(TypeToken.getParameterized(List.class, Answer.class));
                listAdapter = _ad0;
            }
            return _ad0;
        }
    }
}
