/*
 * Gives PushNotification2 a Gson mapping through a nested adapter. Its write emits an object with
 * aps and then notification, writing JSON null for a null field. Its read collects those two keys
 * and builds a NotificationItem. Both fields are converted by adapters for AlertSummary and
 * IdentifiedType, which are fetched from the shared Gson on first use and cached in volatile
 * fields so later calls on any thread reuse them. Unknown keys and keys with JSON null values are
 * skipped, leaving that field null.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class PushNotificationValue2 extends PushNotificationValue {

  PushNotificationValue2(AlertSummary aps, IdentifiedType notification) {
    super(aps, notification);
  }

  /**
   * Gson adapter mapping PushNotification2 to JSON with keys aps and notification; reads build a
   * NotificationItem.
   */
  public static final class PushNotificationTypeAdapter extends TypeAdapter<PushNotification2> {

    private final Gson gson;
    private volatile TypeAdapter<AlertSummary> apsAdapter;
    private volatile TypeAdapter<IdentifiedType> notificationAdapter;

    public PushNotificationTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PushNotification2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("aps");
      if (object.getAps() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied to a local so the null check and the use see the same reference,
        // even if another thread sets the field between them.
        TypeAdapter<AlertSummary> apsAdapter = this.apsAdapter;
        if (apsAdapter == null) {
          this.apsAdapter = apsAdapter = gson.getAdapter(AlertSummary.class);
        }
        apsAdapter.write(jsonWriter, object.getAps());
      }
      jsonWriter.name("notification");
      if (object.getNotification() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<IdentifiedType> notificationAdapter = this.notificationAdapter;
        if (notificationAdapter == null) {
          this.notificationAdapter = notificationAdapter = gson.getAdapter(IdentifiedType.class);
        }
        notificationAdapter.write(jsonWriter, object.getNotification());
      }
      jsonWriter.endObject();
    }

    @Override
    public PushNotification2 read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      AlertSummary aps_ = null;
      IdentifiedType notification_ = null;
      // If a key appears twice, the later value wins, because each case overwrites its local.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed here rather than passed to the nested adapter, so {"aps": null}
        // ends with aps_ still null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "aps": {
            TypeAdapter<AlertSummary> apsAdapter = this.apsAdapter;
            if (apsAdapter == null) {
              this.apsAdapter = apsAdapter = gson.getAdapter(AlertSummary.class);
            }
            aps_ = apsAdapter.read(jsonReader);
            continue;
          }
          case "notification": {
            TypeAdapter<IdentifiedType> notificationAdapter = this.notificationAdapter;
            if (notificationAdapter == null) {
              this.notificationAdapter = notificationAdapter = gson.getAdapter(IdentifiedType.class);
            }
            notification_ = notificationAdapter.read(jsonReader);
            continue;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // PushNotificationValue rejects a missing aps with NullPointerException.
      return new NotificationItem(aps_, notification_);
    }
  }
}
