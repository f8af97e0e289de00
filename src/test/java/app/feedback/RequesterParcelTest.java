package app.feedback;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import json.JsonAdapterFactory;

/**
 * A Requester must come back from a Parcel (as in the employee lists passed between screens) with
 * the fields in the order EvaluationDetail's creator reads them.
 */
@RunWith(RobolectricTestRunner.class)
public class RequesterParcelTest {

    @Test
    public void requesterSurvivesAParcelWithItsTitleSettingsAndMissingImage() {
        // Built with the app's adapter factory so Requester is read the way the app reads it,
        // nested title and organization setting included.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(JsonAdapterFactory.create()).create();
        Requester requester = gson.fromJson("{\"id\":3,\"full_name\":\"Ada Lane\",\"is_manager\":true,"
                + "\"title\":{\"id\":8,\"name\":\"Team Lead\",\"category_id\":1},"
                + "\"organization_setting\":{\"fb_without_request\":true}}", Requester.class);

        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(requester, 0);
        // The parcel must be rewound to 0 before reading; otherwise the read starts after the data
        // just written.
        parcel.setDataPosition(0);
        Requester back = parcel.readParcelable(Requester.class.getClassLoader());
        parcel.recycle();

        assertEquals(requester, back);
    }
}
