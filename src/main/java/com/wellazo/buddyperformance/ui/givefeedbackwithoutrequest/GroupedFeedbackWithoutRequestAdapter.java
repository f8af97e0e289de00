/*
 * Shows competencies as collapsible category groups: each row of the outer list is one category
 * key, and its body is a two-column grid of that category's competencies. expandedStates holds one
 * flag per group position outside the holders, so a group keeps its expanded or collapsed state
 * when its row is rebound. The CompetencyClickListener receives a real competency when an item is
 * selected in a grid, and null with the group's position when a group finishes expanding.
 */
package com.wellazo.buddyperformance.ui.givefeedbackwithoutrequest;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.CompetencyProgress;

import butterknife.BindView;
import butterknife.ButterKnife;

import competency.CompetencySelectionListener;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.PerformanceCompetencyAdapter;

import lf.CompetencyClickListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class GroupedFeedbackWithoutRequestAdapter extends RecyclerView.Adapter<GroupedFeedbackWithoutRequestAdapter.ViewHolder> {

    /**
     * Competencies the grids reported as selected, in selection order; a deselected item is
     * dropped by id.
     */
    List<CompetencyProgress> selectedFeedbacks;
    CompetencyClickListener listener;
    /**
     * Null until setGroups is called; until then getItemCount reports 0.
     */
    private LinkedHashMap<String, List<CompetencyProgress>> groups;
    /**
     * Indexed by group position; setGroups inserts true at positions 0 to n-1, so groups start
     * expanded.
     */
    private List<Boolean> expandedStates = new ArrayList<>();
    private boolean showDetails = false;

    public GroupedFeedbackWithoutRequestAdapter(CompetencyClickListener listener) {
        this.listener = listener;
        selectedFeedbacks = new ArrayList<>();
    }

    public void clear() {
        this.groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_feedback_without_request_competency, parent, false);

        return new ViewHolder(itemView);
    }

    public void setGroups(LinkedHashMap<String, List<CompetencyProgress>> groups) {
        this.groups = groups;
        for (int index = 0; index < this.groups.keySet().size(); index++) {
            expandedStates.add(index, true);
        }
        notifyDataSetChanged();
    }

    public void setShowDetails(boolean showDetails) {
        this.showDetails = showDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.groups == null ? 0 : this.groups.keySet().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements CompetencySelectionListener {
        @BindView(R.id.text_category_name)
        AppCompatTextView textCategory;
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.expandIcon)
        ImageView expandIcon;
        @BindView(R.id.categoryHeader)
        RelativeLayout categoryHeader;
        @BindView(R.id.recycler_competency)
        RecyclerView recyclerCompetency;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Flips the stored state for this position and turns the arrow to -90 degrees when
         * collapsing, or back to 0 when expanding, over 300 ms.
         */
        private void onHeaderClicked(int position, View view) {
            expandableLayout.toggle();
            expandedStates.set(position, !expandedStates.get(position));

            if (!expandedStates.get(position)) {
                ObjectAnimator.ofFloat(expandIcon, View.ROTATION, 0, -90).setDuration(300).start();
            } else
                ObjectAnimator.ofFloat(expandIcon, View.ROTATION, -90, 0).setDuration(300).start();
        }


        void bind(int position) {
            ArrayList<CompetencyProgress> competencies;
            // Map keys are copied into a list so the position can index them in insertion order;
            // with keys A, B and C, position 1 shows B.
            textCategory.setText(new ArrayList<>(groups.keySet()).get(position));
            // The previous listener is removed first, so restoring the saved state without
            // animation does not report an expansion to the fragment.
            expandableLayout.setOnExpansionUpdateListener(null);
            if (expandedStates.get(position)) {
                expandableLayout.expand(false);
            } else
                expandableLayout.collapse(false);

            expandableLayout.setOnExpansionUpdateListener((fraction, state) -> {
                // report this group's position to the listener once the layout is fully expanded
                if (state == ExpandableLayout.State.EXPANDED) {
                    listener.onCompetencyClicked(null, getAdapterPosition());
                }
            });

            categoryHeader.setOnClickListener((v) -> onHeaderClicked(position, v));

            // The group's list is looked up by the category text just set, which is its map key,
            // and copied before it goes to the inner adapter.
            competencies = new ArrayList<>(groups.get(textCategory.getText().toString()));
            PerformanceCompetencyAdapter adapter = new PerformanceCompetencyAdapter(false, true, this);
            adapter.setItems(competencies);
            adapter.setCompact(!showDetails);
            // Every bind creates a new inner adapter and a two-column grid manager for the group.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            recyclerCompetency.setLayoutManager(layoutManager);
            recyclerCompetency.setAdapter(adapter);
        }

        @Override
        public void onItemSelected(CompetencyProgress item) {
            // A deselection rebuilds the list, keeping only entries whose id() differs from the
            // item's.
            if (item.selected) {
                selectedFeedbacks.add(item);
            } else {
                List<CompetencyProgress> feedbacks = new ArrayList<>();
                for (CompetencyProgress competency : selectedFeedbacks) {
                    if (competency.id() != item.id()) {
                        feedbacks.add(competency);
                    }
                }
                selectedFeedbacks = feedbacks;
            }
            // A non-null item is passed with position 0, so the fragment opens the comment dialog
            // rather than scrolling.
            listener.onCompetencyClicked(item, 0);
        }
    }
}
