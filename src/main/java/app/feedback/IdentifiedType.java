/*
 * Immutable pair of a string id and a string type, both read from JSON; it is Parcelable and gets
 * its Gson adapter from the AutoValue_ class through typeAdapter.
 */
package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IdentifiedType implements Parcelable {

    @com.google.gson.annotations.SerializedName("id")
    public abstract String getId();

    @com.google.gson.annotations.SerializedName("type")
    public abstract String getType();

    public static com.google.gson.TypeAdapter<IdentifiedType> typeAdapter(com.google.gson.Gson gson) {
        return new AutoValue_IdentifiedType.TypedReferenceTypeAdapter(gson);
    }

}
