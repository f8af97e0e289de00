// Stand-in for the Instabug SDK's bug-reporting settings (the SDK is not used: the files that carry
// its parts call internals of one build that no published artifact matches), written from the calls
// in bugreport/BugReportPresenter.
package settings;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import config.ReportConfig;

/**
 * The host's bug-reporting settings for this process: the mode, and the extra report entries
 * (kinds of report) it offers besides bugs.
 */
public class BugSettings {
    private static final BugSettings INSTANCE = new BugSettings();

    private final List<String> entries = new CopyOnWriteArrayList<>();
    private volatile ReportConfig.Mode mode = ReportConfig.Mode.ENABLED;

    public static BugSettings getInstance() {
        return INSTANCE;
    }

    public List<String> getEntries() {
        return entries;
    }

    public ReportConfig.Mode getMode() {
        return mode;
    }

    public void setMode(ReportConfig.Mode mode) {
        this.mode = mode;
    }
}
