// Stand-in for the Instabug SDK's base reporting fragment, with the hooks that
// bugreport/BugReportFragment overrides; the SDK itself is not used, since no published artifact
// matches the build its parts were taken from.
package com.instabug.bug.view.reporting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.core.ui.InstabugBaseFragment;

import reporting.ReportingPresenter;
import reporting.ReportingView;

/**
 * A report screen: the presenter's header as title, a message field with its hint (filled from the
 * "bug_message" argument), and close and send buttons. Sending shows the outcome and closes the
 * screen once the report is in.
 */
public abstract class BaseReportingFragment extends InstabugBaseFragment implements ReportingView {
    protected ReportingPresenter presenter;
    private EditText messageField;
    private TextView statusText;

    /** Content description of the close button. */
    protected abstract int getCloseButtonDescription();

    /** Content description of the message field. */
    protected abstract int getMessageFieldDescription();

    /** Content description of the send button. */
    protected abstract int getSendButtonDescription();

    protected abstract ReportingPresenter createPresenter();

    @Override
    protected int getLayout() {
        return R.layout.ibg_reporting_sdk;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        presenter = createPresenter();
        ((TextView) findViewById(R.id.ibg_reporting_title)).setText(presenter.getHeader());
        messageField = (EditText) findViewById(R.id.ibg_reporting_message);
        statusText = (TextView) findViewById(R.id.ibg_reporting_status);
        messageField.setHint(presenter.getCommentFieldHint());
        messageField.setContentDescription(getLocalizedString(getMessageFieldDescription()));
        if (savedInstanceState == null && getArguments() != null) {
            messageField.setText(getArguments().getString("bug_message"));
        }
        View close = findViewById(R.id.ibg_reporting_close_btn);
        close.setContentDescription(getLocalizedString(getCloseButtonDescription()));
        close.setOnClickListener(v -> requireActivity().onBackPressed());
        View send = findViewById(R.id.ibg_reporting_send_btn);
        send.setContentDescription(getLocalizedString(getSendButtonDescription()));
        send.setOnClickListener(v -> {
            statusText.setText(R.string.ibg_reporting_sending);
            presenter.sendReport(requireContext(), messageField.getText().toString());
        });
    }

    @Override
    public void onReportSent(String reportId) {
        if (!isAdded()) return;
        statusText.setText(R.string.ibg_reporting_sent);
        requireActivity().onBackPressed();
    }

    @Override
    public void onReportFailed(Throwable error) {
        if (isAdded()) statusText.setText(R.string.ibg_reporting_failed);
    }

    @Override
    public void onReportingUnavailable() {
        if (isAdded()) statusText.setText(R.string.ibg_reporting_unavailable);
    }
}
