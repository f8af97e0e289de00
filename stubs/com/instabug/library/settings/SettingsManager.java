// Stand-in for the Instabug SDK's SettingsManager (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// screenshot/, services/ and the SDK stand-ins.
package com.instabug.library.settings;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.model.FeaturesCache;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The SDK's settings for this process, kept in memory and set by the host.
 */
public class SettingsManager {
    private static final SettingsManager INSTANCE = new SettingsManager();

    private volatile FeaturesCache featuresCache;
    private volatile String appToken;
    private volatile boolean autoScreenRecordingEnabled;
    private final InstabugCustomTextPlaceHolder customPlaceHolders = new InstabugCustomTextPlaceHolder();
    private final Set<Integer> privateViewIds = new CopyOnWriteArraySet<>();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    public FeaturesCache getFeaturesCache() {
        return featuresCache;
    }

    public void setFeaturesCache(FeaturesCache featuresCache) {
        this.featuresCache = featuresCache;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public boolean isAutoScreenRecordingEnabled() {
        return autoScreenRecordingEnabled;
    }

    public void setAutoScreenRecordingEnabled(boolean enabled) {
        this.autoScreenRecordingEnabled = enabled;
    }

    public InstabugCustomTextPlaceHolder getCustomPlaceHolders() {
        return customPlaceHolders;
    }

    /** Ids of views that screenshots cover in black. */
    public Set<Integer> getPrivateViewIds() {
        return privateViewIds;
    }
}
