package app.staff.requests;

import com.google.auto.value.AutoValue;

/**
 * Request to send a verification code again, for a reason and to a phone number.
 */
@AutoValue
public abstract class ContactRequest {

    @com.google.gson.annotations.SerializedName("reason")
    public abstract String reason();

    /**
     * The JSON key differs from the Java name; renaming the method leaves the wire format
     * unchanged.
     */
    @com.google.gson.annotations.SerializedName("phone_number")
    public abstract String phoneNumber();

    /** Creates a new type adapter for {@link ContactRequest}. */
    public static com.google.gson.TypeAdapter<ContactRequest> typeAdapter(final com.google.gson.Gson gson) {
        // Each call makes a new adapter bound to the given Gson, using the keys reason and
        // phone_number.
        return new ContactRequestImpl.Adapter(gson);
    }

    /**
     * reason and phoneNumber are both required; null is rejected at each setter.
     */
    public static ContactRequest.Builder builder() {
        return new ContactRequestBase.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract ContactRequest.Builder reason(String reason);

        public abstract ContactRequest.Builder phoneNumber(String phoneNumber);

        public abstract ContactRequest build();
    }
}
