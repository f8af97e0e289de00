/*
 * Immutable value holding a reason and a phone number, both non-null, with value-based equality
 * and a builder that checks every property was set before creating the concrete
 * ContactRequestImpl.
 */
package app.staff.requests;

abstract class ContactRequestBase extends ContactRequest {

  private final String reason;

  private final String phoneNumber;

  ContactRequestBase(
      String reason,
      String phoneNumber) {
    // Null is rejected here as well as in the builder setters, so every instance has two non-null
    // fields and equals and hashCode can dereference them without checks.
    if (reason == null) {
      throw new NullPointerException("Null reason");
    }
    this.reason = reason;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
  }

  @com.google.gson.annotations.SerializedName("reason")
  @Override
  public String reason() {
    return reason;
  }

  @com.google.gson.annotations.SerializedName("phone_number")
  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ContactRequest counts, compared through its accessors, so instances of different
    // subclasses with equal strings are equal.
    if (o instanceof ContactRequest) {
      ContactRequest that = (ContactRequest) o;
      return this.reason.equals(that.reason())
          && this.phoneNumber.equals(that.phoneNumber());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field hash in turn: multiply by 1000003, then XOR; int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= reason.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNumber.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "ContactRequest{"
        + "reason=" + reason + ", "
        + "phoneNumber=" + phoneNumber
        + "}";
  }

  static class Builder extends ContactRequest.Builder {
    private String reason;
    private String phoneNumber;
    Builder() {
    }
    @Override
    public ContactRequest.Builder reason(String reason) {
      if (reason == null) {
        throw new NullPointerException("Null reason");
      }
      this.reason = reason;
      return this;
    }
    @Override
    public ContactRequest.Builder phoneNumber(String phoneNumber) {
      if (phoneNumber == null) {
        throw new NullPointerException("Null phoneNumber");
      }
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public ContactRequest build() {
      // The setters refuse null, so a null here can only mean a property was never set; with
      // neither set the message is "Missing required properties: reason phoneNumber".
      if (this.reason == null
          || this.phoneNumber == null) {
        StringBuilder missing = new StringBuilder();
        if (this.reason == null) {
          missing.append(" reason");
        }
        if (this.phoneNumber == null) {
          missing.append(" phoneNumber");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ContactRequestImpl(
          this.reason,
          this.phoneNumber);
    }
  }

}
