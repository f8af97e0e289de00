// Stand-in for the Instabug SDK's BitmapUtils (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// screenshot/PixelCopyDelegate.
package com.instabug.library.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.instabug.library.settings.SettingsManager;

public final class BitmapUtils {

    public interface OnBitmapReadyListener {
        void onBitmapReady(Bitmap bitmap);
    }

    private BitmapUtils() {
    }

    /**
     * Paints black over each view of the activity that the settings mark private, where it sits in
     * a screenshot of the activity's window, then hands the bitmap to the listener if there is one.
     */
    public static void maskBitmap(Activity activity, Bitmap bitmap, SettingsManager settings, OnBitmapReadyListener listener) {
        if (bitmap.isMutable()) {
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            int[] location = new int[2];
            for (int id : settings.getPrivateViewIds()) {
                View view = activity.findViewById(id);
                if (view == null || view.getVisibility() != View.VISIBLE) continue;
                view.getLocationInWindow(location);
                canvas.drawRect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight(), paint);
            }
        }
        if (listener != null) listener.onBitmapReady(bitmap);
    }
}
