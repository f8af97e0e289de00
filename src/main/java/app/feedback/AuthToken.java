/*
 * Immutable value holding the user token, refresh token and expiration date as plain strings, read
 * from the JSON keys user_token, refresh_token and expiration_date. The expiration date is kept as
 * text and not parsed here, and typeAdapter hands Gson the AutoValue_ adapter.
 */
package app.feedback;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthToken {

    @com.google.gson.annotations.SerializedName("user_token")
    public abstract String getUserToken();

    @com.google.gson.annotations.SerializedName("refresh_token")
    public abstract String getRefreshToken();

    @com.google.gson.annotations.SerializedName("expiration_date")
    public abstract String getExpirationDate();

    public static com.google.gson.TypeAdapter<AuthToken> typeAdapter(com.google.gson.Gson gson) {
        return new AutoValue_AuthToken.GsonTypeAdapter(gson);
    }
}
