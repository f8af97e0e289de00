// Stand-in for the Instabug SDK's reporting view contract (the SDK is not used: the files that
// carry its parts call internals of one build that no published artifact matches), written from the
// calls in bugreport/.
package reporting;

/**
 * A report screen, as its presenter sees it.
 */
public interface ReportingView {
    String getTitle();

    String getHint();

    /** The report reached the server, which gave it this id. */
    void onReportSent(String reportId);

    void onReportFailed(Throwable error);

    /** Reporting is turned off; nothing was sent. */
    void onReportingUnavailable();
}
