/*
 * RecyclerView that supplies row and column positions for grid layout animations when it has a
 * GridLayoutManager and an adapter. In every other case it uses RecyclerView's default parameters.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fills grid layout animation parameters from the {@link GridLayoutManager}'s span count,
     * so a {@link GridLayoutAnimationController} can animate the items by row and column.
     */
    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params,
                                                   int index, int count) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters)
                            params.layoutAnimationParameters;

            // Reuses parameters already attached to these layout params and creates them only on
            // first use.
            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            animationParams.count = count;
            animationParams.index = index;

            final int columns = ((GridLayoutManager) layoutManager).getSpanCount();
            animationParams.columnsCount = columns;
            // Integer division counts only full rows; for example, 7 items in 3 columns give 2.
            animationParams.rowsCount = count / columns;

            // Positions are counted from the last item, which always lands in the bottom-right
            // cell. With 6 items and 3 columns, index 0 has inverted index 5, giving column 0 and
            // row 0; index 5 gives column 2 and row 1.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }
}
