/*
 * Stores a user token, refresh token and expiration date as an immutable value and defines
 * equality, hash and string form over all three. equals accepts any AuthToken and compares through
 * its getters, so tokens from different subclasses match when all three strings match, with null
 * equal only to null.
 */
package app.feedback;

/**
 * Value base of AuthToken; the three strings may be null and are compared null-safely.
 */
abstract class AuthTokenValue extends AuthToken {
  private final String userToken;
  private final String refreshToken;
  private final String expirationDate;

  AuthTokenValue(String userToken, String refreshToken, String expirationDate) {
    this.userToken = userToken;
    this.refreshToken = refreshToken;
    this.expirationDate = expirationDate;
  }

  @Override
  public String getUserToken() {
    return userToken;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String getExpirationDate() {
    return expirationDate;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthToken) {
      AuthToken that = (AuthToken) o;
      return ((this.userToken == null) ? (that.getUserToken() == null) : this.userToken.equals(that.getUserToken()))
          && ((this.refreshToken == null) ? (that.getRefreshToken() == null) : this.refreshToken.equals(that.getRefreshToken()))
          && ((this.expirationDate == null) ? (that.getExpirationDate() == null) : this.expirationDate.equals(that.getExpirationDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XORing its hash, with null
    // contributing 0; three nulls give 1000003 cubed wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (userToken == null) ? 0 : userToken.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h *= 1000003;
    h ^= (expirationDate == null) ? 0 : expirationDate.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AuthToken{"
        + "userToken=" + userToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "expirationDate=" + expirationDate
        + "}";
  }
}
