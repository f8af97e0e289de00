/*
 * Provides the bug-report version of the shared reporting screen. A factory puts the starting
 * message into the fragment arguments, and the overrides supply localized title and hint text and
 * accessibility description resource ids. createPresenter pairs the screen with a
 * BugReportPresenter that uses this fragment as its view.
 */
package bugreport;

import android.os.Bundle;

import com.instabug.bug.R;
import com.instabug.bug.view.reporting.BaseReportingFragment;

import reporting.ReportingPresenter;

public class BugReportFragment extends BaseReportingFragment {
    public static final String TAG = BugReportFragment.class.getSimpleName();

    /**
     * The message travels in the arguments under "bug_message" rather than in a field, so Android
     * restores it when it recreates the fragment; a null message is stored unchanged.
     */
    public static BugReportFragment newInstance(String str) {
        BugReportFragment bugReportFragment = new BugReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bug_message", str);
        bugReportFragment.setArguments(bundle);
        return bugReportFragment;
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.IBGPromptOptionsReportBug);
    }

    @Override
    protected int getCloseButtonDescription() {
        return R.string.ibg_core_ic_close_bug_report_content_description;
    }

    @Override
    protected int getMessageFieldDescription() {
        return R.string.ibg_bug_reporting_message_edit_text_content_description;
    }

    @Override
    protected int getSendButtonDescription() {
        return R.string.ibg_report_send_content_description;
    }

    @Override
    public String getHint() {
        return getLocalizedString(R.string.IBGReportBugHint);
    }

    @Override
    protected ReportingPresenter createPresenter() {
        // The presenter gets this fragment as its ReportingView, which is where it reads getTitle
        // and getHint back from.
        return new BugReportPresenter(this);
    }
}
