/*
 * Holds a push alert's title, body and image URL as an immutable value with null-safe equality,
 * hash and string form, and carries it through both an Android Parcel and JSON. The Parcel side
 * writes the three strings in field order and CREATOR reads them back in that order. The Gson
 * adapter reads keys in any order into locals, skips unknown ones and builds a new instance;
 * writing always emits all three keys.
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
 * Value, Gson and Parcel form of a push alert; all three strings may be null.
 */
final class AutoValue_PushNotification extends PushNotification {
  private final String title;
  private final String body;
  private final String imageUrl;

  AutoValue_PushNotification(String title, String body, String imageUrl) {
    this.title = title;
    this.body = body;
    this.imageUrl = imageUrl;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getBody() {
    return body;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PushNotification matches when its three getters return equal strings, with null matching
    // only null.
    if (o instanceof PushNotification) {
      PushNotification that = (PushNotification) o;
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
          && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With all three strings null the result is 1000003 cubed wrapped to int, since each null adds
    // 0.
    int h = 1;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : body.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PushNotification{"
        + "title=" + title + ", "
        + "body=" + body + ", "
        + "imageUrl=" + imageUrl
        + "}";
  }

  public static final Parcelable.Creator<AutoValue_PushNotification> CREATOR =
      new Parcelable.Creator<AutoValue_PushNotification>() {
        @Override
        public AutoValue_PushNotification createFromParcel(Parcel in) {
          // Title, then body, then image URL, matching writeToParcel; readString gives back null
          // where null was written.
          return new AutoValue_PushNotification(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_PushNotification[] newArray(int size) {
          return new AutoValue_PushNotification[size];
        }
      };

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title);
    dest.writeString(body);
    dest.writeString(imageUrl);
  }

  /**
   * Gson adapter with keys title, body and image_url; one cached String adapter serves all three.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PushNotification> {
    private final Gson gson;
    /**
     * Volatile, so an adapter stored by one thread's first call is seen by other threads.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public PushNotification read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = null;
      String body = null;
      String imageUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and the local stays null, the same as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = stringAdapter().read(jsonReader);
            break;
          }
          case "body": {
            body = stringAdapter().read(jsonReader);
            break;
          }
          case "image_url": {
            imageUrl = stringAdapter().read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their value skipped so the next nextName call reads a name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PushNotification(title, body, imageUrl);
    }

    @Override
    public void write(JsonWriter jsonWriter, PushNotification object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      // Null getters are passed straight to the String adapter, which writes JSON null for them.
      stringAdapter().write(jsonWriter, object.getTitle());
      jsonWriter.name("body");
      stringAdapter().write(jsonWriter, object.getBody());
      jsonWriter.name("image_url");
      stringAdapter().write(jsonWriter, object.getImageUrl());
      jsonWriter.endObject();
    }

    /**
     * Reads the volatile once into a local, fills it from Gson only when it is still null, and
     * returns the local.
     */
    private TypeAdapter<String> stringAdapter() {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }
  }
}
