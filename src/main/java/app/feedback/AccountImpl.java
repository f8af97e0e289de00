/*
 * Holds a username and email pair as an immutable value with null-safe equality, a hash and a
 * readable string, plus a Gson adapter that writes and reads the pair as a JSON object. equals
 * accepts any Account and compares through its accessors, so instances of different Account
 * subclasses with the same two strings are equal. The adapter fetches Gson's String adapter on
 * first use and shares one cached copy between both keys.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value and Gson layer of Account; username and email may both be null.
 */
abstract class AccountImpl extends Account {
  private final String username;
  private final String email;

  AccountImpl(String username, String email) {
    this.username = username;
    this.email = email;
  }

  @Override
  public String username() {
    return username;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Account) {
      Account that = (Account) o;
      return ((this.username == null) ? (that.username() == null) : this.username.equals(that.username()))
          && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, starting from 1;
    // with both strings null the result is 1000003 squared wrapped to int, -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (username == null) ? 0 : username.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : email.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Account{"
        + "username=" + username + ", "
        + "email=" + email
        + "}";
  }

  /**
   * Gson adapter with keys username and email; reads build a ParcelableStringPair.
   */
  public static final class AccountAdapter extends TypeAdapter<Account> {
    private final Gson gson;
    /**
     * Null until the first non-null value is written or read, then reused for both keys.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public AccountAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, Account object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("username");
      // A null username is written as an explicit JSON null, so the key is always present in the
      // output.
      if (object.username() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.username());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.endObject();
    }

    @Override
    public Account read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any token other than a JSON null or an object makes beginObject throw.
      jsonReader.beginObject();
      String username = null;
      String email = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed and leaves the local at null, the same as a missing
        // key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "username": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            username = stringAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            email = stringAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their value skipped so the reader stays positioned at the next name.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new ParcelableStringPair(username, email);
    }
  }
}
