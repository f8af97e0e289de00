/*
 * Shows competency progress items as cards, each with a name, a level index, a seek bar animated
 * to the value above the level minimum, and a percentage. setItems and setReadOnly replace state
 * from outside, and each triggers a full rebind. Tapping a card flips the item's own selected
 * flag, restyles the card (full opacity with a check icon, or half opacity with a plus icon) and
 * reports the item to the listener. In read-only mode the level views are hidden, leaving the name
 * and selection state visible.
 */
package com.wellazo.buddyperformance.ui.feedback;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import app.feedback.CompetencyProgress;

import java.util.ArrayList;

import listeners.CompetencyListener;

public class CompetencyAdapter extends RecyclerView.Adapter<CompetencyAdapter.ViewHolder> {

  /**
   * Null until setItems; getItemCount treats null as empty. The list is held as given, and
   * selection flags are written into its elements.
   */
  private ArrayList<CompetencyProgress> items;
  private boolean readOnly = false;
  /**
   * Called on every toggle without a null check, so it must be non-null whenever a card can be
   * tapped.
   */
  private CompetencyListener listener;

  public CompetencyAdapter(
      CompetencyListener listener) {

    this.listener = listener;
  }

  // The seek bar only displays progress, so every touch on it is swallowed.
  private static boolean consumeTouch(View v, MotionEvent event) {
    return true;
  }

  public void setItems(ArrayList<CompetencyProgress> items) {

    this.items = items;
    notifyDataSetChanged();
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
    notifyDataSetChanged();
  }

  @Override public int getItemCount() {

    return items != null ? items.size() : 0;
  }

  /**
   * Flips the flag on the item itself, so a later rebind shows the same state; the styling here
   * mirrors onBindViewHolder and both must stay in step.
   */
  private void onCompetencyClicked(CompetencyProgress item, ViewHolder holder, View view) {
    item.selected = !item.selected;
    if (item.selected) {
      holder.imageSelected.setImageResource(R.drawable.ic_competency_checked);
      holder.cardCompetency.setAlpha(1);
    } else {
      holder.cardCompetency.setAlpha(.5f);
      holder.imageSelected.setImageResource(R.drawable.ic_competency_plus);
    }
    listener.onCompetencyToggled(item);
  }

  @NonNull @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_chip_competency, parent, false);
    return new ViewHolder(v);
  }

  @Override public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    CompetencyProgress item = items.get(position);

    holder.textCompetency.setText(item.competency().name());

    holder.textLevelValue.setText(String.valueOf(item.level().getIndex()));

    // Both values are cast to int because the seek bar takes int progress and max.
    int levelSeek = (int) item.valueAboveMin();
    int levelRange = (int) item.levelRange();
    holder.seekCompetency.setOnTouchListener(CompetencyAdapter::consumeTouch);
    // With a single target value the animator starts from the bar's current progress and runs over
    // 1000 ms; its frames run after setMax below has been applied.
    ObjectAnimator.ofInt(holder.seekCompetency, "progress", levelSeek).setDuration(1000).start();
    holder.seekCompetency.setMax(levelRange);
    // The zero marker shows only when the value above the minimum is exactly 0.
    if (levelSeek == 0) {
      holder.viewSeekZero.setVisibility(View.VISIBLE);
    } else {
      holder.viewSeekZero.setVisibility(View.GONE);
    }

    // The sign goes before the number, so a percent of 40 shows as "%40".
    holder.textPercentLevel.setText("%" + item.progressPercent());

    // The click handler captures this item and holder; each rebind of the holder replaces it.
    holder.viewItemCompetency.setOnClickListener(view -> onCompetencyClicked(item, holder, view));

    // Selection styling is set on every bind because recycled holders keep the previous item's
    // look.
    if (item.selected) {
      holder.imageSelected.setImageResource(R.drawable.ic_competency_checked);
      holder.cardCompetency.setAlpha(1);
    } else {
      holder.imageSelected.setImageResource(R.drawable.ic_competency_plus);
      holder.cardCompetency.setAlpha(.5f);
    }

    // Read-only mode hides the level views; otherwise they are shown again, so a holder recycled
    // after readOnly is switched off is visible.
    if (readOnly) {
      // In the other branch viewSeekZero keeps the visibility chosen from levelSeek above.
      holder.viewSeekZero.setVisibility(View.GONE);
      holder.layoutLevel.setVisibility(View.GONE);
      holder.textPercentLevel.setVisibility(View.GONE);
      holder.seekCompetency.setVisibility(View.GONE);
    } else {
      holder.layoutLevel.setVisibility(View.VISIBLE);
      holder.textPercentLevel.setVisibility(View.VISIBLE);
      holder.seekCompetency.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Its fields are filled by ButterKnife.bind from the item_chip_competency layout.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.card_competency) CardView cardCompetency;
    @BindView(R.id.text_competency) AppCompatTextView textCompetency;
    @BindView(R.id.text_level_value) AppCompatTextView textLevelValue;
    @BindView(R.id.seek_competency) AppCompatSeekBar seekCompetency;
    @BindView(R.id.view_seek_zero) View viewSeekZero;
    @BindView(R.id.text_level_percent) AppCompatTextView textPercentLevel;
    @BindView(R.id.image_selected) AppCompatImageView imageSelected;
    @BindView(R.id.view_item_competency) View viewItemCompetency;
    @BindView(R.id.layout_level) RelativeLayout layoutLevel;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
