// Stand-in for the Instabug SDK's FeaturesCache (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// services/FeaturesService.
package com.instabug.library.model;

/**
 * What the last settings answer left to reuse: its time to live, the SDK version that asked and
 * the ETag to send back.
 */
public class FeaturesCache {
    private final long ttl;
    private final String sdkVersion;
    private final String etag;

    public FeaturesCache(long ttl, String sdkVersion, String etag) {
        this.ttl = ttl;
        this.sdkVersion = sdkVersion;
        this.etag = etag;
    }

    public String getEtag() {
        return etag;
    }
}
