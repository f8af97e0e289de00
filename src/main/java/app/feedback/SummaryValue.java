/*
 * Gson type adapter for EmployeeDetail, whose JSON form is an object wrapping a single summary
 * key. read hands the nested object to Gson's adapter for Requester and wraps the result in a
 * RequesterParcel. write takes getSummary and delegates to that same adapter. The enclosing
 * abstract class only forwards the summary to HrEmployeeDetailValue.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class SummaryValue extends HrEmployeeDetailValue {

    public static final class SummaryAdapter extends TypeAdapter<EmployeeDetail> {
        /**
         * Fetched from gson on first use and cached; volatile makes the stored adapter visible
         * across threads, and each use reads the field once into a local.
         */
        private volatile TypeAdapter<Requester> employeeAdapter;
        private final Gson gson;
        public SummaryAdapter(Gson gson) {
            this.gson = gson;
        }
        @SuppressWarnings("unchecked")
        @Override
        public EmployeeDetail read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the wrapper object consumes the token and returns null.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Stays null when the summary key is absent or null, and that null is then passed to
            // RequesterParcel.
            Requester summary = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "summary": {
                        TypeAdapter<Requester> _employeeAdapter = employeeAdapter;
                        if (_employeeAdapter == null) {
                            employeeAdapter = _employeeAdapter = gson.getAdapter(Requester.class);
                        }
                        summary = _employeeAdapter.read(jsonReader);
                        break;
                    }
                    // Every other key is skipped together with its whole value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new RequesterParcel(summary);
        }
        @Override
        public void write(JsonWriter jsonWriter, EmployeeDetail object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("summary");
            // A missing summary is written as "summary": null, so the key is always present in the
            // output.
            if (object.getSummary() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Requester> _employeeAdapter = employeeAdapter;
                if (_employeeAdapter == null) {
                    employeeAdapter = _employeeAdapter = gson.getAdapter(Requester.class);
                }
                _employeeAdapter.write(jsonWriter, object.getSummary());
            }
            jsonWriter.endObject();
        }
    }

    SummaryValue(Requester summary) {
        super(summary);
    }

}
