/*
 * Immutable value holding one non-null one-time password string, with equality on that string and
 * a builder whose build creates OtpInput.
 */
package app.staff.requests;

abstract class OtpInputBase extends ValidateOtpRequest {

  private final String otp;

  OtpInputBase(
      String otp) {
    if (otp == null) {
      throw new NullPointerException("Null otp");
    }
    this.otp = otp;
  }

  @com.google.gson.annotations.SerializedName("otp")
  @Override
  public String otp() {
    return otp;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ValidateOtpRequest) {
      ValidateOtpRequest that = (ValidateOtpRequest) o;
      // Any ValidateOtpRequest with the same otp text is equal, whatever its concrete class.
      return this.otp.equals(that.otp());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= otp.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ValidateOtpRequest{"
        + "otp=" + otp
        + "}";
  }

  static class Builder extends ValidateOtpRequest.Builder {
    private String otp;
    Builder() {
    }
    @Override
    public ValidateOtpRequest.Builder otp(String otp) {
      if (otp == null) {
        throw new NullPointerException("Null otp");
      }
      this.otp = otp;
      return this;
    }
    @Override
    public ValidateOtpRequest build() {
      // Collects missing names in a plain String. With otp unset the message reads "Missing
      // required properties: otp", and since the setter refuses null, that is the only way build
      // fails.
      String missing = "";
      if (this.otp == null) {
        missing += " otp";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new OtpInput(
          this.otp);
    }
  }

}
