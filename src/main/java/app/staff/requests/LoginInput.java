/*
 * Declares the login request, an email and a password under the JSON keys email and password.
 * builder() starts an AutoValue_LoginInput.Builder that builds a CredentialsRequestImpl, and
 * typeAdapter returns that class's Gson adapter.
 */
package app.staff.requests;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LoginInput {

    /**
     * mandatory param
     * email
     *
     * @return string
     */
    @com.google.gson.annotations.SerializedName("email")
    public abstract String email();

    /**
     * mandatory param
     * password
     *
     * @return string
     */
    @com.google.gson.annotations.SerializedName("password")
    public abstract String password();

    /** Creates a new type adapter for {@link LoginInput}. */
    public static com.google.gson.TypeAdapter<LoginInput> typeAdapter(final com.google.gson.Gson gson) {
        return new CredentialsRequestImpl.Adapter(gson);
    }

    public static LoginInput.Builder builder() {
        return new AutoValue_LoginInput.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * In the Builder returned by builder(), both setters throw NullPointerException on null,
         * and both must be called before build().
         */
        public abstract LoginInput.Builder email(String email);

        public abstract LoginInput.Builder password(String password);

        public abstract LoginInput build();
    }
}
