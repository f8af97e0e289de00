/*
 * Lists competencies grouped by category, one row per category with a collapsible two-column grid
 * of its competencies under a header. setCategories supplies the groups in map order and marks
 * each expanded; every bind builds a fresh inner PerformanceCompetencyAdapter with the row holder
 * as its selection listener. Selections go into one list shared by all rows, and both expansions
 * and selections are reported to the CompetencyActionListener given at construction.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts.competencydetail;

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

import chart.CompetencyActionListener;

import competency.CompetencySelectionListener;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.performance.charts.PerformanceCompetencyAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.feedback.CompetencyProgress;

public class GroupedPerformanceCompetencyAdapter extends RecyclerView.Adapter<GroupedPerformanceCompetencyAdapter.ViewHolder> {

  /**
   * Key order gives row order, since a row finds its category by copying the key set into a list
   * and indexing it.
   */
  private LinkedHashMap<String, List<CompetencyProgress>> categories;
  /**
   * Expanded flag per row position, read at bind and flipped by the header click, so a row's state
   * survives holder reuse.
   */
  private List<Boolean> expandedStates = new ArrayList<>();
  private boolean showRatings = false;
  CompetencyActionListener listener;
  List<CompetencyProgress> selectedItems;
  boolean readOnly;

  public GroupedPerformanceCompetencyAdapter(boolean readOnly, CompetencyActionListener listener) {
    this.listener = listener;
    selectedItems = new ArrayList<>();
    this.readOnly = readOnly;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_performance_competency, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bindCategory(position);
  }

  public void setCategories(LinkedHashMap<String, List<CompetencyProgress>> categories) {
    this.categories = categories;
    // Inserts true at index i for each key, so with three categories the first three flags become
    // expanded.
    for (int i = 0; i < this.categories.keySet().size(); i++) {
      expandedStates.add(i, true);
    }
    notifyDataSetChanged();
  }

  public void setShowRatings(boolean showRatings) {
    this.showRatings = showRatings;
    notifyDataSetChanged();
  }

  public class ViewHolder extends RecyclerView.ViewHolder implements CompetencySelectionListener {

    @BindView(R.id.categoryHeader)
    RelativeLayout categoryHeader;

    @BindView(R.id.expandableLayout)
    ExpandableLayout expandableLayout;

    @BindView(R.id.text_category_name)
    AppCompatTextView textCategory;

    @BindView(R.id.expandIcon)
    ImageView expandIcon;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bindCategory(int position) {
      /*
          Set Category Name
       */
      textCategory.setText((new ArrayList<>(categories.keySet())).get(position));

      /*
          Expand/Collapse Setup
       */
      expandableLayout.setOnExpansionUpdateListener(null);
      // With the listener cleared just above, restoring the stored state without animation reports
      // nothing, even when a reused holder switches rows.
      if(expandedStates.get(position)){
        expandableLayout.expand(false);
      }else {
        expandableLayout.collapse(false);
      }

      // When a row finishes expanding, a null competency plus the holder's current adapter
      // position tells the listener which row to scroll to.
      expandableLayout.setOnExpansionUpdateListener((expansionFraction, state) -> {
        if (state == ExpandableLayout.State.EXPANDED) {
          listener.onCompetencyAction(null, getAdapterPosition());
        }
      });

      categoryHeader.setOnClickListener(view -> {
        expandableLayout.toggle();
        // Flips the flag at the position captured at bind time, then rotates the icon over 300 ms
        // between 0 and -90 degrees to match.
        expandedStates.set(position, !expandedStates.get(position));
        if(!expandedStates.get(position)){
          ObjectAnimator.ofFloat(expandIcon, View.ROTATION, 0f, -90f)
              .setDuration(300)
              .start();
        }else{
          ObjectAnimator.ofFloat(expandIcon, View.ROTATION, -90f, 0f)
              .setDuration(300)
              .start();
        }
      });

      /*
          Set RecyclerView
       */
      ArrayList<CompetencyProgress> competencies = new ArrayList<>(categories.get(textCategory.getText().toString()));

      // The competencies were fetched by the category text just set, so the key must equal the
      // displayed text; showRatings becomes the inner adapter's compact flag and readOnly is
      // passed through.
      PerformanceCompetencyAdapter adapter = new PerformanceCompetencyAdapter(false, readOnly, this);
      adapter.setCompact(showRatings);
      GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);

      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(adapter);

      adapter.setItems(competencies);

    }

    @Override
    public void onItemSelected(CompetencyProgress competency) {
      // A selected item is appended; a deselected one is dropped by rebuilding the list without
      // every entry sharing its id.
      if(competency.selected){
        selectedItems.add(competency);
      }else {
        List<CompetencyProgress> tempList = new ArrayList<>();
        for(CompetencyProgress temp: selectedItems){
          if(temp.id() != competency.id()){
            tempList.add(temp);
          }
        }
        selectedItems = tempList;
      }
      // Every selection change is forwarded with index 0, unlike expansion, which passes null and
      // a row position.
      listener.onCompetencyAction(competency, 0);
    }
  }

  @Override
  public int getItemCount() {
    if (categories == null) {
      return 0;
    }
    return categories.keySet().size();
  }
}
