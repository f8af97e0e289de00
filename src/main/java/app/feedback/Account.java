/*
 * Immutable account value holding a username and an email, mapped to JSON keys by Gson
 * annotations. Gson gets its adapter through typeAdapter, which passes its own Gson to the
 * generated AccountImpl adapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Account implements Parcelable {
    public static TypeAdapter<Account> typeAdapter(Gson gson) {
        return new AccountImpl.AccountAdapter(gson);
    }

    @SerializedName("username")
    public abstract String username();
    @SerializedName("email")
    public abstract String email();
}
