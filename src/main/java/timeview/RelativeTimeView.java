package timeview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shows how long ago its reference time was, and keeps the text current once a
 * minute while it is attached to a window.
 */
public class RelativeTimeView extends AppCompatTextView {

    private static final long UPDATE_INTERVAL_MILLIS = DateUtils.MINUTE_IN_MILLIS;

    private long referenceTimeMillis;
    private boolean hasReferenceTime;

    /**
     * Refreshes the text, then posts itself again, so it repeats once a minute until its callbacks
     * are removed.
     */
    private final Runnable updater = new Runnable() {
        @Override
        public void run() {
            updateText();
            postDelayed(this, UPDATE_INTERVAL_MILLIS);
        }
    };

    public RelativeTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReferenceTime(long referenceTimeMillis) {
        this.referenceTimeMillis = referenceTimeMillis;
        this.hasReferenceTime = true;
        // Shows the new time at once rather than waiting for the next tick.
        updateText();
    }

    /**
     * The text shown for a reference time; subclasses word it their own way. By default it is the
     * platform's phrase, such as "5 minutes ago".
     */
    protected CharSequence formatRelativeTime(long refTimeMillis, long nowMillis) {
        // Minute resolution, so the text never counts seconds, in step with the once-a-minute
        // refresh.
        return DateUtils.getRelativeTimeSpanString(refTimeMillis, nowMillis, DateUtils.MINUTE_IN_MILLIS);
    }

    private void updateText() {
        // Until a reference time is set, the text is left as it is.
        if (hasReferenceTime) {
            setText(formatRelativeTime(referenceTimeMillis, System.currentTimeMillis()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from running two updaters at once.
        removeCallbacks(updater);
        postDelayed(updater, UPDATE_INTERVAL_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating post, so a detached view no longer refreshes.
        removeCallbacks(updater);
        super.onDetachedFromWindow();
    }
}
