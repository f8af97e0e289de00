/*
 * Parses one feedback-request JSON document with a Gson built from JsonAdapterFactory. It checks
 * that nested people, titles, organisation settings and competency cards come out with the
 * expected values. The input has a null field, a field left out and an unknown extra object, and
 * parsing is expected to succeed with all of them.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.feedback.CompetencyProgress;
import app.feedback.FeedbackDetail;
import app.feedback.FeedbackRequestDetail;

@RunWith(RobolectricTestRunner.class)
public class JsonAdapterFactoryTest {

    @Test
    public void parsesAFeedbackRequestDetailWithItsPeopleAndCompetencyCards() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(JsonAdapterFactory.create()).create();
        // The extra object has no matching property and is expected to be skipped. The requestee's
        // title has no category_id, and the requester's image_url is null.
        String json = "{\"id\":12,\"subject\":\"Quarterly review\",\"create_date\":\"20260105103000\","
                + "\"requester\":{\"id\":3,\"full_name\":\"Ada Lane\",\"image_url\":null,\"is_manager\":true,"
                + "\"title\":{\"id\":8,\"name\":\"Team Lead\",\"category_id\":1},"
                + "\"organization_setting\":{\"note_is_required_for_pass_feedback\":true}},"
                + "\"requestee\":{\"id\":4,\"full_name\":\"Ben Ross\",\"title\":{\"id\":9,\"name\":\"Developer\"}},"
                + "\"extra\":{\"ignored\":[1,2]},"
                + "\"feedbacks\":[{\"response\":20,\"note\":\"Needs clearer plans\",\"summary\":{\"id\":31,"
                + "\"is_completed\":true,\"competency_card\":{\"id\":40,\"value\":\"3,5\","
                + "\"level\":{\"id\":2,\"index\":1,\"min\":\"2\",\"max\":\"4\",\"behaviors\":[]},"
                + "\"goals\":[{\"id\":1,\"actual\":\"7\",\"expected\":\"8\",\"is_active\":true}],"
                + "\"competency\":{\"id\":5,\"name\":\"Planning\",\"category_id\":2,\"category_name\":\"Execution\"}}}}]}";

        FeedbackRequestDetail detail = gson.fromJson(json, FeedbackRequestDetail.class);

        assertEquals("Quarterly review", detail.getSubject());
        assertEquals("Ada Lane", detail.getRequester().getFullName());
        assertEquals("Team Lead", detail.getRequester().getTitle().getName());
        assertNull(detail.getRequester().getImageUrl());
        assertTrue(detail.getRequester().isManager());
        assertTrue(detail.getRequester().getOrganizationSetting().isNoteRequiredForPassFeedback());
        assertEquals("Ben Ross", detail.getRequestee().getFullName());

        FeedbackDetail feedback = detail.getFeedbacks().get(0);
        // The JSON response value 20 is read through getRating. The summary object surfaces as
        // getRequest(), whose getCompetency() holds the competency_card.
        assertEquals(20, feedback.getRating());
        assertEquals("Needs clearer plans", feedback.getNote());
        CompetencyProgress card = feedback.getRequest().getCompetency();
        assertEquals("Planning", card.competency().getName());
        // "3,5" lies three quarters of the way from min 2 to max 4.
        assertEquals(75, card.progressPercent());
        // The single goal has actual 7 against expected 8, which is 87.5 percent; the expected 87
        // shows the fraction is cut to a whole number rather than rounded up.
        assertEquals(87, card.achievedGoal().getCompletionPercent());
    }
}
