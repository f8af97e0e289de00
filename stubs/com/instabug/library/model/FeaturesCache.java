// Stand-in for the Instabug SDK's FeaturesCache (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// services/FeaturesService.
package com.instabug.library.model;

/**
 * What the last settings answer left to reuse: the ETag to send back.
 */
public class FeaturesCache {
    private final String etag;

    public FeaturesCache(long ttl, String sdkVersion, String etag) {
        this.etag = etag;
    }

    public String getEtag() {
        return etag;
    }
}
