// Stand-in for the Instabug SDK's Attachment (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// anr/AnrService.
package com.instabug.library.model;

import java.net.URLConnection;

/**
 * A file sent with a report. Its id is its row in AttachmentsDbHelper, or -1 before it has one.
 */
public class Attachment {

    public enum Type {
        IMAGE, AUDIO
    }

    public enum AttachmentState {
        OFFLINE, SYNCED
    }

    private long id = -1;
    private final String name;
    private final String localPath;
    private final Type type;
    private String duration;
    private boolean encrypted;
    private AttachmentState attachmentState = AttachmentState.OFFLINE;

    public Attachment(String name, String localPath, Type type) {
        this.name = name;
        this.localPath = localPath;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getLocalPath() {
        return localPath;
    }

    public Type getType() {
        return type;
    }

    /** Length of an audio attachment, in seconds. */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /** The MIME type guessed from the file name. */
    public String getFileType() {
        String mime = name == null ? null : URLConnection.guessContentTypeFromName(name);
        return mime != null ? mime : "application/octet-stream";
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public AttachmentState getAttachmentState() {
        return attachmentState;
    }

    public void setAttachmentState(AttachmentState attachmentState) {
        this.attachmentState = attachmentState;
    }

    @Override
    public String toString() {
        return "Attachment{id=" + id + ", name=" + name + ", type=" + type + ", state=" + attachmentState + "}";
    }
}
