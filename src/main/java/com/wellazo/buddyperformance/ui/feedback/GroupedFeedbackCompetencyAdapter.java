/*
 * Shows competencies grouped by category, one row per category key in insertion order, each row
 * having a collapsible header and a two-column grid of competency chips. Each row builds its own
 * inner CompetencyAdapter and receives that adapter's toggle callbacks. It keeps a single
 * selection list for all rows and reports each change, along with the expansion of a row, to the
 * fragment through one click listener. The expanded state of each row is stored by position so
 * that it survives view recycling.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.ChipCompetencyView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import lf.CompetencyClickListener;
import listeners.CompetencyListener;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.feedback.CompetencyProgress;

import xf.DateFormatter;

public class GroupedFeedbackCompetencyAdapter extends RecyclerView.Adapter<GroupedFeedbackCompetencyAdapter.ViewHolder> {

    CompetencyClickListener selectionListener;
    /**
     * Shared by every row; the fragment reads this list to build the competency ids it submits.
     */
    public List<CompetencyProgress> selectedCompetencies;
    /**
     * Category name to its competencies; null until setCategories is called, which makes
     * getItemCount return 0.
     */
    private LinkedHashMap<String, List<CompetencyProgress>> categoryCompetencies;
    /**
     * Expanded state per row position; setCategories adds one true entry for each category, so
     * with three categories the list becomes true, true, true and every row starts expanded.
     */
    private List<Boolean> expandedStates = new ArrayList<>();
    private boolean showAll = false;

    public GroupedFeedbackCompetencyAdapter(CompetencyClickListener selectionListener) {
        this.selectionListener = selectionListener;
        selectedCompetencies = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindCategory(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_feedback_competency, parent, false);
        return new ViewHolder(itemView);
    }

    public void setCategories(LinkedHashMap<String, List<CompetencyProgress>> datas) {
        this.categoryCompetencies = datas;
        for (int i = 0; i < categoryCompetencies.keySet().size(); i++) {
            expandedStates.add(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * The value is passed to each inner adapter as its read-only flag the next time a row is
     * bound.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return categoryCompetencies == null ? 0 : categoryCompetencies.keySet().size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements CompetencyListener {
        @BindView(R.id.categoryHeader)
        RelativeLayout categoryHeader;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.text_category_name)
        AppCompatTextView textCategory;
        @BindView(R.id.expandIcon)
        ImageView expandIcon;
        @BindView(R.id.view_chip_competency)
        ChipCompetencyView chipCompetencyView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The category name is found by copying the key set into a list and indexing it by
         * position, and the same name is then used to look up that category's competencies further
         * down.
         */
        void bindCategory(int position) {
            textCategory.setText(new ArrayList<>(categoryCompetencies.keySet()).get(position));
            // The expansion listener is removed before the saved state is applied without
            // animation, so that restoring a row does not report an expansion.
            expandableLayout.setOnExpansionUpdateListener(null);
            if (expandedStates.get(position)) {
                expandableLayout.expand(false);
            } else {
                expandableLayout.collapse(false);
            }

            expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == ExpandableLayout.State.EXPANDED) {
                        // Passing a null item tells the fragment to scroll the outer list to this
                        // row rather than to treat the call as a selection change.
                        selectionListener.onCompetencyClicked(null, getAdapterPosition());
                    }
                }
            });

            categoryHeader.setOnClickListener(v -> {
                expandableLayout.toggle();
                // Collapsing rotates the arrow from 0 to -90 degrees and expanding turns it back,
                // each over 300 ms, following the state just stored.
                expandedStates.set(position, !expandedStates.get(position));

                if (!expandedStates.get(position)) {
                    ObjectAnimator
                            .ofFloat(expandIcon, View.ROTATION, 0f, -90f)
                            .setDuration(300)
                            .start();
                } else {
                    ObjectAnimator
                            .ofFloat(expandIcon, View.ROTATION, -90f, 0f)
                            .setDuration(300)
                            .start();
                }
            });

            // The category's list is copied before it is given to a new inner adapter, which is
            // created on every bind and uses this holder as its toggle listener.
            List<CompetencyProgress> progresses = new ArrayList<>(categoryCompetencies.get(textCategory.getText().toString()));
            CompetencyAdapter competencyAdapter = new CompetencyAdapter(this);
            chipCompetencyView.setupRecycler(competencyAdapter, new GridLayoutManager(itemView.getContext(), 2));
            chipCompetencyView.setCompetencyTextVisible(false);
            competencyAdapter.setItems(DateFormatter.toArrayList(progresses));
            competencyAdapter.setReadOnly(showAll);
        }

        @Override
        public void onCompetencyToggled(CompetencyProgress item) {
            if (item.selected) {
                selectedCompetencies.add(item);
            } else {
                List<CompetencyProgress> list = new ArrayList<>();
                for (CompetencyProgress selectedItem : selectedCompetencies) {
                    if (selectedItem.id() != item.id()) list.add(selectedItem);
                }
                selectedCompetencies = list;
            }
            // A non-null item with position 0 makes the fragment recompute whether any competency
            // is chosen.
            selectionListener.onCompetencyClicked(item, 0);

        }
    }
}
