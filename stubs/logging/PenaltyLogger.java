// Stand-in for the Instabug SDK's penalty logger (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the call in
// penalty/ExceptionPenaltyHandler.
package logging;

import com.instabug.library.util.InstabugSDKLogger;

/**
 * Writes the errors the SDK caught in itself to the SDK log, under the given tag.
 */
public class PenaltyLogger {
    private final String tag;

    public PenaltyLogger(String tag) {
        this.tag = tag;
    }

    public void logError(String message, Throwable error) {
        InstabugSDKLogger.e(tag, message, error);
    }
}
