/*
 * Checks that Survey's Gson type adapter reads the fields of a survey JSON and writes it back as
 * the same string. Field order and date strings must therefore stay as given. It also checks that
 * the survey written to a Parcel and read back through ParcelableSurvey.CREATOR equals the
 * original.
 */
package com.wellazo.buddyperformance.data.model.request;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    @Test
    public void readsJsonWritesItBackAndSurvivesAParcel() throws Exception {
        TypeAdapter<Survey> adapter = Survey.typeAdapter(new Gson());
        String json = "{\"id\":7,\"title\":\"Team pulse\",\"start_date\":\"2026-01-01\","
                + "\"end_date\":\"2026-02-01\",\"image_path\":\"p.png\",\"is_template\":true}";
        Survey survey = adapter.fromJson(json);
        assertEquals(7, survey.id());
        assertEquals("Team pulse", survey.title());
        assertEquals(json, adapter.toJson(survey));

        Parcel parcel = Parcel.obtain();
        survey.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes the creator read from where writeToParcel began.
        parcel.setDataPosition(0);
        Survey back = ParcelableSurvey.CREATOR.createFromParcel(parcel);
        assertEquals(survey, back);
    }
}
