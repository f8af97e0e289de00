/*
 * Holds an alert summary: a badge count and the alert shown, which may be null, with equality,
 * hashing and text over both. The nested Gson adapter writes both keys and reads them back in any
 * order, skipping nulls and unknown keys. It then builds ParcelableIdentityPair from what it
 * found. Delegate adapters for Integer and PushNotification are fetched from the shared Gson on
 * first use and kept in fields.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value and Gson layer of AlertSummary: the badge count and the alert shown; the alert may be
 * null.
 */
abstract class IdentityPair extends AlertSummary {
  private final int badge;
  private final PushNotification alert;

  IdentityPair(int badge, PushNotification alert) {
    this.badge = badge;
    this.alert = alert;
  }

  @Override
  public int getBadge() {
    return badge;
  }

  @Override
  public PushNotification getAlert() {
    return alert;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison is against any AlertSummary through its getters. A different AlertSummary
    // implementation with the same badge and an equal alert therefore counts as equal.
    if (o instanceof AlertSummary) {
      AlertSummary that = (AlertSummary) o;
      return (this.badge == that.getBadge())
          && ((this.alert == null) ? (that.getAlert() == null) : this.alert.equals(that.getAlert()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then xoring its value; a null alert
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= badge;
    h *= 1000003;
    h ^= (alert == null) ? 0 : alert.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The text uses the AlertSummary name, for example AlertSummary{badge=3, alert=null}.
    return "AlertSummary{"
        + "badge=" + badge + ", "
        + "alert=" + alert
        + "}";
  }

  /**
   * Gson adapter with keys badge and alert; reads build a ParcelableIdentityPair.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AlertSummary> {
    private final Gson gson;
    /**
     * Cached delegates, null until first needed; the local copy in each method keeps the check and
     * the use on one reference.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<PushNotification> alertAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, AlertSummary object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("badge");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      // The badge is always written, since it is a primitive int.
      integerAdapter.write(jsonWriter, object.getBadge());
      jsonWriter.name("alert");
      // A missing alert is written as an explicit JSON null.
      if (object.getAlert() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PushNotification> alertAdapter = this.alertAdapter;
        if (alertAdapter == null) {
          this.alertAdapter = alertAdapter = gson.getAdapter(PushNotification.class);
        }
        alertAdapter.write(jsonWriter, object.getAlert());
      }
      jsonWriter.endObject();
    }

    @Override
    public AlertSummary read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // badge defaults to 0 and alert to null when their keys are missing or null.
      int badge = 0;
      PushNotification alert = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, so they leave the defaults in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "badge": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // Unboxing cannot meet null here, because null tokens never reach this point.
            badge = integerAdapter.read(jsonReader);
            // continue and break act the same here, because the switch is the last statement in
            // the loop.
            continue;
          }
          case "alert": {
            TypeAdapter<PushNotification> alertAdapter = this.alertAdapter;
            if (alertAdapter == null) {
              this.alertAdapter = alertAdapter = gson.getAdapter(PushNotification.class);
            }
            alert = alertAdapter.read(jsonReader);
            continue;
          }
          default:
            // An unknown key has its whole value skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // For example, JSON {"badge":2} yields badge 2 and a null alert.
      return new ParcelableIdentityPair(badge, alert);
    }
  }
}
