/*
 * Parcelable phone verification record with a phone number, an expiry string and a count of
 * remaining seconds, mapped from the JSON keys phone_number, expire_date and remaining_seconds.
 * Gson uses the adapter returned by createTypeAdapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class PhoneVerification implements Parcelable {
  @SerializedName("phone_number")
  abstract public String getPhoneNumber();
  @SerializedName("expire_date")
  abstract public String getExpireDate();
  @SerializedName("remaining_seconds")
  abstract public int getRemainingSeconds();

  public static TypeAdapter<PhoneVerification> createTypeAdapter(final Gson gson) {
    return new PhoneSessionBase.PhoneSessionAdapter(gson);
  }
}
