package app.feedback;

import java.io.IOException;

final class ResultResponse extends ResultBuilderBase {

    ResultResponse(int resultCode, String resultMessage) {
        super(resultCode, resultMessage);
    }

    /**
     * Gson adapter for Result, with delegate adapters cached lazily in volatile fields.
     */
    public static final class ResultResponseGsonAdapter extends d6.v_2<Result> {

        private final d6.f_2 gson;
        private volatile d6.v_2<Integer> intAdapter;
        private volatile d6.v_2<String> stringAdapter;

        public ResultResponseGsonAdapter(d6.f_2 gson) {
            this.gson = gson;
        }

        @Override
        public void write(k6.c_2 jsonWriter, Result object) throws IOException {
            if (object == null) {
                jsonWriter.d0();
                return;
            }
            jsonWriter.I();
            jsonWriter.b0("result_code");
            d6.v_2<Integer> intAdapter = this.intAdapter;
            if (intAdapter == null) {
                intAdapter = this.gson.l(Integer.class);
                this.intAdapter = intAdapter;
            }
            intAdapter.write(jsonWriter, Integer.valueOf(object.getResultCode()));
            jsonWriter.b0("result_message");
            if (object.getResultMessage() == null) {
                jsonWriter.d0();
            } else {
                d6.v_2<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = this.gson.l(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getResultMessage());
            }
            jsonWriter.X();
        }

        /**
         * A missing or null result_code reads as 0, and a missing result_message stays null;
         * unknown keys are skipped.
         */
        @Override
        public Result read(k6.a_2 jsonReader) throws IOException {
            if (jsonReader.o0() == k6.b_2.NULL) {
                jsonReader.k0();
                return null;
            }
            jsonReader.A();
            int i = 0;
            String str = null;
            while (jsonReader.a0()) {
                String nextName = jsonReader.i0();
                if (jsonReader.o0() == k6.b_2.NULL) {
                    jsonReader.k0();
                } else {
                    switch (nextName) {
                        case "result_code":
                            d6.v_2<Integer> intAdapter = this.intAdapter;
                            if (intAdapter == null) {
                                intAdapter = this.gson.l(Integer.class);
                                this.intAdapter = intAdapter;
                            }
                            i = intAdapter.read(jsonReader).intValue();
                            break;
                        case "result_message":
                            d6.v_2<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = this.gson.l(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            str = stringAdapter.read(jsonReader);
                            break;
                        default:
                            jsonReader.y0();
                            break;
                    }
                }
            }
            jsonReader.X();
            return new ResultResponse(i, str);
        }
    }
}
