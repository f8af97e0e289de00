/*
 * Gives Answer a concrete class that moves it through Android parcels and JSON. writeToParcel
 * writes questionId, then for each optional field a null flag followed by the value only when it
 * is present, and CREATOR reads the same sequence back. The nested Adapter maps the five fields to
 * the keys question_id, answer_id, label_id, text and comment, using Integer and String adapters
 * fetched lazily from the given Gson. CREATOR and Adapter.read both build through this class's
 * constructor, which passes everything to AutoValue_Answer.
 */
package app.staff.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Concrete value class of a poll answer, with its Gson adapter and Parcel form. Each nullable
 * field is preceded in the parcel by a flag that is 1 for null.
 */
final class AnswerImpl extends AutoValue_Answer {

    AnswerImpl(int questionId, Integer answerId, Integer labelId, String text, String comment) {
        super(questionId, answerId, labelId, text, comment);
    }

    public static final Parcelable.Creator<AnswerImpl> CREATOR = new Parcelable.Creator<AnswerImpl>() {
        @Override
        public AnswerImpl createFromParcel(Parcel in) {
            // Each flag is read first, and the value only when the flag is 0, mirroring
            // writeToParcel. For answerId 7, labelId null, text "ok" and comment null, the parcel
            // holds questionId, 0, 7, 1, 0, "ok", 1, and these reads rebuild the same nulls.
            return new AnswerImpl(
                    in.readInt(),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AnswerImpl[] newArray(int size) {
            return new AnswerImpl[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // questionId is an int, so it needs no null flag.
        dest.writeInt(questionId());
        dest.writeInt(answerId() == null ? 1 : 0);
        // Leaving out the value when it is null keeps the stream in step with CREATOR, which reads
        // no value after a flag of 1.
        if (answerId() != null) {
            dest.writeInt(answerId());
        }
        dest.writeInt(labelId() == null ? 1 : 0);
        if (labelId() != null) {
            dest.writeInt(labelId());
        }
        dest.writeInt(text() == null ? 1 : 0);
        if (text() != null) {
            dest.writeString(text());
        }
        dest.writeInt(comment() == null ? 1 : 0);
        if (comment() != null) {
            dest.writeString(comment());
        }
    }

    public static final class Adapter extends TypeAdapter<Answer> {
        private final Gson factory;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> strAdapter;

        public Adapter(Gson factory0) {
            factory = factory0;
        }

        @Override
        public Answer read(JsonReader reader0) throws IOException {
            if (reader0.peek() == JsonToken.NULL) {
                reader0.nextNull();
                return null;
            }
            reader0.beginObject();
            // These are the defaults for a key that is absent or null: questionId 0 and the rest
            // null. Unlike the int, the boxed ids keep an absent value visible.
            int questionId = 0;
            Integer answerId = null;
            Integer labelId = null;
            String text = null;
            String comment = null;
            while (reader0.hasNext()) {
                String _key0 = reader0.nextName();
                // Consuming the JSON null here means questionId is never unboxed from null.
                if (reader0.peek() == JsonToken.NULL) {
                    reader0.nextNull();
                    continue;
                }
                switch (_key0) {
                    case ("question_id"): {
                        questionId = intAdapter().read(reader0);
                        break;
                    }
                    case ("answer_id"): {
                        answerId = intAdapter().read(reader0);
                        break;
                    }
                    case ("label_id"): {
                        labelId = intAdapter().read(reader0);
                        break;
                    }
                    case ("text"): {
                        text = strAdapter().read(reader0);
                        break;
                    }
                    case ("comment"): {
                        comment = strAdapter().read(reader0);
                        break;
                    }
                    default: {
                        // An unknown key's value is skipped whole, and a repeated key leaves the
                        // later value.
                        reader0.skipValue();
                    }
                }
            }
            reader0.endObject();
            return new AnswerImpl(questionId, answerId, labelId, text, comment);
        }

        @Override
        public void write(JsonWriter writer0, Answer object0) throws IOException {
            if (object0 == null) {
                writer0.nullValue();
                return;
            }
            // Unset optional fields are written as JSON null, which Gson leaves out unless it
            // serializes nulls.
            writer0.beginObject();
            // questionId is boxed for the Integer adapter, so question_id always carries a number.
            writer0.name("question_id");
            intAdapter().write(writer0, object0.questionId());
            writer0.name("answer_id");
            intAdapter().write(writer0, object0.answerId());
            writer0.name("label_id");
            intAdapter().write(writer0, object0.labelId());
            writer0.name("text");
            strAdapter().write(writer0, object0.text());
            writer0.name("comment");
            strAdapter().write(writer0, object0.comment());
            writer0.endObject();
        }

        /**
         * Fetches Gson's Integer adapter on first use and keeps it in the volatile field. The
         * local copy means the null check and the return use one reference.
         */
        private TypeAdapter<Integer> intAdapter() {
            TypeAdapter<Integer> _ad = intAdapter;
            if (_ad == null) {
                _ad = factory.getAdapter(Integer.class);
                intAdapter = _ad;
            }
            return _ad;
        }

        private TypeAdapter<String> strAdapter() {
            TypeAdapter<String> _ad = strAdapter;
            if (_ad == null) {
                _ad = factory.getAdapter(String.class);
                strAdapter = _ad;
            }
            return _ad;
        }
    }
}
