// Stand-in for the Instabug SDK's memory utilities (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the call in
// screenshot/PixelCopyDelegate.
package memory;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryUtils {

    private MemoryUtils() {
    }

    /** The app's heap budget (the device's memory class), in bytes. */
    public static long getMemoryClass(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getMemoryClass() * 1024L * 1024L;
    }
}
