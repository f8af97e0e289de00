// Stand-in for the Instabug SDK's ANR model (the SDK is not used: the files that carry its parts
// call internals of one build that no published artifact matches), written from the calls in
// anr/AnrService.
package model;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.State;

import java.util.ArrayList;

/**
 * An "application not responding" report: what it says, the app state and attachments captured
 * with it, the directory its files are in, and the crash token the server gave it once reported.
 */
public class AnrModel {
    private final String title;
    private final String message;
    private final String threadsDetails;
    private final State state;
    private final ArrayList<Attachment> attachments;
    private final String directory;
    private String crashToken;

    public AnrModel(String title, String message, String threadsDetails, State state,
                    ArrayList<Attachment> attachments, String directory) {
        this.title = title;
        this.message = message;
        this.threadsDetails = threadsDetails;
        this.state = state;
        this.attachments = attachments;
        this.directory = directory;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getThreadsDetails() {
        return threadsDetails;
    }

    public State getState() {
        return state;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }

    public String getDirectory() {
        return directory;
    }

    public String getCrashToken() {
        return crashToken;
    }

    public void setCrashToken(String crashToken) {
        this.crashToken = crashToken;
    }
}
