package util;

import display.Dimensions;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return Dimensions.dpToPx(dp);
    }
}
