/*
 * Wraps a grid list of competency chips together with two text labels. Callers supply the adapter
 * and layout manager, toggle the labels, and can reach the list directly through the getter.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.wellazo.buddyperformance.R;

import androidx.core.view.ViewCompat;

public class ChipCompetencyView extends RelativeLayout {

    private GridRecyclerView recyclerChipCompetency;
    private AppCompatTextView emptyCompetencyText;
    private AppCompatTextView competencyText;

    public ChipCompetencyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        final View view = inflate(getContext(), R.layout.view_chip_competency, this);

        recyclerChipCompetency = view.findViewById(R.id.recycler_chip_competency);
        emptyCompetencyText = view.findViewById(R.id.text_empty_competency);
        competencyText = view.findViewById(R.id.text_competency);
    }

    /**
     * Sets the layout manager before the adapter. Nested scrolling is then turned off, so the list
     * does not scroll on its own inside a scrolling parent and the parent handles the gesture.
     */
    public <T extends RecyclerView.Adapter> void setupRecycler(T adapter, RecyclerView.LayoutManager layoutManager) {
        recyclerChipCompetency.setLayoutManager(layoutManager);
        recyclerChipCompetency.setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(recyclerChipCompetency, false);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
     */
    public void setCompetencyTextVisible(boolean visible) {
        if (visible) {
            competencyText.setVisibility(View.VISIBLE);
        } else {
            competencyText.setVisibility(View.GONE);
        }
    }

    /**
     * Same GONE-or-VISIBLE rule as the competency label, applied to the empty-state text.
     */
    public void setEmptyTextVisible(boolean visible) {
        if (visible) {
            emptyCompetencyText.setVisibility(View.VISIBLE);
        } else {
            emptyCompetencyText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the embedded list itself, so changes made through it affect this view.
     */
    public GridRecyclerView getRecyclerChipCompetency() {
        return recyclerChipCompetency;
    }
}
