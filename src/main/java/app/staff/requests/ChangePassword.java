package app.staff.requests;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ChangePassword {

    @e6.c_2("current_password")
    public abstract String currentPassword();

    @e6.c_2("new_password")
    public abstract String newPassword();

    /**
     * Creates the type adapter for {@link ChangePassword}.
     *
     * @param gson Gson instance
     * @return type adapter of {@link ChangePassword}
     */
    public static d6.v_2<ChangePassword> typeAdapter(final d6.f_2 gson) {
        // Serialization goes through the hand-written adapter of the implementation class, not a
        // reflective one.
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
        public abstract Builder newPassword(String newPassword);
        public abstract Builder currentPassword(String currentPassword);
        public abstract ChangePassword build();
    }
}
