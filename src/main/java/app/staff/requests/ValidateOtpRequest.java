package app.staff.requests;

import com.google.auto.value.AutoValue;

/**
 * Request carrying the one-time password typed by the user.
 */
@AutoValue
public abstract class ValidateOtpRequest {

    /**
     * The JSON key is otp; the annotation keeps it fixed if the accessor is renamed.
     */
    @com.google.gson.annotations.SerializedName("otp")
    public abstract String otp();

    /** Creates a new type adapter for {@link ValidateOtpRequest}. */
    public static com.google.gson.TypeAdapter<ValidateOtpRequest> typeAdapter(final com.google.gson.Gson gson) {
        // Each call makes a new adapter, declared in OtpInput, the class the builder's build
        // returns.
        return new OtpInput.Adapter(gson);
    }

    /**
     * otp is required; null is rejected at the setter.
     */
    public static ValidateOtpRequest.Builder builder() {
        return new OtpInputBase.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract ValidateOtpRequest.Builder otp(String otp);

        public abstract ValidateOtpRequest build();
    }
}
