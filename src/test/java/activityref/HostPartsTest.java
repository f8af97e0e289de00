/*
 * Robolectric tests of two library pieces: the screen-recording delegate, which records only while
 * auto screen recording is enabled in the settings, and the exception penalty handler, which logs
 * each handled exception under its logger's tag.
 */
package activityref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.instabug.library.settings.SettingsManager;

import java.io.File;

import logging.PenaltyLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import penalty.ExceptionPenaltyHandler;
import screenrecording.ScreenRecordingDelegate;

@RunWith(RobolectricTestRunner.class)
public class HostPartsTest {

    @Test
    public void recordsOnlyWhenEnabledAndDeletesTheRecording() {
        // The first call comes before recording is enabled, so no file URI should exist yet.
        ScreenRecordingDelegate recording = ScreenRecordingDelegate.getInstance();
        recording.startAutoRecording();
        assertNull(recording.getAutoScreenRecordingFileUri());

        SettingsManager.getInstance().setAutoScreenRecordingEnabled(true);
        recording.startAutoRecording();
        Uri uri = recording.getAutoScreenRecordingFileUri();
        assertTrue(new File(uri.getPath()).exists());
        recording.delete();
        assertFalse(new File(uri.getPath()).exists());
        assertNull(recording.getAutoScreenRecordingFileUri());
        // Resets the shared settings singleton so later tests start with recording off.
        SettingsManager.getInstance().setAutoScreenRecordingEnabled(false);
    }

    @Test
    public void logsHandledExceptionsWithAMessageEvenWithoutOne() {
        ExceptionPenaltyHandler handler = new ExceptionPenaltyHandler(new PenaltyLogger("IBG-Penalty"));
        handler.handle(new IllegalStateException("Cache is closed"));
        handler.handle(new RuntimeException());
        // ShadowLog keeps entries per tag in order. Index 0 is the first handle call, with its own
        // message, and index 1 is the message-less one, which gets the fixed fallback text.
        assertEquals("Cache is closed", ShadowLog.getLogsForTag("IBG-Penalty").get(0).msg);
        assertEquals("An Exception has occurred", ShadowLog.getLogsForTag("IBG-Penalty").get(1).msg);
    }
}
