/*
 * Maps phone verification data between Java and a JSON object with expire_date, phone_number and
 * remaining_seconds keys, using Gson's streaming reader and writer. The adapter's write takes
 * values from a PhoneVerification; read collects them and builds a PhoneSessionImpl. String and
 * Integer adapters come from the shared Gson on first use and are cached in volatile fields for
 * reuse across calls and threads.
 */
package app.feedback;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

abstract class PhoneSessionBase extends OtpInfo {

  PhoneSessionBase(String expireDate, String phoneNumber, int remainingSeconds) {
    super(expireDate, phoneNumber, remainingSeconds);
  }

  public static final class PhoneSessionAdapter extends TypeAdapter<PhoneVerification> {
    private final Gson gson;
    /**
     * Serves both string keys; it is filled by whichever of them is handled first.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    public PhoneSessionAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Null string fields are written as explicit JSON nulls, so the output always contains all
     * three keys in the same order; remaining_seconds is a primitive and is always written as a
     * number.
     */
    @Override public void write(JsonWriter jsonWriter, PhoneVerification object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("expire_date");
      if (object.getExpireDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getExpireDate());
      }
      jsonWriter.name("phone_number");
      if (object.getPhoneNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringTypeAdapter = gson.getAdapter(String.class);
          stringAdapter = stringTypeAdapter;
        }
        stringTypeAdapter.write(jsonWriter, object.getPhoneNumber());
      }
      jsonWriter.name("remaining_seconds");
      TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
      if (integerTypeAdapter == null) {
        integerTypeAdapter = gson.getAdapter(Integer.class);
        integerAdapter = integerTypeAdapter;
      }
      integerTypeAdapter.write(jsonWriter, object.getRemainingSeconds());
      jsonWriter.endObject();
    }

    /**
     * Missing or null keys leave the strings null and the seconds at 0. For example
     * {"phone_number":"x","remaining_seconds":90} gives a null expire date, phone number x and 90
     * seconds.
     */
    @Override public PhoneVerification read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String expireDate = null;
      String phoneNumber = null;
      int remainingSeconds = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls keeps the 0 default for remaining_seconds, since the Integer adapter
        // would return null and unboxing it would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "expire_date": {
            TypeAdapter<String> stringTypeAdapter = stringAdapter;
            if (stringTypeAdapter == null) {
              stringTypeAdapter = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter;
            }
            expireDate = stringTypeAdapter.read(jsonReader);
            break;
          }
          case "phone_number": {
            TypeAdapter<String> stringTypeAdapter1 = stringAdapter;
            if (stringTypeAdapter1 == null) {
              stringTypeAdapter1 = gson.getAdapter(String.class);
              stringAdapter = stringTypeAdapter1;
            }
            phoneNumber = stringTypeAdapter1.read(jsonReader);
            break;
          }
          case "remaining_seconds": {
            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
            if (integerTypeAdapter == null) {
              integerTypeAdapter = gson.getAdapter(Integer.class);
              integerAdapter = integerTypeAdapter;
            }
            remainingSeconds = integerTypeAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments must stay in the expire date, phone number, seconds order; both strings share
      // one type, so a swap would still compile.
      return new PhoneSessionImpl(expireDate, phoneNumber, remainingSeconds);
    }

  }

}
