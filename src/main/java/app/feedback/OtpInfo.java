/*
 * Value object for a phone verification: an expiry date string, a phone number and a count of
 * remaining seconds, with JSON keys on the getters and equals, hashCode and toString over all
 * three.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

abstract class OtpInfo extends PhoneVerification {

  private final String expireDate;
  private final String phoneNumber;
  private final int remainingSeconds;

  OtpInfo(String expireDate, String phoneNumber, int remainingSeconds) {
    // Both strings are required: a null throws NullPointerException with the message "Null
    // expireDate" or "Null phoneNumber", which lets equals and hashCode call methods on them
    // without checks.
    Objects.requireNonNull(expireDate, "Null expireDate");
    this.expireDate = expireDate;
    Objects.requireNonNull(phoneNumber, "Null phoneNumber");
    this.phoneNumber = phoneNumber;
    this.remainingSeconds = remainingSeconds;
  }

  @Override
  @SerializedName("expire_date")
  public String getExpireDate() {
    return expireDate;
  }

  @Override
  @SerializedName("phone_number")
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Override
  @SerializedName("remaining_seconds")
  public int getRemainingSeconds() {
    return remainingSeconds;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhoneVerification) {
      PhoneVerification that = (PhoneVerification) o;
      return this.expireDate.equals(that.getExpireDate())
              && this.phoneNumber.equals(that.getPhoneNumber())
              && this.remainingSeconds == that.getRemainingSeconds();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= expireDate.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    h$ *= 1000003;
    // remainingSeconds is XORed in as it is, so a value of 0 leaves the hash unchanged at this
    // last step.
    h$ ^= remainingSeconds;
    return h$;
  }

  @Override
  public String toString() {
    return "OtpInfo{"
        + "expireDate=" + expireDate + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "remainingSeconds=" + remainingSeconds
        + "}";
  }
}
