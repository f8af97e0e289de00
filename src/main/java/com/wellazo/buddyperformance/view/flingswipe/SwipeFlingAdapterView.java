package com.wellazo.buddyperformance.view.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Shows the first items of an Adapter as a stack of cards, item 0 on top. The top card can be
 * dragged, or flung through {@link #getTopCardListener()}; once it has left to one side the
 * listener hears which side and with which item. The adapter's owner removes the item.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    public interface FlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        /** Called after a card left, with the number of items still in the adapter. */
        void onAdapterAboutToEmpty(int itemsInAdapter);

        /** The top card's drag, from -1 (all the way left) to 1 (all the way right). */
        void onScroll(float scrollProgressPercent);
    }

    /**
     * At most this many cards are built; later items get a card once the ones ahead of them are
     * gone.
     */
    private static final int MAX_VISIBLE = 4;
    /**
     * Length of the exit animation in milliseconds.
     */
    private static final long EXIT_DURATION = 300;

    private Adapter adapter;
    private FlingListener flingListener;
    private View topCard;
    private TopCardListener topCardListener;
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        // Any change in the adapter rebuilds every card, starting again from item 0.
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detached from the old adapter so its changes stop rebuilding this stack.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(dataSetObserver);
        refresh();
    }

    public void setFlingListener(FlingListener flingListener) {
        this.flingListener = flingListener;
    }

    /** The top card's view, or null when there are no cards. */
    @Override
    public View getSelectedView() {
        return topCard;
    }

    /** The top card is always item 0, so there is nothing to select. */
    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("The top card is always the adapter's first item");
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    private void refresh() {
        removeAllViewsInLayout();
        topCard = null;
        topCardListener = null;
        // With a null or empty adapter no card is added, and getSelectedView returns null.
        int count = adapter == null ? 0 : Math.min(adapter.getCount(), MAX_VISIBLE);
        // Added from the bottom of the stack up, so item 0 is drawn last, on top.
        for (int i = count - 1; i >= 0; i--) {
            // No convertView is passed, so every refresh inflates fresh card views.
            View card = adapter.getView(i, null, this);
            LayoutParams params = card.getLayoutParams();
            // A card without params fills the width and wraps its height. Adding in layout avoids
            // a layout pass per card; one is requested below.
            addViewInLayout(card, -1, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT), true);
            if (i == 0) {
                topCard = card;
                // The item is captured now, so the exit reports the item that was on top when the
                // card was built.
                topCardListener = new TopCardListener(card, adapter.getItem(0));
                card.setOnTouchListener(topCardListener);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each card is measured against this view's full size less padding, following its own
            // width and height params.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY), getPaddingTop() + getPaddingBottom(), child.getLayoutParams().height));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Cards are centred on top of each other.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Centring ignores padding; only the space between left and right counts.
            int childLeft = (right - left - child.getMeasuredWidth()) / 2;
            int childTop = (bottom - top - child.getMeasuredHeight()) / 2;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    /**
     * Moves the top card with the finger; letting go past a quarter of the width flings it out on
     * that side, otherwise it goes back.
     */
    public class TopCardListener implements View.OnTouchListener {
        private final View card;
        private final Object dataObject;
        private float downX;
        private boolean exiting;

        TopCardListener(View card, Object dataObject) {
            this.card = card;
            this.dataObject = dataObject;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Once the card is leaving, touches are swallowed so it cannot be dragged during the
            // animation.
            if (exiting) return true;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    move(event.getRawX() - downX);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    float dx = event.getRawX() - downX;
                    // CANCEL always springs back. Only a lift past a quarter of the width flings:
                    // on an 800 px view, more than 200 px.
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dx) > getWidth() / 4f) {
                        exit(dx < 0);
                    } else {
                        move(0);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }

        private void move(float dx) {
            card.setTranslationX(dx);
            // The tilt reaches 15 degrees at a full-width drag, so a 400 px drag on 800 px gives
            // 7.5. The tilt stays 0 until the view has a width.
            card.setRotation(getWidth() == 0 ? 0 : 15 * dx / getWidth());
            if (flingListener != null && getWidth() > 0) {
                // Progress reaches ±1 at half the width: a 400 px drag on 800 px gives 1, and
                // farther drags are clamped.
                flingListener.onScroll(Math.max(-1f, Math.min(1f, 2 * dx / getWidth())));
            }
        }

        /**
         * Flings exactly as a drag release would; a call while the card is already leaving does
         * nothing.
         */
        public void selectLeft() {
            exit(true);
        }

        public void selectRight() {
            exit(false);
        }

        private void exit(final boolean left) {
            if (exiting) return;
            exiting = true;
            // One and a half times the wider of view and card, so the card fully leaves whatever
            // its size.
            float distance = Math.max(getWidth(), card.getWidth()) * 1.5f;
            card.animate()
                    .translationX(left ? -distance : distance)
                    .rotation(left ? -15 : 15)
                    .setDuration(EXIT_DURATION)
                    .withEndAction(() -> onExited(left));
        }

        private void onExited(boolean left) {
            if (flingListener != null) {
                // Removal is asked for before the side is reported, so the exit callbacks see the
                // item already gone if the owner removed it.
                flingListener.removeFirstObjectInAdapter();
                if (left) {
                    flingListener.onLeftCardExit(dataObject);
                } else {
                    flingListener.onRightCardExit(dataObject);
                }
            }
            // Rebuilt in case the item stayed in the adapter, so its card is back in place.
            refresh();
            if (flingListener != null) {
                // The count after the rebuild, which may be 0.
                flingListener.onAdapterAboutToEmpty(adapter.getCount());
            }
        }
    }
}
