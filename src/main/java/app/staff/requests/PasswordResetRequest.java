package app.staff.requests;

import com.google.auto.value.AutoValue;

/**
 * Request to set a new password with the code sent to the user.
 */
@AutoValue
public abstract class PasswordResetRequest {

    /**
     * The wire keys are code and password; renaming the accessors leaves the JSON unchanged.
     */
    @com.google.gson.annotations.SerializedName("code")
    public abstract String code();

    @com.google.gson.annotations.SerializedName("password")
    public abstract String password();

    /** Creates a new type adapter for {@link PasswordResetRequest}. */
    public static com.google.gson.TypeAdapter<PasswordResetRequest> typeAdapter(final com.google.gson.Gson gson) {
        // Each call makes a new adapter bound to the given Gson.
        return new PasswordResetRequestImpl.Adapter(gson);
    }

    /**
     * code and password are both required; null is rejected at each setter.
     */
    public static PasswordResetRequest.Builder builder() {
        // The builder comes from PasswordResetRequestBase; build returns a
        // PasswordResetRequestImpl.
        return new PasswordResetRequestBase.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract PasswordResetRequest.Builder code(String code);

        public abstract PasswordResetRequest.Builder password(String password);

        public abstract PasswordResetRequest build();
    }
}
