// Stand-in for the Instabug SDK's DeviceStateProvider (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in services/FilesService.
package com.instabug.library.util;

public final class DeviceStateProvider {
    /** The SDK version these parts were built against, as services/FeaturesService caches it. */
    private static final String SDK_VERSION = "10.8.1";

    private DeviceStateProvider() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }
}
