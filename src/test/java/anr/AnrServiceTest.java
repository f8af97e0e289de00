/*
 * Robolectric tests of AnrService against a local ReportingServer. Before each test the server
 * starts on a free port, the network layer's base URL is pointed at it through a system property,
 * and an app token is set; afterwards the server stops and the property is cleared. The main test
 * runs the upload order a report needs: first reportAnr, whose returned id becomes the crash
 * token, then attachments, then logs. Every callback outcome goes into one list, so both order and
 * values can be checked.
 */
package anr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentsUtility;
import com.instabug.library.internal.storage.cache.AttachmentsDbHelper;
import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;
import com.instabug.library.network.NetworkManager;
import com.instabug.library.network.Request;
import com.instabug.library.settings.SettingsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.AnrModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportingserver.ReportingServer;

@RunWith(RobolectricTestRunner.class)
public class AnrServiceTest {
    private ReportingServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, and getUrl then reports the address actually used.
        server = ReportingServer.start(0);
        System.setProperty(NetworkManager.BASE_URL_PROPERTY, server.getUrl());
        SettingsManager.getInstance().setAppToken("token-1");
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps later tests from sending to this stopped server.
        System.clearProperty(NetworkManager.BASE_URL_PROPERTY);
    }

    @Test
    public void sendsTheReportThenItsAttachmentsAndLogs() throws Exception {
        // Attachment files are written under the app cache directory, in a folder whose path also
        // goes to the AnrModel.
        File dir = new File(context.getCacheDir(), "anr1");
        dir.mkdirs();
        Attachment screenshot = attachment(dir, "screen.png", Attachment.Type.IMAGE, "png-bytes");
        Attachment voice = attachment(dir, "voice.mp4", Attachment.Type.AUDIO, "audio-bytes");
        // The duration is expected to reach the server as the metadata[duration] form field of the
        // voice upload.
        voice.setDuration("4");
        // Left encrypted by an earlier failed attempt: it is decrypted before the upload.
        AttachmentsUtility.encryptAttachmentsAndUpdateDb(Arrays.asList(voice));
        // Its file is gone: it is skipped, and the responses still match the uploaded ones.
        Attachment missing = new Attachment("log.txt", new File(dir, "log.txt").getPath(), Attachment.Type.IMAGE);
        // The app_version state item and the console_log log item are checked later, in the anr
        // and state_logs requests.
        State state = new State().addStateItem("app_version", "2.1").addLogsItem("console_log", "tap; freeze");
        AnrModel anr = new AnrModel("Main thread blocked", "Input dispatching timed out", "main: waiting",
                state, new ArrayList<>(Arrays.asList(missing, screenshot, voice)), dir.getPath());

        List<Object> results = new ArrayList<>();
        // The test reads results right after this call, so it relies on reportAnr calling back
        // before it returns. The id it records is also the id the server stored.
        AnrService.getInstance().reportAnr(context, anr, callbacks(results));
        String id = (String) results.get(0);
        assertEquals("2.1", server.received("anr").get(0).json.getString("app_version"));
        assertEquals(id, server.received("anr").get(0).id);

        // The attachment and log uploads are tied to the report through this token, so it is set
        // before they run.
        anr.setCrashToken(id);
        AnrService.getInstance().uploadAttachments(context, anr, callbacks(results));
        AnrService.getInstance().uploadAnrLogs(context, anr, callbacks(results));

        // One success value per call, in call order: the id, then true for the attachments, then
        // true for the logs.
        assertEquals(Arrays.asList(id, true, true), results);
        List<ReportingServer.Record> files = server.received("attachment");
        assertArrayEquals("png-bytes".getBytes(StandardCharsets.UTF_8), files.get(0).file);
        assertArrayEquals("audio-bytes".getBytes(StandardCharsets.UTF_8), files.get(1).file);
        assertEquals("4", files.get(1).fields.get("metadata[duration]"));
        // Only two files arrive because the missing log.txt is skipped. The screenshot comes first
        // and the voice second, following the list order.
        assertEquals(2, files.size());
        assertEquals("tap; freeze", server.received("state_logs").get(0).json.getString("console_log"));
        // Uploaded attachments are removed from the model, leaving only the skipped one. The
        // screenshot's file and its database row are deleted too.
        assertEquals(Arrays.asList(missing), anr.getAttachments());
        assertFalse(new File(screenshot.getLocalPath()).exists());
        assertNull(AttachmentsDbHelper.retrieve(screenshot.getId()));
    }

    @Test
    public void aReportWithoutTitleReachesOnFailed() throws Exception {
        // The title is null, and the failure must arrive through onFailed rather than as a thrown
        // exception.
        AnrModel anr = new AnrModel(null, "Input dispatching timed out", "main: waiting", null, new ArrayList<>(), "");
        List<Object> results = new ArrayList<>();
        AnrService.getInstance().reportAnr(context, anr, callbacks(results));
        assertTrue(results.get(0) instanceof Throwable);
        assertTrue(((Throwable) results.get(0)).getMessage().contains("title is required"));
    }

    /**
     * Writes the content to a real file and registers the attachment in the database, which the
     * later retrieve check reads.
     */
    private static Attachment attachment(File dir, String name, Attachment.Type type, String content) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        Attachment attachment = new Attachment(name, file.getPath(), type);
        AttachmentsDbHelper.insert(attachment);
        return attachment;
    }

    /**
     * One list collects both outcomes, so a test tells success from failure by the type of the
     * recorded value. The type parameters let one helper serve every service call.
     */
    private static <T, K> Request.Callbacks<T, K> callbacks(List<Object> results) {
        return new Request.Callbacks<T, K>() {
            @Override
            public void onSucceeded(T response) {
                results.add(response);
            }

            @Override
            public void onFailed(K error) {
                results.add(error);
            }
        };
    }
}
