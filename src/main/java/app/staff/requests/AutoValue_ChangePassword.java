/*
 * Holds a request's current and new password as an immutable value in which neither may be null.
 * The constructor and both Builder setters throw NullPointerException at once on null. build()
 * throws IllegalStateException naming each field that was never set, and otherwise creates a
 * ChangePasswordRequestImpl. equals and hashCode use both strings.
 */
package app.staff.requests;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_ChangePassword extends ChangePassword {

  private final String currentPassword;

  private final String newPassword;

  AutoValue_ChangePassword(
      String currentPassword,
      String newPassword) {
    // Checked in the constructor as well as in the setters, so the constructor rejects null even
    // when it is called without the Builder.
    if (currentPassword == null) {
      throw new NullPointerException("Null currentPassword");
    }
    this.currentPassword = currentPassword;
    if (newPassword == null) {
      throw new NullPointerException("Null newPassword");
    }
    this.newPassword = newPassword;
  }

  @com.google.gson.annotations.SerializedName("current_password")
  @Override
  public String currentPassword() {
    return currentPassword;
  }

  @com.google.gson.annotations.SerializedName("new_password")
  @Override
  public String newPassword() {
    return newPassword;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ChangePassword with equal strings; no null checks are needed because the
    // constructor forbids null fields.
    if (o instanceof ChangePassword) {
      ChangePassword that = (ChangePassword) o;
      return this.currentPassword.equals(that.currentPassword())
          && this.newPassword.equals(that.newPassword());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= currentPassword.hashCode();
    h$ *= 1000003;
    h$ ^= newPassword.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ChangePassword{"
        + "currentPassword=" + currentPassword + ", "
        + "newPassword=" + newPassword
        + "}";
  }

  static class Builder extends ChangePassword.Builder {
    private String currentPassword;
    private String newPassword;
    Builder() {
    }
    @Override
    public ChangePassword.Builder currentPassword(String currentPassword) {
      if (currentPassword == null) {
        throw new NullPointerException("Null currentPassword");
      }
      this.currentPassword = currentPassword;
      return this;
    }
    @Override
    public ChangePassword.Builder newPassword(String newPassword) {
      if (newPassword == null) {
        throw new NullPointerException("Null newPassword");
      }
      this.newPassword = newPassword;
      return this;
    }
    @Override
    public ChangePassword build() {
      // Reached only when a setter was never called, since the setters already reject null. With
      // neither setter called, the message is "Missing required properties: currentPassword
      // newPassword".
      if (this.currentPassword == null
          || this.newPassword == null) {
        StringBuilder missing = new StringBuilder();
        if (this.currentPassword == null) {
          missing.append(" currentPassword");
        }
        if (this.newPassword == null) {
          missing.append(" newPassword");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ChangePasswordRequestImpl(
          this.currentPassword,
          this.newPassword);
    }
  }

}
