// Stand-in for the Instabug SDK's ScreenRecordingContract (the SDK is not used: the files that
// carry its parts call internals of one build that no published artifact matches), written from the
// calls in screenrecording/ScreenRecordingDelegate.
package com.instabug.library.internal.video;

import android.net.Uri;

public interface ScreenRecordingContract {
    void clear();

    void delete();

    Uri getAutoScreenRecordingFileUri();

    boolean isEnabled();
}
