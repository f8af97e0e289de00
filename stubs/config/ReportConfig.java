// Stand-in for the Instabug SDK's report configuration (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the call
// in bugreport/BugReportPresenter.
package config;

public final class ReportConfig {

    private ReportConfig() {
    }

    /** Whether bug reports may be sent. */
    public enum Mode {
        ENABLED, DISABLED
    }
}
