/*
 * Lists competency categories as collapsible rows, each holding a nested AllCompetencyAdapter list
 * of that category's skills converted to Competency objects. Row order follows the key order of
 * the LinkedHashMap passed to setCategories. expandedStates keeps one open-or-closed flag per
 * position, so a recycled row is restored to its state without animation. Clicking a header flips
 * that flag and rotates the arrow icon, and whenever a row reaches the expanded state the listener
 * is given the row's adapter position.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.feedback.Competency;
import app.feedback.Skill;

import callback.CompetencyItemListener;

public class GroupedCompetencyAdapter extends RecyclerView.Adapter<GroupedCompetencyAdapter.ViewHolder> {

    private LinkedHashMap<String, List<Skill>> categories;
    /**
     * Indexed by row position, parallel to the category keys; bindCategory reads it and
     * onHeaderClicked reads and writes it by that index.
     */
    private List<Boolean> expandedStates = new ArrayList<>();
    /**
     * Called with a null competency and the row position whenever a row reaches the expanded
     * state.
     */
    private CompetencyItemListener listener;

    public GroupedCompetencyAdapter(CompetencyItemListener listener) {
        this.listener = listener;
    }

    @Override
    public GroupedCompetencyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_competency, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupedCompetencyAdapter.ViewHolder viewHolder, int i) {
        viewHolder.bindCategory(i);
    }

    void setCategories(LinkedHashMap<String, List<Skill>> categories) {
        this.categories = categories;
        // Each category starts expanded; on a first call with three keys, expandedStates becomes
        // [true, true, true].
        for (int i = 0; i < this.categories.keySet().size(); i++) {
            expandedStates.add(i, true);
        }
        // Rebinds every row, so each row reapplies its stored state.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There are no rows until setCategories is called.
        return categories == null ? 0 : categories.keySet().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.expandableLayout)
        ExpandableLayout expandableLayout;
        @BindView(R.id.categoryHeader)
        RelativeLayout categoryHeader;
        @BindView(R.id.text_category_name)
        AppCompatTextView textCategory;
        @BindView(R.id.competency_recycler)
        RecyclerView competencyRecycler;
        @BindView(R.id.expandIcon)
        ImageView expandIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindCategory(final int position) {
            // The key at this position is found by copying the key set into a list in the map's
            // insertion order; for example, keys A, B and C give position 1 the name B.
            textCategory.setText(new ArrayList<>(categories.keySet()).get(position));

            // The old listener is removed first so that restoring the state below does not fire
            // the listener set by a previous bind.
            expandableLayout.setOnExpansionUpdateListener(null);
            if (expandedStates.get(position)) {
                // expand(false) and collapse(false) jump straight to the state without animating.
                expandableLayout.expand(false);
            } else {
                expandableLayout.collapse(false);
            }

            expandableLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
                @Override
                public void onExpansionUpdate(float expansionFraction, int state) {
                    if (state == ExpandableLayout.State.EXPANDED) {
                        // getAdapterPosition is read when the event fires rather than when the row
                        // is bound, so it reflects the row's current place; the fragment scrolls
                        // to it.
                        listener.onItemSelected(null, ViewHolder.this.getAdapterPosition());
                    }
                }
            });

            categoryHeader.setOnClickListener(view -> {
                onHeaderClicked(position, view);
            });

            List<Competency> boxCompetencyList = new ArrayList<>();
            // The skills are fetched by the text just placed in the header, which is the map key
            // itself.
            ArrayList<Skill> competencies = (ArrayList<Skill>) categories.get(textCategory.getText().toString());
            // A null value skips building the nested list.
            if (competencies != null) {
                for (Skill skill : competencies) {
                    boxCompetencyList.add(
                            Competency.builder()
                                    .id(skill.id())
                                    .name(skill.name())
                                    .description(skill.description())
                                    .categoryId(skill.categoryId())
                                    .categoryName(skill.categoryName())
                                    .build());
                }
                // A new nested adapter is created on every bind, with each skill's id, name,
                // description and category fields copied into a Competency.
                competencyRecycler.setAdapter(new AllCompetencyAdapter(boxCompetencyList));
            }
        }

        private void onHeaderClicked(int position, View view) {
            expandableLayout.toggle();
            // The flag is flipped right after toggle so that it matches the layout's new target
            // state.
            expandedStates.set(position, !expandedStates.get(position));

            // The arrow turns to -90 degrees when collapsing and back to 0 when expanding, over
            // 300 ms, always starting from a fixed angle rather than from its current one.
            if (!expandedStates.get(position)) {
                ObjectAnimator.ofFloat(expandIcon, View.ROTATION, 0f, -90f).setDuration(300).start();
            } else {
                ObjectAnimator.ofFloat(expandIcon, View.ROTATION, -90f, 0f).setDuration(300).start();
            }
        }
    }
}
