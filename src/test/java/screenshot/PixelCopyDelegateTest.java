/*
 * Captures a screenshot of a small activity with PixelCopyDelegate and checks the result. The
 * emitted bitmap is as wide as the display, a view asked to be hidden is visible again afterwards,
 * one PNG is written to the screenshots cache folder, and a view registered as private is painted
 * black in that file.
 */
package screenshot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.settings.SettingsManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric draw real pixels, which the pixel check at the end
 * depends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PixelCopyDelegateTest {

    @Test
    public void savesAScreenshotAndPutsHiddenViewsBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView secret = new TextView(activity);
        secret.setId(View.generateViewId());
        secret.setText("1234 5678");
        // A view marked private in the SDK settings is painted over in the saved image.
        TextView card = new TextView(activity);
        card.setId(View.generateViewId());
        card.setBackgroundColor(Color.WHITE);
        SettingsManager.getInstance().getPrivateViewIds().add(card.getId());
        LinearLayout content = new LinearLayout(activity);
        content.addView(card, 100, 100);
        content.addView(secret);
        activity.setContentView(content);
        // Draining the main looper lays out the views, so the card has a position and size before
        // the capture.
        shadowOf(Looper.getMainLooper()).idle();

        // An id that is not on the screen is skipped.
        List<Bitmap> captured = new ArrayList<>();
        PixelCopyDelegate.capture(activity, new int[]{secret.getId(), View.generateViewId()})
                .subscribe(captured::add);
        // The capture completes once the main looper is drained; captured.get(0) would throw if no
        // bitmap had been emitted by then.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = captured.get(0);

        assertEquals(new DisplaySize(activity).width, bitmap.getWidth());
        assertEquals(View.VISIBLE, secret.getVisibility());
        File[] saved = new File(activity.getCacheDir(), "screenshots").listFiles();
        assertEquals(1, saved.length);
        int[] at = new int[2];
        card.getLocationInWindow(at);
        byte[] png = Files.readAllBytes(saved[0].toPath());
        // The card is 100 by 100, so its window position plus 50 on each axis is its centre. The
        // pixel there is black even though the card's background is white.
        assertEquals(Color.BLACK, BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(at[0] + 50, at[1] + 50));
        // The private id set lives on a shared singleton, so the card's id is taken out again to
        // keep it from affecting other tests.
        SettingsManager.getInstance().getPrivateViewIds().remove(card.getId());
    }
}
