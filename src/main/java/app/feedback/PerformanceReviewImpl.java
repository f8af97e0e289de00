/*
 * Holds a performance review's fields with field-by-field equality, hashing and text, and converts
 * reviews to and from JSON. The adapter writes all eight keys and reads them in any order into
 * locals, leaving defaults for nulls and unknown keys. It then passes them to
 * ParcelableFeedBoxRequestResponse in constructor order, which differs from the JSON key order.
 * Five private helpers fetch the delegate adapters from the shared Gson once and cache them in
 * volatile fields, so read and write share the same instances.
 */
package app.feedback;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Value and Gson layer of PerformanceReview; every reference field may be null and is compared
 * null-safely.
 */
abstract class PerformanceReviewImpl extends PerformanceReview {
  private final int id;
  private final String title;
  private final String startDate;
  private final String endDate;
  private final String imagePath;
  /**
   * A boxed Boolean, so a missing is_template stays null, distinct from false.
   */
  private final Boolean isTemplate;
  private final List<Requester> employees;
  private final Requester targetEmployee;

  /**
   * Parameter order is id, title, startDate, endDate, imagePath, isTemplate, employees,
   * targetEmployee. Callers must follow it: four parameters share the String type, so a swap still
   * compiles.
   */
  PerformanceReviewImpl(
      int id,
      String title,
      String startDate,
      String endDate,
      String imagePath,
      Boolean isTemplate,
      List<Requester> employees,
      Requester targetEmployee) {
    this.id = id;
    this.title = title;
    this.startDate = startDate;
    this.endDate = endDate;
    this.imagePath = imagePath;
    this.isTemplate = isTemplate;
    this.employees = employees;
    this.targetEmployee = targetEmployee;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String startDate() {
    return startDate;
  }

  @Override
  public String endDate() {
    return endDate;
  }

  @Override
  public String imagePath() {
    return imagePath;
  }

  @Override
  public Boolean isTemplate() {
    return isTemplate;
  }

  @Override
  public List<Requester> employees() {
    return employees;
  }

  @Override
  public Requester targetEmployee() {
    return targetEmployee;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PerformanceReview qualifies, compared through its accessors, so equality does not depend
    // on the concrete class.
    if (o instanceof PerformanceReview) {
      PerformanceReview that = (PerformanceReview) o;
      // Each reference field counts as equal when both sides are null or equals holds; employees
      // compares the lists element by element, in order.
      return (this.id == that.id())
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
          && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
          && ((this.imagePath == null) ? (that.imagePath() == null) : this.imagePath.equals(that.imagePath()))
          && ((this.isTemplate == null) ? (that.isTemplate() == null) : this.isTemplate.equals(that.isTemplate()))
          && ((this.employees == null) ? (that.employees() == null) : this.employees.equals(that.employees()))
          && ((this.targetEmployee == null) ? (that.targetEmployee() == null) : this.targetEmployee.equals(that.targetEmployee()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and xoring its hash, with null giving 0, so
    // objects equal under equals get the same hash.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : endDate.hashCode();
    h *= 1000003;
    h ^= (imagePath == null) ? 0 : imagePath.hashCode();
    h *= 1000003;
    h ^= (isTemplate == null) ? 0 : isTemplate.hashCode();
    h *= 1000003;
    h ^= (employees == null) ? 0 : employees.hashCode();
    h *= 1000003;
    h ^= (targetEmployee == null) ? 0 : targetEmployee.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Prints the fields in constructor order.
    return "PerformanceReview{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "imagePath=" + imagePath + ", "
        + "isTemplate=" + isTemplate + ", "
        + "employees=" + employees + ", "
        + "targetEmployee=" + targetEmployee
        + "}";
  }

  /**
   * Gson adapter with keys id, title, image_path, start_date, end_date, is_template, employees and
   * target_employee; reads build a ParcelableFeedBoxRequestResponse.
   */
  public static final class PerformanceReviewAdapter extends TypeAdapter<PerformanceReview> {
    private final Gson gson;
    /**
     * Cached delegates, filled lazily by the helper methods below.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<List<Requester>> listAdapter;
    private volatile TypeAdapter<Requester> requesterAdapter;

    public PerformanceReviewAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, PerformanceReview object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is an int, so it is boxed and always written.
      integerAdapter().write(jsonWriter, object.id());
      jsonWriter.name("title");
      // Unlike the other adapters here, references go to their adapters without a null check of
      // their own, so how a null title or list is written is up to those adapters.
      stringAdapter().write(jsonWriter, object.title());
      jsonWriter.name("image_path");
      // image_path is written before the dates; keys are matched by name on read, so this order
      // does not affect parsing.
      stringAdapter().write(jsonWriter, object.imagePath());
      jsonWriter.name("start_date");
      stringAdapter().write(jsonWriter, object.startDate());
      jsonWriter.name("end_date");
      stringAdapter().write(jsonWriter, object.endDate());
      jsonWriter.name("is_template");
      booleanAdapter().write(jsonWriter, object.isTemplate());
      jsonWriter.name("employees");
      listAdapter().write(jsonWriter, object.employees());
      jsonWriter.name("target_employee");
      requesterAdapter().write(jsonWriter, object.targetEmployee());
      jsonWriter.endObject();
    }

    @Override
    public PerformanceReview read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the defaults when keys are missing or null: id 0 and the rest null.
      int id = 0;
      String title = null;
      String imagePath = null;
      String startDate = null;
      String endDate = null;
      Boolean isTemplate = null;
      List<Requester> employees = null;
      Requester targetEmployee = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and skipped, so it leaves the default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            // Unboxing into the int cannot meet null, because null tokens were skipped above.
            id = integerAdapter().read(jsonReader);
            break;
          case "title":
            title = stringAdapter().read(jsonReader);
            break;
          case "image_path":
            imagePath = stringAdapter().read(jsonReader);
            break;
          case "start_date":
            startDate = stringAdapter().read(jsonReader);
            break;
          case "end_date":
            endDate = stringAdapter().read(jsonReader);
            break;
          case "is_template":
            isTemplate = booleanAdapter().read(jsonReader);
            break;
          case "employees":
            employees = listAdapter().read(jsonReader);
            break;
          case "target_employee":
            targetEmployee = requesterAdapter().read(jsonReader);
            break;
          default:
            // Any key not listed has its whole value skipped.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Arguments follow constructor order, not JSON order: imagePath moves from second key in the
      // JSON to fifth argument here. For example, {"title":"Q1","image_path":"p.png"} gives title
      // Q1, null startDate and endDate, and imagePath p.png.
      return new ParcelableFeedBoxRequestResponse(id, title, startDate, endDate, imagePath, isTemplate, employees, targetEmployee);
    }

    /**
     * Reads the field once into a local, fetches from gson only while it is still null, and stores
     * the result; a race between threads only calls getAdapter twice.
     */
    private TypeAdapter<Integer> integerAdapter() {
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      return integerAdapter;
    }

    private TypeAdapter<String> stringAdapter() {
      TypeAdapter<String> stringAdapter = this.stringAdapter;
      if (stringAdapter == null) {
        this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
      }
      return stringAdapter;
    }

    private TypeAdapter<Boolean> booleanAdapter() {
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
      }
      return booleanAdapter;
    }

    @SuppressWarnings("unchecked")
    private TypeAdapter<List<Requester>> listAdapter() {
      TypeAdapter<List<Requester>> listAdapter = this.listAdapter;
      if (listAdapter == null) {
        // The element type is carried by a runtime TypeToken, since List.class alone would lose
        // Requester; the cast is unchecked.
        this.listAdapter = listAdapter = (TypeAdapter<List<Requester>>)
            gson.getAdapter(TypeToken.getParameterized(List.class, Requester.class));
      }
      return listAdapter;
    }

    private TypeAdapter<Requester> requesterAdapter() {
      TypeAdapter<Requester> requesterAdapter = this.requesterAdapter;
      if (requesterAdapter == null) {
        this.requesterAdapter = requesterAdapter = gson.getAdapter(Requester.class);
      }
      return requesterAdapter;
    }
  }
}
