/*
 * Declares the password-change request as an abstract value with the JSON keys current_password
 * and new_password. builder() hands out an AutoValue_ChangePassword.Builder, whose build() yields
 * a ChangePasswordRequestImpl. typeAdapter supplies that class's Gson adapter for reading and
 * writing the request.
 */
package app.staff.requests;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChangePassword {

    @com.google.gson.annotations.SerializedName("current_password")
    public abstract String currentPassword();

    @com.google.gson.annotations.SerializedName("new_password")
    public abstract String newPassword();

    /**
     * Creates the type adapter for {@link ChangePassword}.
     *
     * @param gson Gson instance
     * @return type adapter of {@link ChangePassword}
     */
    public static com.google.gson.TypeAdapter<ChangePassword> typeAdapter(final com.google.gson.Gson gson) {
        return new ChangePasswordRequestImpl.Adapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_ChangePassword.Builder();
    }

    /**
     * Template builder.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        /**
         * Both setters must be called before build(), in either order.
         */
        public abstract Builder newPassword(String newPassword);
        public abstract Builder currentPassword(String currentPassword);
        public abstract ChangePassword build();
    }
}
