// Stand-in for the Instabug SDK's reporting presenter contract (the SDK is not used: the files that
// carry its parts call internals of one build that no published artifact matches), written from the
// calls in bugreport/.
package reporting;

import android.content.Context;

public interface ReportingPresenter {
    String getHeader();

    String getCommentFieldHint();

    boolean isReportingAvailable();

    void sendReport(Context context, String message);
}
