/*
 * Reads and writes InboxItem values as a JSON object with seven keys, building a
 * FeedBoxRequestResponse from whatever was parsed. The nested adapter accepts keys in any order,
 * skips unknown keys, and treats a JSON null the same as a missing key, which leaves the default
 * of 0, null or false. Nested requester and requestee objects are handed to whatever adapters the
 * supplied Gson returns for Requester and PersonSummary. Adapters are looked up lazily and cached
 * in volatile fields: subject and create_date share the String adapter, and id and inbox_item_type
 * share the Integer adapter.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract pass-through that hands all seven constructor arguments unchanged to
 * FeedBoxRequestResponseValue.
 */
abstract class AutoValue_FeedBoxRequestResponse extends FeedBoxRequestResponseValue {

  AutoValue_FeedBoxRequestResponse(
      final int id,
      final String subject,
      final Requester requester,
      final PersonSummary requestee,
      final String createDate,
      final boolean isResponseDelayed,
      final int inboxItemType) {
    super(id, subject, requester, requestee, createDate, isResponseDelayed, inboxItemType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<InboxItem> {
    private final Gson gson;
    private volatile TypeAdapter<Integer> idAdapter;
    private volatile TypeAdapter<String> subjectAdapter;
    /**
     * The Requester and PersonSummary adapters come from Gson, so how those nested objects look in
     * JSON depends on what that Gson instance supplies for those types.
     */
    private volatile TypeAdapter<Requester> requesterAdapter;
    private volatile TypeAdapter<PersonSummary> requesteeAdapter;
    private volatile TypeAdapter<Boolean> isResponseDelayedAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public InboxItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults for absent or null keys; for example, an object missing both "id"
      // and "inbox_item_type" reads with both set to 0.
      int id = 0;
      String subject = null;
      Requester requester = null;
      PersonSummary requestee = null;
      String createDate = null;
      boolean isResponseDelayed = false;
      int inboxItemType = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON null before the switch keeps null away from the Integer and Boolean
        // adapters, whose results are unboxed into id, isResponseDelayed and inboxItemType.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            TypeAdapter<Integer> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
            }
            id = idAdapter.read(jsonReader);
            break;
          }
          case "subject": {
            TypeAdapter<String> subjectAdapter = this.subjectAdapter;
            if (subjectAdapter == null) {
              this.subjectAdapter = subjectAdapter = gson.getAdapter(String.class);
            }
            subject = subjectAdapter.read(jsonReader);
            break;
          }
          case "requester": {
            TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
            if (requesterAdapter == null) {
              this.requesterAdapter = requesterAdapter = gson.getAdapter(Requester.class);
            }
            requester = requesterAdapter.read(jsonReader);
            break;
          }
          case "requestee": {
            TypeAdapter<PersonSummary> requesteeAdapter = this.requesteeAdapter;
            if (requesteeAdapter == null) {
              this.requesteeAdapter = requesteeAdapter = gson.getAdapter(PersonSummary.class);
            }
            requestee = requesteeAdapter.read(jsonReader);
            break;
          }
          case "create_date": {
            // create_date is parsed as a plain string by the same cached String adapter used for
            // subject; no date parsing happens here.
            TypeAdapter<String> subjectAdapter = this.subjectAdapter;
            if (subjectAdapter == null) {
              this.subjectAdapter = subjectAdapter = gson.getAdapter(String.class);
            }
            createDate = subjectAdapter.read(jsonReader);
            break;
          }
          case "is_response_delayed": {
            TypeAdapter<Boolean> isResponseDelayedAdapter = this.isResponseDelayedAdapter;
            if (isResponseDelayedAdapter == null) {
              this.isResponseDelayedAdapter = isResponseDelayedAdapter = gson.getAdapter(Boolean.class);
            }
            isResponseDelayed = isResponseDelayedAdapter.read(jsonReader);
            break;
          }
          case "inbox_item_type": {
            // inbox_item_type reuses the Integer adapter cached for id, so the value is kept as a
            // raw int with no mapping to named kinds.
            TypeAdapter<Integer> idAdapter = this.idAdapter;
            if (idAdapter == null) {
              this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
            }
            inboxItemType = idAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is consumed with its whole value, so parsing continues at the next
            // key.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Arguments are passed by position in the order id, subject, requester, requestee,
      // createDate, isResponseDelayed, inboxItemType, and any object field that was never read is
      // passed as null.
      return new FeedBoxRequestResponse(id, subject, requester, requestee, createDate, isResponseDelayed, inboxItemType);
    }

    @Override
    public void write(JsonWriter jsonWriter, InboxItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      TypeAdapter<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
      }
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("subject");
      // Null object fields are written as JSON null, so the output always names all seven keys.
      if (object.getSubject() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> subjectAdapter = this.subjectAdapter;
        if (subjectAdapter == null) {
          this.subjectAdapter = subjectAdapter = gson.getAdapter(String.class);
        }
        subjectAdapter.write(jsonWriter, object.getSubject());
      }
      jsonWriter.name("requester");
      if (object.getRequester() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
        if (requesterAdapter == null) {
          this.requesterAdapter = requesterAdapter = gson.getAdapter(Requester.class);
        }
        requesterAdapter.write(jsonWriter, object.getRequester());
      }
      jsonWriter.name("requestee");
      if (object.getRequestee() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<PersonSummary> requesteeAdapter = this.requesteeAdapter;
        if (requesteeAdapter == null) {
          this.requesteeAdapter = requesteeAdapter = gson.getAdapter(PersonSummary.class);
        }
        requesteeAdapter.write(jsonWriter, object.getRequestee());
      }
      jsonWriter.name("create_date");
      if (object.getCreateDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> subjectAdapter = this.subjectAdapter;
        if (subjectAdapter == null) {
          this.subjectAdapter = subjectAdapter = gson.getAdapter(String.class);
        }
        subjectAdapter.write(jsonWriter, object.getCreateDate());
      }
      jsonWriter.name("is_response_delayed");
      // is_response_delayed and inbox_item_type come from primitive getters, so they are always
      // written as a value and never as null.
      TypeAdapter<Boolean> isResponseDelayedAdapter = this.isResponseDelayedAdapter;
      if (isResponseDelayedAdapter == null) {
        this.isResponseDelayedAdapter = isResponseDelayedAdapter = gson.getAdapter(Boolean.class);
      }
      isResponseDelayedAdapter.write(jsonWriter, object.isResponseDelayed());
      jsonWriter.name("inbox_item_type");
      // A second local name is needed because idAdapter is already declared in this method; it
      // still reads and updates the same idAdapter field.
      TypeAdapter<Integer> idAdapter2 = this.idAdapter;
      if (idAdapter2 == null) {
        this.idAdapter = idAdapter2 = gson.getAdapter(Integer.class);
      }
      idAdapter2.write(jsonWriter, object.getInboxItemType());
      jsonWriter.endObject();
    }
  }
}
