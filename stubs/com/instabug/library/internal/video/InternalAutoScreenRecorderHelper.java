// Stand-in for the Instabug SDK's InternalAutoScreenRecorderHelper (the SDK is not used: the files
// that carry its parts call internals of one build that no published artifact matches), written
// from the calls in screenrecording/ScreenRecordingDelegate.
package com.instabug.library.internal.video;

import android.net.Uri;

import com.instabug.library.settings.SettingsManager;

import java.io.File;
import java.io.IOException;

/**
 * Keeps the file of the running automatic screen recording. Starting (when the settings enable
 * it) opens a new file under the temporary directory, which on Android is the app's cache; this
 * host has no video encoder, so the file holds what a recorder writes into it.
 */
public class InternalAutoScreenRecorderHelper implements ScreenRecordingContract {
    private static final InternalAutoScreenRecorderHelper INSTANCE = new InternalAutoScreenRecorderHelper();

    private File recording;

    public static InternalAutoScreenRecorderHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (!isEnabled() || recording != null) return;
        File dir = new File(System.getProperty("java.io.tmpdir"), "instabug_recordings");
        File file = new File(dir, "auto_recording_" + System.currentTimeMillis() + ".mp4");
        try {
            if (dir.mkdirs() || dir.isDirectory()) {
                if (file.createNewFile()) recording = file;
            }
        } catch (IOException ignored) {
            // No file, no recording.
        }
    }

    /** Ends the recording; its file stays on disk. */
    @Override
    public synchronized void clear() {
        recording = null;
    }

    /** Ends the recording and deletes its file. */
    @Override
    public synchronized void delete() {
        if (recording != null) recording.delete();
        recording = null;
    }

    @Override
    public synchronized Uri getAutoScreenRecordingFileUri() {
        return recording != null ? Uri.fromFile(recording) : null;
    }

    @Override
    public boolean isEnabled() {
        return SettingsManager.getInstance().isAutoScreenRecordingEnabled();
    }
}
