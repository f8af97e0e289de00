package app.feedback;

import java.io.IOException;

abstract class EmployeeRequesteeBase extends EmployeeRequestee {

    EmployeeRequesteeBase(String fullName, String imageUrl) {
        super(fullName, imageUrl);
    }

    /**
     * Gson adapter for PersonSummary. Both keys share a single cached String adapter.
     */
    public static final class EmployeeRequesteeGsonAdapter extends d6.v_2<PersonSummary> {

        private volatile d6.v_2<String> stringAdapter;
        private final d6.f_2 gson;

        public EmployeeRequesteeGsonAdapter(d6.f_2 gson) {
            this.gson = gson;
        }

        @Override
        public PersonSummary read(k6.a_2 jsonReader) throws IOException {
            if (jsonReader.o0() == k6.b_2.NULL) {
                jsonReader.k0();
                return null;
            }
            jsonReader.A();
            String str = null;
            String str2 = null;
            // Null values and unknown keys fall through to skipping; each matched key continues
            // the loop after its value is read.
            while (jsonReader.a0()) {
                String nextName = jsonReader.i0();
                if (jsonReader.o0() == k6.b_2.NULL) {
                    jsonReader.k0();
                    continue;
                } else {
                    switch (nextName) {
                        case "full_name": {
                            d6.v_2<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.l(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str2 = stringAdapter.read(jsonReader);
                            continue;
                        }
                        case "image_url": {
                            d6.v_2<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = this.gson.l(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            str = stringAdapter2.read(jsonReader);
                            continue;
                        }
                    }
                }
                jsonReader.y0();
            }
            jsonReader.X();
            // A missing or null full_name leaves str2 null, which the constructor rejects with a
            // NullPointerException.
            return new AutoValue_EmployeeRequestee(
                    str2,
                    str);
        }

        @Override
        public void write(k6.c_2 jsonWriter, PersonSummary object) throws IOException {
            if (object == null) {
                jsonWriter.d0();
                return;
            }
            jsonWriter.I();
            jsonWriter.b0("full_name");
            if (object.getFullName() == null) {
                jsonWriter.d0();
            } else {
                d6.v_2<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.l(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getFullName());
            }
            jsonWriter.b0("image_url");
            if (object.getImageUrl() == null) {
                jsonWriter.d0();
            } else {
                d6.v_2<String> stringAdapter2 = this.stringAdapter;
                if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.l(String.class);
                    this.stringAdapter = stringAdapter2;
                }
                stringAdapter2.write(jsonWriter, object.getImageUrl());
            }
            jsonWriter.X();
        }
    }
}
