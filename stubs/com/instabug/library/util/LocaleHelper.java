// Stand-in for the Instabug SDK's LocaleHelper (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// survey/ui/BaseSurveyFragment.
package com.instabug.library.util;

import android.content.Context;
import android.view.View;

public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static boolean isRTL(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
