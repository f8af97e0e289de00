/*
 * Holds one non-null note string as an immutable value. It is made through its Builder, which
 * rejects null and creates a NoteRequestImpl. equals, hashCode and toString use the single string.
 */
package app.staff.requests;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_Note extends Note {

  private final String note;

  AutoValue_Note(
      String note) {
    if (note == null) {
      throw new NullPointerException("Null note");
    }
    this.note = note;
  }

  @com.google.gson.annotations.SerializedName("note")
  @Override
  public String note() {
    return note;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Note with the same string is equal, whatever its class.
    if (o instanceof Note) {
      Note that = (Note) o;
      return this.note.equals(that.note());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked example: for the note "a", h becomes 1000003 and then 1000003 ^ 97 = 999970.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= note.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Note{"
        + "note=" + note
        + "}";
  }

  static class Builder extends Note.Builder {
    private String note;
    Builder() {
    }
    @Override
    public Note.Builder note(String note) {
      if (note == null) {
        throw new NullPointerException("Null note");
      }
      this.note = note;
      return this;
    }
    @Override
    public Note build() {
      // The name is appended only when note was never set, so the exception text is "Missing
      // required properties: note".
      String missing = "";
      if (this.note == null) {
        missing += " note";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new NoteRequestImpl(
          this.note);
    }
  }

}
