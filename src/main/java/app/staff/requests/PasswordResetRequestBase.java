/*
 * Immutable value holding a reset code and a new password, both non-null, compared by value and
 * created through a builder that checks both were set before it makes PasswordResetRequestImpl.
 */
package app.staff.requests;

abstract class PasswordResetRequestBase extends PasswordResetRequest {

  private final String code;

  private final String password;

  PasswordResetRequestBase(
      String code,
      String password) {
    // The constructor repeats the setters' null checks, so equals and hashCode can call methods on
    // both fields without guarding.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @com.google.gson.annotations.SerializedName("code")
  @Override
  public String code() {
    return code;
  }

  @com.google.gson.annotations.SerializedName("password")
  @Override
  public String password() {
    return password;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasswordResetRequest) {
      PasswordResetRequest that = (PasswordResetRequest) o;
      // Compares through the other object's accessors, so any PasswordResetRequest subclass with
      // the same code and password is equal.
      return this.code.equals(that.code())
          && this.password.equals(that.password());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003 and XOR for each field in turn, code first; int overflow wraps without
    // error.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PasswordResetRequest{"
        + "code=" + code + ", "
        + "password=" + password
        + "}";
  }

  static class Builder extends PasswordResetRequest.Builder {
    private String code;
    private String password;
    Builder() {
    }
    @Override
    public PasswordResetRequest.Builder code(String code) {
      if (code == null) {
        throw new NullPointerException("Null code");
      }
      this.code = code;
      return this;
    }
    @Override
    public PasswordResetRequest.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public PasswordResetRequest build() {
      // Only an unset property can be null here; e.g. with only code set the message is "Missing
      // required properties: password".
      if (this.code == null
          || this.password == null) {
        StringBuilder missing = new StringBuilder();
        if (this.code == null) {
          missing.append(" code");
        }
        if (this.password == null) {
          missing.append(" password");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PasswordResetRequestImpl(
          this.code,
          this.password);
    }
  }

}
