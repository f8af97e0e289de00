package screenshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PixelCopyDelegateTest {

    @Test
    public void savesAScreenshotAndPutsHiddenViewsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView secret = new TextView(activity);
        secret.setId(View.generateViewId());
        secret.setText("1234 5678");
        activity.setContentView(secret);
        shadowOf(Looper.getMainLooper()).idle();

        // An id that is not on the screen is skipped.
        List<Bitmap> captured = new ArrayList<>();
        PixelCopyDelegate.capture(activity, new int[]{secret.getId(), View.generateViewId()})
                .subscribe(captured::add);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = captured.get(0);

        assertEquals(new DisplaySize(activity).width, bitmap.getWidth());
        assertEquals(View.VISIBLE, secret.getVisibility());
        File[] saved = new File(activity.getCacheDir(), "screenshots").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }
}
