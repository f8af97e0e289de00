package app.feedback;

import java.io.IOException;

abstract class EmployeeGoalSummaryBase extends EmployeeGoalSummary {

    EmployeeGoalSummaryBase(int id, String actual, String expected, boolean isActive) {
        super(id, actual, expected, isActive);
    }

    /**
     * Hand-written Gson adapter for ScoreItem. Each delegate adapter is fetched lazily on first
     * use and cached in a volatile field; a race only repeats the lookup.
     */
    public static final class EmployeeGoalSummaryGsonAdapter extends d6.v_2<ScoreItem> {

        private final d6.f_2 gson;
        private volatile d6.v_2<Integer> intAdapter;
        private volatile d6.v_2<String> stringAdapter;
        private volatile d6.v_2<Boolean> booleanAdapter;

        public EmployeeGoalSummaryGsonAdapter(d6.f_2 gson) {
            this.gson = gson;
        }

        @Override
        public void write(k6.c_2 jsonWriter, ScoreItem object) throws IOException {
            if (object == null) {
                jsonWriter.d0();
                return;
            }
            jsonWriter.I();
            jsonWriter.b0("id");
            d6.v_2<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.l(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, Integer.valueOf(object.getId()));
            jsonWriter.b0("actual");
            // Null strings are written as JSON null, so each key is always present in the output.
            if (object.getActual() == null) {
                jsonWriter.d0();
            } else {
                d6.v_2<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.l(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getActual());
            }
            jsonWriter.b0("expected");
            if (object.getExpected() == null) {
                jsonWriter.d0();
            } else {
                d6.v_2<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.l(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getExpected());
            }
            jsonWriter.b0("is_active");
            d6.v_2<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = this.gson.l(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(jsonWriter, Boolean.valueOf(object.isActive()));
            jsonWriter.X();
        }

        /**
         * Missing or null keys keep their defaults: id 0, strings null, is_active false. Unknown
         * keys are skipped.
         */
        @Override
        public ScoreItem read(k6.a_2 jsonReader) throws IOException {
            if (jsonReader.o0() == k6.b_2.NULL) {
                jsonReader.k0();
                return null;
            }
            jsonReader.A();
            int i = 0;
            String str = null;
            String str2 = null;
            boolean z = false;
            while (jsonReader.a0()) {
                String nextName = jsonReader.i0();
                if (jsonReader.o0() == k6.b_2.NULL) {
                    jsonReader.k0();
                } else {
                    switch (nextName) {
                        case "id":
                            d6.v_2<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.l(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            i = intAdapter.read(jsonReader).intValue();
                            break;
                        case "actual":
                            d6.v_2<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.l(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str = stringAdapter.read(jsonReader);
                            break;
                        case "expected":
                            d6.v_2<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.l(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            str2 = stringAdapter2.read(jsonReader);
                            break;
                        case "is_active":
                            d6.v_2<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = this.gson.l(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            z = booleanAdapter.read(jsonReader).booleanValue();
                            break;
                        default:
                            jsonReader.y0();
                            break;
                    }
                }
            }
            jsonReader.X();
            // ParcelableCompetencyItem's superclass constructor rejects null actual or expected,
            // so input missing either of them throws here.
            return new ParcelableCompetencyItem(
                    i,
                    str,
                    str2,
                    z);
        }
    }
}
