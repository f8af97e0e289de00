/*
 * Serializes Requester values to a JSON object with six keys and parses them back, constructing an
 * EvaluationDetail from the parsed fields. The nested adapter reads keys in any order and ignores
 * unknown keys and JSON nulls, so a field that is not read stays at its default of 0, null or
 * false. Writing always emits every key: object fields that are null become JSON null, while id
 * and is_manager are written from their primitive getters. Per-type adapters are fetched from the
 * supplied Gson on first use and kept in volatile fields shared by read and write.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Abstract pass-through that forwards all six constructor arguments unchanged, in declaration
 * order, to EmployeeSummaryValue, which holds the fields.
 */
abstract class AutoValue_EmployeeSummary extends EmployeeSummaryValue {

  AutoValue_EmployeeSummary(
      final int id,
      final String fullName,
      final Competency title,
      final String imageUrl,
      final FeedbackSettings organizationSetting,
      final boolean isManager) {
    super(id, fullName, title, imageUrl, organizationSetting, isManager);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Requester> {
    private final Gson gson;
    /**
     * Each cached adapter stays null until the first field of its type is read or written; a race
     * on that first use just repeats the getAdapter lookup.
     */
    private volatile TypeAdapter<Integer> idAdapter;
    private volatile TypeAdapter<String> fullNameAdapter;
    private volatile TypeAdapter<Competency> titleAdapter;
    private volatile TypeAdapter<FeedbackSettings> organizationSettingAdapter;
    private volatile TypeAdapter<Boolean> isManagerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public Requester read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults used when a key is absent or null: an object without "id" yields id
      // 0, and one without "is_manager" yields false.
      int id = 0;
      String fullName = null;
      Competency title = null;
      String imageUrl = null;
      FeedbackSettings organizationSetting = null;
      boolean isManager = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This check runs before the switch so that a JSON null never reaches the Integer or
        // Boolean adapters, whose results are unboxed into int and boolean below and would throw
        // on null.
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
          case "full_name": {
            TypeAdapter<String> fullNameAdapter = this.fullNameAdapter;
            if (fullNameAdapter == null) {
              this.fullNameAdapter = fullNameAdapter = gson.getAdapter(String.class);
            }
            fullName = fullNameAdapter.read(jsonReader);
            break;
          }
          case "title": {
            TypeAdapter<Competency> titleAdapter = this.titleAdapter;
            if (titleAdapter == null) {
              this.titleAdapter = titleAdapter = gson.getAdapter(Competency.class);
            }
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "image_url": {
            // image_url is read with the same cached String adapter as full_name, because one
            // String adapter serves every String field.
            TypeAdapter<String> fullNameAdapter = this.fullNameAdapter;
            if (fullNameAdapter == null) {
              this.fullNameAdapter = fullNameAdapter = gson.getAdapter(String.class);
            }
            imageUrl = fullNameAdapter.read(jsonReader);
            break;
          }
          case "organization_setting": {
            TypeAdapter<FeedbackSettings> organizationSettingAdapter = this.organizationSettingAdapter;
            if (organizationSettingAdapter == null) {
              this.organizationSettingAdapter = organizationSettingAdapter = gson.getAdapter(FeedbackSettings.class);
            }
            organizationSetting = organizationSettingAdapter.read(jsonReader);
            break;
          }
          case "is_manager": {
            TypeAdapter<Boolean> isManagerAdapter = this.isManagerAdapter;
            if (isManagerAdapter == null) {
              this.isManagerAdapter = isManagerAdapter = gson.getAdapter(Boolean.class);
            }
            isManager = isManagerAdapter.read(jsonReader);
            break;
          }
          default: {
            // An unknown key is skipped together with any nested value, so extra fields do not
            // stop the parse.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Values are passed by position in the order id, fullName, title, imageUrl,
      // organizationSetting, isManager.
      return new EvaluationDetail(id, fullName, title, imageUrl, organizationSetting, isManager);
    }

    @Override
    public void write(JsonWriter jsonWriter, Requester object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is written unconditionally because getId returns a primitive, so it never appears as
      // JSON null; an id of 0 is written as 0.
      TypeAdapter<Integer> idAdapter = this.idAdapter;
      if (idAdapter == null) {
        this.idAdapter = idAdapter = gson.getAdapter(Integer.class);
      }
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("full_name");
      // Null String, Competency and FeedbackSettings values are written as explicit JSON null, so
      // the key still appears.
      if (object.getFullName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> fullNameAdapter = this.fullNameAdapter;
        if (fullNameAdapter == null) {
          this.fullNameAdapter = fullNameAdapter = gson.getAdapter(String.class);
        }
        fullNameAdapter.write(jsonWriter, object.getFullName());
      }
      jsonWriter.name("title");
      if (object.getTitle() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Competency> titleAdapter = this.titleAdapter;
        if (titleAdapter == null) {
          this.titleAdapter = titleAdapter = gson.getAdapter(Competency.class);
        }
        titleAdapter.write(jsonWriter, object.getTitle());
      }
      jsonWriter.name("image_url");
      if (object.getImageUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> fullNameAdapter = this.fullNameAdapter;
        if (fullNameAdapter == null) {
          this.fullNameAdapter = fullNameAdapter = gson.getAdapter(String.class);
        }
        fullNameAdapter.write(jsonWriter, object.getImageUrl());
      }
      jsonWriter.name("organization_setting");
      if (object.getOrganizationSetting() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<FeedbackSettings> organizationSettingAdapter = this.organizationSettingAdapter;
        if (organizationSettingAdapter == null) {
          this.organizationSettingAdapter = organizationSettingAdapter = gson.getAdapter(FeedbackSettings.class);
        }
        organizationSettingAdapter.write(jsonWriter, object.getOrganizationSetting());
      }
      jsonWriter.name("is_manager");
      TypeAdapter<Boolean> isManagerAdapter = this.isManagerAdapter;
      if (isManagerAdapter == null) {
        this.isManagerAdapter = isManagerAdapter = gson.getAdapter(Boolean.class);
      }
      // Like id, is_manager always appears, as either true or false, before endObject closes the
      // six-key object.
      isManagerAdapter.write(jsonWriter, object.isManager());
      jsonWriter.endObject();
    }
  }
}
