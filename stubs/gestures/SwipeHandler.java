// Stand-in for the Instabug SDK's swipe handler (the SDK is not used: the files that carry its
// parts call internals of one build that no published artifact matches), written from the calls in
// survey/ui.
package gestures;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a survey's partial view be dragged down with the finger: let go past half its height and
 * the survey is finished, otherwise it goes back; a release with no drag is a click on the view.
 * One drag is followed at a time, across screens.
 */
public final class SwipeHandler {

    public interface Callback {
        void showSurvey();

        void onSurveyFinished();
    }

    private static View dragged;
    private static float downX;
    private static float downY;

    private SwipeHandler() {
    }

    /**
     * @param rotationDisabled false when the screen may have been turned upside down (RTL),
     *                         which turns the drag direction too
     * @param upDragAllowed    whether the view may also be dragged up
     */
    public static synchronized void handleTouch(View view, MotionEvent event, boolean rotationDisabled,
                                                boolean upDragAllowed, Callback callback) {
        float sign = !rotationDisabled && isUpsideDown(view) ? -1f : 1f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = view;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != view) break;
                float dy = (event.getRawY() - downY) * sign;
                view.setTranslationY((upDragAllowed ? dy : Math.max(0f, dy)) * sign);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != view) break;
                dragged = null;
                float distance = view.getTranslationY() * sign;
                view.setTranslationY(0f);
                if (event.getActionMasked() != MotionEvent.ACTION_UP) break;
                if (distance > view.getHeight() / 2f) {
                    callback.onSurveyFinished();
                } else if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY)
                        < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    view.performClick();
                }
                break;
            default:
                break;
        }
    }

    private static boolean isUpsideDown(View view) {
        float rotation = 0f;
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            rotation += ((View) v).getRotation();
        }
        return Math.abs(rotation % 360f) == 180f;
    }

    /** Puts a view left half-dragged back in place. */
    public static synchronized void reset() {
        if (dragged != null) dragged.setTranslationY(0f);
        dragged = null;
    }

    /** Lets go of the view of a screen that is going away. */
    public static synchronized void release() {
        dragged = null;
    }
}
