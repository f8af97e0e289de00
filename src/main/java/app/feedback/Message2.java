/*
 * Maps Message values to and from JSON objects with the keys id, text, data, read and
 * creation_date_time. write always emits the five keys in that order and writes JSON null where
 * text, data or the date string is null. read accepts any order, drops null and unrecognised
 * entries, and builds an AutoValue_Message from the collected values. Each sub-adapter is looked
 * up from the shared Gson once and cached in a volatile field.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract class whose constructor only forwards its five values to NotificationSummaryValue.
 */
abstract class Message2 extends NotificationSummaryValue {

  Message2(int id, String text, PushNotification2 data, boolean read, String creationDateTime) {
    super(id, text, data, read, creationDateTime);
  }

  public static final class MessageTypeAdapter extends TypeAdapter<Message> {

    private final Gson gson;
    private volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Serves both text and creation_date_time.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Adapter for the nested data object; it is whatever Gson has registered for
     * PushNotification2.
     */
    private volatile TypeAdapter<PushNotification2> dataAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;

    public MessageTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void write(JsonWriter jsonWriter, Message object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The field is copied into a local first, so the null test and the write use one instance
      // even if another thread stores the field in between.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("text");
      if (object.getText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getText());
      }
      jsonWriter.name("data");
      if (object.getData() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PushNotification2> dataAdapter = this.dataAdapter;
        if (dataAdapter == null) {
          this.dataAdapter = dataAdapter = gson.getAdapter(PushNotification2.class);
        }
        dataAdapter.write(jsonWriter, object.getData());
      }
      jsonWriter.name("read");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      // read is written with no null check, so the key always appears as a JSON boolean in the
      // output.
      booleanAdapter.write(jsonWriter, object.isRead());
      jsonWriter.name("creation_date_time");
      if (object.getCreationDateTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getCreationDateTime());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Message read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults when a key is missing or null: id 0, read false, and text, data and the date
      // null. Thus {"id":7,"read":null} yields id 7 with read false.
      int id_ = 0;
      String text_ = null;
      PushNotification2 data_ = null;
      boolean read_ = false;
      String creationDateTime_ = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming nulls before the switch means the Integer and Boolean reads below never unbox
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key keeps its last value, because each case reassigns its local.
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            id_ = integerAdapter.read(jsonReader);
            continue;
          }
          case "text": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            text_ = stringAdapter.read(jsonReader);
            continue;
          }
          case "data": {
            TypeAdapter<PushNotification2> dataAdapter = this.dataAdapter;
            if (dataAdapter == null) {
              this.dataAdapter = dataAdapter = gson.getAdapter(PushNotification2.class);
            }
            data_ = dataAdapter.read(jsonReader);
            continue;
          }
          case "read": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            read_ = booleanAdapter.read(jsonReader);
            continue;
          }
          case "creation_date_time": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            creationDateTime_ = stringAdapter.read(jsonReader);
            continue;
          }
          default:
            // An unrecognised key has its full value consumed, so parsing continues at the next
            // name.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_Message(id_, text_, data_, read_, creationDateTime_);
    }
  }
}
