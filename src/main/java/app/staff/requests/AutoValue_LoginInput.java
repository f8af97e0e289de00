/*
 * Holds a login request's email and password as an immutable value in which neither may be null.
 * Null is rejected by the constructor and by both Builder setters. build() lists any field that
 * was never set in an IllegalStateException, and otherwise creates a CredentialsRequestImpl.
 * equals and hashCode combine both strings.
 */
package app.staff.requests;

@SuppressWarnings("CoveredSwitchDefault")
abstract class AutoValue_LoginInput extends LoginInput {

  private final String email;

  private final String password;

  AutoValue_LoginInput(
      String email,
      String password) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @com.google.gson.annotations.SerializedName("email")
  @Override
  public String email() {
    return email;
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
    // Any LoginInput with equal email and password strings is equal; the comparison is exact, so
    // letter case in the email matters.
    if (o instanceof LoginInput) {
      LoginInput that = (LoginInput) o;
      return this.email.equals(that.email())
          && this.password.equals(that.password());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= email.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "LoginInput{"
        + "email=" + email + ", "
        + "password=" + password
        + "}";
  }

  /**
   * The setters may be called in any order and more than once; build() sees only the last value of
   * each.
   */
  static class Builder extends LoginInput.Builder {
    private String email;
    private String password;
    Builder() {
    }
    @Override
    public LoginInput.Builder email(String email) {
      if (email == null) {
        throw new NullPointerException("Null email");
      }
      this.email = email;
      return this;
    }
    @Override
    public LoginInput.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public LoginInput build() {
      // With only email set, the message is "Missing required properties: password".
      if (this.email == null
          || this.password == null) {
        StringBuilder missing = new StringBuilder();
        if (this.email == null) {
          missing.append(" email");
        }
        if (this.password == null) {
          missing.append(" password");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new CredentialsRequestImpl(
          this.email,
          this.password);
    }
  }

}
