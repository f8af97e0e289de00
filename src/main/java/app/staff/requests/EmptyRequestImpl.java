/*
 * Reads and writes a request that carries no fields. Any JSON object is accepted and its keys
 * discarded, and writing always produces an empty object {}.
 */
package app.staff.requests;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

final class EmptyRequestImpl extends EmptyRequestBase {

    public static final class Adapter extends TypeAdapter<EmptyModel> {
        private final Gson factory;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public EmptyModel read(JsonReader jr) throws IOException
        {
            // A JSON null yields a null result instead of an instance.
            if (jr.peek() == JsonToken.NULL) {
                jr.nextNull();
                return null;
            }
            jr.beginObject();

            while(jr.hasNext()) {
                String readKey = jr.nextName();
                // Null values are consumed here; the switch then skips every remaining value,
                // since no key is recognised.
                if (jr.peek() == JsonToken.NULL) {
                    jr.nextNull();
                    continue;
                }

                switch(readKey) {
                    default:
                        jr.skipValue();
                        break;
                }
            }
            jr.endObject();
            return new EmptyRequestImpl();
        }

        @Override
        public void write(JsonWriter jw, EmptyModel model) throws IOException
        {
            // A null model is written as JSON null rather than {}.
            if(model == null)
            {
                jw.nullValue();
                return;
            }
            jw.beginObject();

            jw.endObject();
        }

    }
}
