/*
 * Converts AuthToken values to and from a JSON object with the keys user_token, refresh_token and
 * expiration_date, and builds AutoValue_AuthToken instances when reading. The nested Gson adapter
 * reads keys in any order and drops unknown keys and JSON nulls. When writing, it emits all three
 * keys every time, using null for a missing value. One String adapter, fetched lazily from the
 * supplied Gson, serves all three fields in both directions.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Immutable carrier whose only own code is a constructor that forwards the three strings, in this
 * order, to AuthTokenValue.
 */
final class AutoValue_AuthToken extends AuthTokenValue {

  AutoValue_AuthToken(
      final String userToken,
      final String refreshToken,
      final String expirationDate) {
    super(userToken, refreshToken, expirationDate);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AuthToken> {
    private final Gson gson;
    /**
     * volatile so that a reference stored by one thread's first lookup is seen by other threads;
     * two threads racing on the first call may both call gson.getAdapter, which only repeats the
     * lookup.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public AuthToken read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String userToken = null;
      String refreshToken = null;
      String expirationDate = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and the field keeps its null default, so {"user_token": null}
        // reads the same as an object without that key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user_token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            userToken = stringAdapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            refreshToken = stringAdapter.read(jsonReader);
            break;
          }
          case "expiration_date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            expirationDate = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped whole, including any nested object or array, so extra
            // fields do not break parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AuthToken(userToken, refreshToken, expirationDate);
    }

    @Override
    public void write(JsonWriter jsonWriter, AuthToken object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user_token");
      // A null field is still named and written as JSON null rather than left out, so the output
      // always carries all three keys.
      if (object.getUserToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getUserToken());
      }
      jsonWriter.name("refresh_token");
      if (object.getRefreshToken() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getRefreshToken());
      }
      jsonWriter.name("expiration_date");
      if (object.getExpirationDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getExpirationDate());
      }
      jsonWriter.endObject();
    }
  }
}
