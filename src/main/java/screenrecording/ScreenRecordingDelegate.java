/*
 * A lazily created single instance that forwards each screen recording contract call, plus
 * startAutoRecording, to the auto screen recorder helper's own shared instance, adding no state or
 * logic of its own.
 */
package screenrecording;

import android.net.Uri;

import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;

public class ScreenRecordingDelegate implements ScreenRecordingContract {

    private static ScreenRecordingDelegate instance;
    private ScreenRecordingDelegate() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the
     * constructor is private, so this is the only way to obtain one.
     */
    public static ScreenRecordingDelegate getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingDelegate();
        }
        return instance;
    }

    public void startAutoRecording() {
        InternalAutoScreenRecorderHelper.getInstance().start();
    }

    @Override
    public void clear() {
        InternalAutoScreenRecorderHelper.getInstance().clear();
    }

    @Override
    public void delete() {
        InternalAutoScreenRecorderHelper.getInstance().delete();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalAutoScreenRecorderHelper.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override
    public boolean isEnabled() {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
    }
}
