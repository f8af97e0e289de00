// Stand-in for the Instabug SDK's bitmap saver (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the call in
// screenshot/PixelCopyDelegate.
package screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapSaver {

    private BitmapSaver() {
    }

    /**
     * Writes the bitmap as a PNG into the app's cache, under "screenshots"; returns the file, or
     * null when it could not be written.
     */
    public static File save(Activity activity, Bitmap bitmap) {
        File dir = new File(activity.getCacheDir(), "screenshots");
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            InstabugSDKLogger.e("BitmapSaver", "Couldn't save screenshot", e);
            return null;
        }
    }
}
