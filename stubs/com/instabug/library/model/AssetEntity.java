// Stand-in for the Instabug SDK's AssetEntity (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// services/FilesService.
package com.instabug.library.model;

import java.io.File;

/**
 * A remote file and the local file it is downloaded into.
 */
public class AssetEntity {
    private final String url;
    private final File file;

    public AssetEntity(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }
}
