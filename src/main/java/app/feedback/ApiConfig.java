/*
 * Immutable configuration value holding an API endpoint string and an LDAP flag, mapped to JSON
 * keys by Gson annotations. typeAdapter passes the caller's Gson to the generated ApiConfigImpl
 * adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class ApiConfig implements Parcelable {
    public static TypeAdapter<ApiConfig> typeAdapter(Gson gson) {
        return new ApiConfigImpl.ApiConfigAdapter(gson);
    }
    @SerializedName("api_endpoint")
    public abstract String apiEndpoint();
    @SerializedName("uses_ldap")
    public abstract boolean usesLdap();
}
