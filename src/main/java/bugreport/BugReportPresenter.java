/*
 * Supplies bug-report header and comment-hint text, preferring custom placeholder text and falling
 * back to strings from the view, and decides availability from the BugSettings singleton.
 */
package bugreport;

import android.annotation.SuppressLint;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

import config.ReportConfig;
import reporting.BaseReportingPresenter;
import reporting.ReportingView;
import settings.BugSettings;

public class BugReportPresenter extends BaseReportingPresenter {

    BugReportPresenter(ReportingView view) {
        super(view);
    }

    /**
     * @return the hint String for the comment field to show in the fragment
     */
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public String getCommentFieldHint() {
        // view, or what its get() returns, may be null; in that case null is passed to
        // getPlaceHolder as the fallback text.
        ReportingView reportingView = (view != null) ? view.get() : null;
        return PlaceHolderUtils.getPlaceHolder(
                InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_BUG_REPORT,
                (reportingView != null) ? reportingView.getHint() : null
        );
    }

    /**
     * @return the title String for the header to show in the fragment
     */
    @SuppressLint("ERADICATE_INCONSISTENT_SUBCLASS_RETURN_ANNOTATION")
    @Override
    public String getHeader() {
        ReportingView reportingView = (view != null) ? view.get() : null;
        // The lookups are nested: the result of the REPORT_BUG lookup, with the view's title as
        // its fallback, becomes the fallback for the BUG_REPORT_HEADER lookup.
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.BUG_REPORT_HEADER,
                PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.REPORT_BUG,
                        (reportingView != null) ? reportingView.getTitle() : null
                )
        );
    }

    @Override
    public boolean isReportingAvailable() {
        // Reporting is available if at least one entry exists or the mode is anything but
        // DISABLED, so it returns false only for DISABLED with no entries.
        return !BugSettings.getInstance().getEntries().isEmpty()
                || BugSettings.getInstance().getMode() != ReportConfig.Mode.DISABLED;
    }
}
