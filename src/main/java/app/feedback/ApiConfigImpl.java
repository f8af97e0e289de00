/*
 * Carries an API endpoint and an LDAP flag as an immutable value with null-safe equality and a
 * hash, and converts it both to an Android Parcel and to JSON. The Parcel form writes the endpoint
 * string and then the flag as an int 1 or 0, and CREATOR reads them back in that order. The Gson
 * adapter writes keys api_endpoint and uses_ldap and rebuilds an ApiConfigImpl on read, fetching
 * the String and Boolean adapters from Gson once each and caching them.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value, Gson and Parcel form of ApiConfig; the endpoint may be null.
 */
final class ApiConfigImpl extends ApiConfig {
    private final String apiEndpoint;
    private final boolean usesLdap;

    ApiConfigImpl(String apiEndpoint, boolean usesLdap) {
        this.apiEndpoint = apiEndpoint;
        this.usesLdap = usesLdap;
    }

    @Override
    public String apiEndpoint() {
        return apiEndpoint;
    }

    @Override
    public boolean usesLdap() {
        return usesLdap;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ApiConfig matches when its accessors return an equal endpoint, where null equals
        // only null, and the same flag.
        if (o instanceof ApiConfig) {
            ApiConfig that = (ApiConfig) o;
            return ((this.apiEndpoint == null) ? (that.apiEndpoint() == null) : this.apiEndpoint.equals(that.apiEndpoint()))
                    && (this.usesLdap == that.usesLdap());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (apiEndpoint == null) ? 0 : apiEndpoint.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; with a null
        // endpoint and true the result is 1000003 squared wrapped to int, -721379959, XORed with
        // 1231.
        h ^= usesLdap ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        return "ApiConfig{"
                + "apiEndpoint=" + apiEndpoint + ", "
                + "usesLdap=" + usesLdap
                + "}";
    }

    public static final Parcelable.Creator<ApiConfigImpl> CREATOR = new Parcelable.Creator<ApiConfigImpl>() {
        @Override
        public ApiConfigImpl createFromParcel(Parcel in) {
            // The flag comes back true only for 1; the read order must stay string then int to
            // match writeToParcel.
            return new ApiConfigImpl(in.readString(), in.readInt() == 1);
        }

        @Override
        public ApiConfigImpl[] newArray(int size) {
            return new ApiConfigImpl[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(apiEndpoint);
        dest.writeInt(usesLdap ? 1 : 0);
    }

    /**
     * Gson adapter with keys api_endpoint and uses_ldap; a missing flag reads as false.
     */
    public static final class ApiConfigAdapter extends TypeAdapter<ApiConfig> {
        private final Gson gson;
        /**
         * Each cached adapter is fetched from Gson on first use and kept for the life of this
         * adapter instance.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public ApiConfigAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ApiConfig object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("api_endpoint");
            // A null endpoint is written as an explicit JSON null.
            if (object.apiEndpoint() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                }
                stringAdapter.write(jsonWriter, object.apiEndpoint());
            }
            // The flag is always written, since a primitive boolean cannot be null.
            jsonWriter.name("uses_ldap");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            booleanAdapter.write(jsonWriter, object.usesLdap());
            jsonWriter.endObject();
        }

        @Override
        public ApiConfig read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String apiEndpoint = null;
            // A uses_ldap whose value is JSON null also leaves this false, because null values are
            // consumed and skipped just below.
            boolean usesLdap = false;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "api_endpoint": {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        apiEndpoint = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "uses_ldap": {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
                        }
                        // Unboxing here is only reached for non-null tokens, because JSON nulls
                        // were skipped above.
                        usesLdap = booleanAdapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys have their value skipped so the next nextName call lands on
                        // a name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new ApiConfigImpl(apiEndpoint, usesLdap);
        }
    }
}
