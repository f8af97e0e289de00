/*
 * Immutable id and value pair whose equality, hash and text form are computed from both fields;
 * Gson maps them to the keys id and value.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class PollAnswerValue extends IdValuePair {
  private final int id;
  private final String value;

  PollAnswerValue(
      int id,
      String value) {
    this.id = id;
    // value is required: a null throws here, which lets equals and hashCode call its methods
    // without null checks.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @SerializedName("id")
  @Override
  public int getId() {
    return id;
  }

  @SerializedName("value")
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any IdValuePair, comparing through its getters, not only instances of this
    // class.
    if (o instanceof IdValuePair) {
      IdValuePair that = (IdValuePair) o;
      return (this.id == that.getId())
           && (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PollAnswers{"
        + "id=" + id + ", "
        + "value=" + value
        + "}";
  }

}
