// Stand-in for the Instabug SDK's PlaceHolderUtils (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// bugreport/BugReportPresenter.
package com.instabug.library.util;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.settings.SettingsManager;

public final class PlaceHolderUtils {

    private PlaceHolderUtils() {
    }

    /**
     * The host's custom text for the key, or the given default when the host set none.
     */
    public static String getPlaceHolder(InstabugCustomTextPlaceHolder.Key key, String defaultValue) {
        String custom = SettingsManager.getInstance().getCustomPlaceHolders().get(key);
        return custom != null ? custom : defaultValue;
    }
}
