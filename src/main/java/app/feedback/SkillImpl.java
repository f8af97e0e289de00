/*
 * Holds a skill's id, name, description, category id and category name as an immutable value that
 * compares, hashes and prints by all five fields. The values travel two ways: writeToParcel and
 * CREATOR move them through an Android parcel in a fixed order, and the nested SkillAdapter maps
 * them to and from JSON with Gson's Integer and String adapters, fetched on first use and cached.
 * Both reading paths end in the constructor, so each one rejects a missing name with a
 * NullPointerException.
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
 * Value, Gson and Parcel form of Skill. As for Competency, only name is required; description and
 * categoryName may be null.
 */
final class SkillImpl extends Skill {
    private final int id;
    private final String name;
    private final String description;
    private final int categoryId;
    private final String categoryName;

    /**
     * A null name fails here before any field is set. This is where a JSON object with no name
     * key, or with "name": null, ends up failing.
     */
    SkillImpl(int id, String name, String description, int categoryId, String categoryName) {
        this.id = id;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        this.description = description;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public int categoryId() {
        return categoryId;
    }

    @Override
    public String categoryName() {
        return categoryName;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Skill through its accessors. name is compared directly because the
        // constructor ensures it is not null, while the two optional strings use a null-aware
        // check.
        if (o instanceof Skill) {
            Skill that = (Skill) o;
            return (this.id == that.id())
                    && (this.name.equals(that.name()))
                    && (this.description == null ? that.description() == null : this.description.equals(that.description()))
                    && (this.categoryId == that.categoryId())
                    && (this.categoryName == null ? that.categoryName() == null : this.categoryName.equals(that.categoryName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the five fields in declaration order with the same multiply and xor step, using 0
        // for a null string, so values that are equal by equals get the same hash.
        int h = 1;
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= categoryId;
        h *= 1000003;
        h ^= (categoryName == null) ? 0 : categoryName.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Skill{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "description=" + description + ", "
                + "categoryId=" + categoryId + ", "
                + "categoryName=" + categoryName
                + "}";
    }

    public static final Parcelable.Creator<SkillImpl> CREATOR = new Parcelable.Creator<SkillImpl>() {
        @Override
        public SkillImpl createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads follow writeToParcel's
            // order: int, string, string, int, string. Swapping two writes alone would put a
            // description into name, or fail on a null name.
            return new SkillImpl(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString());
        }

        @Override
        public SkillImpl[] newArray(int size) {
            return new SkillImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null description or categoryName is written as a null string and read back as null.
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
    }

    /**
     * Gson adapter with the same keys as Competency: id, name, description, category_id and
     * category_name.
     */
    public static final class SkillAdapter extends TypeAdapter<Skill> {
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;

        public SkillAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Skill read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // These are the defaults when a key is absent or its value is JSON null: 0 for the
            // ints and null for the strings. For {"id":3,"name":"Java"} the result has description
            // null and categoryId 0.
            int id = 0;
            String name = null;
            String description = null;
            int categoryId = 0;
            String categoryName = null;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Consuming a JSON null here means the int cases never unbox a null, and the field
                // keeps its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        id = integerAdapter().read(jsonReader);
                        break;
                    case "name":
                        name = stringAdapter().read(jsonReader);
                        break;
                    case "description":
                        description = stringAdapter().read(jsonReader);
                        break;
                    case "category_id":
                        categoryId = integerAdapter().read(jsonReader);
                        break;
                    case "category_name":
                        categoryName = stringAdapter().read(jsonReader);
                        break;
                    default:
                        // An unknown key's value is skipped whole, including nested objects, so
                        // extra fields from the server do not break reading.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new SkillImpl(id, name, description, categoryId, categoryName);
        }

        @Override
        public void write(JsonWriter jsonWriter, Skill object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Writes all five keys each time, and passes the optional strings to the String
            // adapter even when they are null.
            jsonWriter.beginObject();
            jsonWriter.name("id");
            integerAdapter().write(jsonWriter, object.id());
            jsonWriter.name("name");
            stringAdapter().write(jsonWriter, object.name());
            jsonWriter.name("description");
            stringAdapter().write(jsonWriter, object.description());
            jsonWriter.name("category_id");
            integerAdapter().write(jsonWriter, object.categoryId());
            jsonWriter.name("category_name");
            stringAdapter().write(jsonWriter, object.categoryName());
            jsonWriter.endObject();
        }

        /**
         * Reads the volatile field once into a local so the check and the return see one
         * reference. The first call asks Gson for its Integer adapter and caches it for later
         * reads and writes.
         */
        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> _integerAdapter = integerAdapter;
            if (_integerAdapter == null) {
                integerAdapter = _integerAdapter = gson.getAdapter(Integer.class);
            }
            return _integerAdapter;
        }

        private TypeAdapter<String> stringAdapter() {
            TypeAdapter<String> _stringAdapter = stringAdapter;
            if (_stringAdapter == null) {
                stringAdapter = _stringAdapter = gson.getAdapter(String.class);
            }
            return _stringAdapter;
        }
    }
}
