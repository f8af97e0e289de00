/*
 * Immutable push payload made of an aps part and an optional notification part, with value-based
 * equals, hashCode and toString over both.
 */
package app.feedback;

import com.google.gson.annotations.SerializedName;

abstract class PushNotificationValue extends PushNotification2 {
  private final AlertSummary aps;
  private final IdentifiedType notification;

  PushNotificationValue(
      AlertSummary aps,
      IdentifiedType notification) {
    // aps is required and throws NullPointerException when null; notification may be null.
    if (aps == null) {
      throw new NullPointerException("Null aps");
    }
    this.aps = aps;
    this.notification = notification;
  }

  @SerializedName("aps")
  @Override
  public AlertSummary getAps() {
    return aps;
  }

  @SerializedName("notification")
  @Override
  public IdentifiedType getNotification() {
    return notification;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality accepts any PushNotification2 and treats two null notifications as equal.
    if (o instanceof PushNotification2) {
      PushNotification2 that = (PushNotification2) o;
      return (this.aps.equals(that.getAps()))
           && ((this.notification == null) ? (that.getNotification() == null) : this.notification.equals(that.getNotification()));
    }
    return false;
  }

  /**
   * Hash: 1, times 1000003, XOR the aps hash, times 1000003, XOR the notification hash or 0 when
   * it is null; overflow wraps.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.aps.hashCode();
    h *= 1000003;
    h ^= (notification == null) ? 0 : this.notification.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PushNotification{"
        + "aps=" + aps + ", "
        + "notification=" + notification
        + "}";
  }

}
