/*
 * Value base pairing a string with a boolean flag, with equality and hashing over both fields.
 */
package app.feedback;

import android.os.Parcelable;

/**
 * Value base of a string carrying a flag; the string may be null.
 */
abstract class FlaggedString implements Parcelable {
  private final String value;
  private final boolean isFlagged;

  FlaggedString(String value, boolean isFlagged) {
    this.value = value;
    this.isFlagged = isFlagged;
  }

  public String getValue() {
    return value;
  }

  public boolean isFlagged() {
    return isFlagged;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FlaggedString subclass can equal this one, since the test uses instanceof and the
    // getters rather than the exact class.
    if (o instanceof FlaggedString) {
      FlaggedString that = (FlaggedString) o;
      return (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()))
          && this.isFlagged == that.isFlagged();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null value hashes as 0; 1231 and 1237 are the constants Boolean.hashCode uses for true and
    // false.
    h ^= (value == null) ? 0 : value.hashCode();
    h *= 1000003;
    h ^= isFlagged ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "FlaggedString{value=" + value + ", isFlagged=" + isFlagged + "}";
  }
}
