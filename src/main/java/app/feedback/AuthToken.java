package app.feedback;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AuthToken {

    @e6.c_2("user_token")
    public abstract String getUserToken();

    @e6.c_2("refresh_token")
    public abstract String getRefreshToken();

    @e6.c_2("expiration_date")
    public abstract String getExpirationDate();

    /**
     * Gson uses this adapter for the three token strings.
     */
    public static d6.v_2<AuthToken> typeAdapter(d6.f_2 gson) {
        return new AutoValue_AuthToken.GsonTypeAdapter(gson);
    }
}
