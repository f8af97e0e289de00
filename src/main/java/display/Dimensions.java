package display;

import android.content.res.Resources;

public final class Dimensions {

    private Dimensions() {
    }

    /**
     * Pixels for a size in dp at the screen's density, rounded to the nearest pixel.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
