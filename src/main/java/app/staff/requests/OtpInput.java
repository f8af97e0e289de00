package app.staff.requests;

import java.io.IOException;

final class OtpInput  extends OtpInputBase {

    OtpInput(String otp) {
        super(otp);
    }

    /**
     * Streaming adapter for the single "otp" field, registered through the model's type adapter.
     */
    public static final class Adapter extends d6.v_2<OtpInputModel> {

        private final d6.f_2 gson;
        /**
         * The String adapter is fetched lazily and cached; volatile lets a second thread see the
         * cached adapter, and a race only fetches it twice.
         */
        private volatile d6.v_2<String> stringAdapter;

        public Adapter(d6.f_2 gson) {
            this.gson = gson;
        }

        @Override
        public void write(k6.c_2 out, OtpInputModel value) throws IOException {
            if (value == null) {
                out.d0();
                return;
            }
            out.I();
            out.b0("otp");
            // A null otp is written as an explicit JSON null rather than omitting the key.
            if (value.otp() == null) {
                out.d0();
            } else {
                d6.v_2<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.l(String.class);
                }
                stringAdapter.write(out, value.otp());
            }
            out.X();
        }

        @Override
        @SuppressWarnings({
                "CheckReturnValue",
                "NullAway",
                "NullableProblems"
        })
        public OtpInputModel read(k6.a_2 in) throws IOException {
            // A JSON null for the whole object reads back as a null model.
            if (in.o0() == k6.b_2.NULL) {
                in.k0();
                return null;
            }
            in.A();
            String otp = null;
            while (in.a0()) {
                String _name = in.i0();
                // Null field values are skipped, leaving otp null when the field is null or
                // absent.
                if (in.o0() == k6.b_2.NULL) {
                    in.k0();
                    continue;
                }
                switch (_name) {
                    case "otp":
                        d6.v_2<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.l(String.class);
                        }
                        otp = stringAdapter.read(in);
                        break;
                    default:
                        // Unknown keys are skipped so added server fields do not break parsing.
                        in.y0();
                        break;
                }
            }
            in.X();
            return new OtpInput(otp);
        }
    }
}
