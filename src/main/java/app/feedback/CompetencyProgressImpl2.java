/*
 * Converts competency progress summaries to and from JSON objects with the keys id,
 * competency_card and is_completed, using Gson's streaming reader and writer. Writing takes the
 * three values from the FeedbackSummary getters; reading collects them into locals and builds a
 * CompetencyProgressImpl2 once the object closes. The Integer, CompetencyProgress and Boolean
 * adapters are fetched from the shared Gson instance on first use and kept in volatile fields, so
 * later calls on any thread reuse them without another lookup.
 */
package app.feedback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

final class CompetencyProgressImpl2 extends FeedbackSummaryValue {

    /**
     * Passes the three values straight to FeedbackSummaryValue; the read method below supplies
     * them in this id, card, completed order.
     */
    CompetencyProgressImpl2(int _id, CompetencyProgress employeeCompetency, boolean completed) {
        super(_id, employeeCompetency, completed);
    }

    public static final class CompetencyProgressAdapter extends TypeAdapter<FeedbackSummary> {
        private final Gson gson;
        /**
         * Null until the first id is written or read; each use copies it to a local, fills it from
         * gson if it is still empty, then stores it back.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<CompetencyProgress> competencyCardAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public CompetencyProgressAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null summary becomes a JSON null rather than an empty object. Otherwise the keys are
         * always written in the order id, competency_card, is_completed, and a missing card is
         * written as an explicit null.
         */
        @Override public void write(JsonWriter jsonWriter, FeedbackSummary object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = gson.getAdapter(Integer.class);
                integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(jsonWriter, object.getId());
            jsonWriter.name("competency_card");
            if (object.getEmployeeCompetency() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<CompetencyProgress> competencyCardAdapter = this.competencyCardAdapter;
                if (competencyCardAdapter == null) {
                    competencyCardAdapter = gson.getAdapter(CompetencyProgress.class);
                    this.competencyCardAdapter = competencyCardAdapter;
                }
                competencyCardAdapter.write(jsonWriter, object.getEmployeeCompetency());
            }
            jsonWriter.name("is_completed");
            TypeAdapter<Boolean> booleanTypeAdapter = booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = gson.getAdapter(Boolean.class);
                booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(jsonWriter, object.isCompleted());
            jsonWriter.endObject();
        }

        /**
         * Fields absent from the input keep their defaults of 0, null and false, and a repeated
         * key takes its last value. For example {"id":7,"is_completed":true,"extra":[1]} yields id
         * 7, no card and completed true, with extra skipped.
         */
        @Override public FeedbackSummary read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int _id = 0;
            CompetencyProgress competencyCard = null;
            boolean completed = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and ignored, leaving the default; this also
                // keeps a null from reaching the int and boolean assignments, where unboxing it
                // would throw NullPointerException.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id": {
                        TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
                        if (integerTypeAdapter == null) {
                            integerTypeAdapter = gson.getAdapter(Integer.class);
                            integerAdapter = integerTypeAdapter;
                        }
                        _id = integerTypeAdapter.read(jsonReader);
                        break;
                    }
                    case "competency_card": {
                        TypeAdapter<CompetencyProgress> competencyCardAdapter = this.competencyCardAdapter;
                        if (competencyCardAdapter == null) {
                            competencyCardAdapter = gson.getAdapter(CompetencyProgress.class);
                            this.competencyCardAdapter = competencyCardAdapter;
                        }
                        competencyCard = competencyCardAdapter.read(jsonReader);
                        break;
                    }
                    case "is_completed": {
                        TypeAdapter<Boolean> typeAdapter = booleanAdapter;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getAdapter(Boolean.class);
                            booleanAdapter = typeAdapter;
                        }
                        completed = typeAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped together with their whole value, nested objects or
                    // arrays included, so the reader stays positioned at the next name.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new CompetencyProgressImpl2(_id, competencyCard, completed);
        }

    }
}
