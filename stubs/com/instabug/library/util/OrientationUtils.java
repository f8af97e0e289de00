// Stand-in for the Instabug SDK's OrientationUtils (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// survey/.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

public final class OrientationUtils {

    private OrientationUtils() {
    }

    public static boolean isInLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
