package app.feedback;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IdentifiedType implements Parcelable {

    @e6.c_2("id")
    public abstract String getId();

    @e6.c_2("type")
    public abstract String getType();

    /**
     * Gson uses this adapter for the id and type strings.
     */
    public static d6.v_2<IdentifiedType> typeAdapter(d6.f_2 gson) {
        return new AutoValue_IdentifiedType.GsonTypeAdapter(gson);
    }

}
