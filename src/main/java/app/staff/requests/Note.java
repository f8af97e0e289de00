/*
 * Declares a request that carries one note string under the JSON key note. builder() yields a
 * Builder that builds a NoteRequestImpl, and typeAdapter returns that class's Gson adapter.
 */
package app.staff.requests;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Note {
    @com.google.gson.annotations.SerializedName("note")
    public abstract String note();

    public static Note.Builder builder() { return new AutoValue_Note.Builder(); }

    public static com.google.gson.TypeAdapter<Note> typeAdapter(com.google.gson.Gson gson) {
        return new NoteRequestImpl.Adapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder note(String note);

        public abstract Note build();
    }
}
