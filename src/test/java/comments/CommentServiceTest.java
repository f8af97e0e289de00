/*
 * Runs the comment service against a local reporting server. Two comments are posted, the first is
 * read back by the id the server returned, and an unknown id is expected to fail. The callback
 * helper sends every success and every error into one queue, so each step waits for exactly one
 * result, in order.
 */
package comments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.instabug.library.network.NetworkManager;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import models.Comment;
import models.NewComment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportingserver.ReportingServer;

@RunWith(RobolectricTestRunner.class)
public class CommentServiceTest {
    private ReportingServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port. Its URL then goes into the base-URL system
        // property, and both the server and the property are undone after the test.
        server = ReportingServer.start(0);
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetworkManager.BASE_URL_PROPERTY);
    }

    @Test
    public void postsCommentsAndReadsThemBack() throws Exception {
        CommentService service = CommentService.getInstance(RuntimeEnvironment.getApplication());
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();

        service.addComment(new NewComment("Crashes on save", "ana"), callback(results));
        long first = ((JSONObject) results.poll(5, TimeUnit.SECONDS)).getLong("id");
        service.addComment(new NewComment("Same here", "bo"), callback(results));
        // The second post's result is taken off the queue and dropped, so the next poll returns
        // the fetch result rather than this one.
        results.poll(5, TimeUnit.SECONDS);

        service.fetchComment(first, callback(results));
        Comment comment = (Comment) results.poll(5, TimeUnit.SECONDS);
        assertEquals(first, comment.getId());
        assertEquals("Crashes on save", comment.getBody());

        // A comment the server does not have comes back through onError.
        service.fetchComment(999, callback(results));
        // If nothing is queued, poll returns null after five seconds, and null also fails this
        // instanceof check.
        assertTrue(results.poll(5, TimeUnit.SECONDS) instanceof Throwable);
    }

    private static <T> CommentCallback<T> callback(BlockingQueue<Object> results) {
        return new CommentCallback<T>() {
            @Override
            public void onSuccess(T response) {
                results.add(response);
            }

            @Override
            public void onError(Throwable error) {
                results.add(error);
            }
        };
    }
}
