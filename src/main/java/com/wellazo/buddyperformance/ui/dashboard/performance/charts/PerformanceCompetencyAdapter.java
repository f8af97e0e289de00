/*
 * Shows a list of competency progress items, each row with the competency name, its level, an
 * animated level bar with its percent and an animated goal bar with its completion percent.
 * setItems and setCompact store state and call notifyDataSetChanged, and onBindViewHolder reads
 * both fields and the constructor flags on every bind. Both bars ignore touches, so they only
 * display values. When showFeedback is set, a row tap passes the item to the
 * CompetencySelectionListener.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import java.util.ArrayList;

import competency.CompetencySelectionListener;

import app.feedback.CompetencyProgress;

public class PerformanceCompetencyAdapter extends RecyclerView.Adapter<PerformanceCompetencyAdapter.ViewHolder> {

    private ArrayList<CompetencyProgress> items;
    /**
     * When true, the level and goal sections of every row are hidden; it starts false until
     * setCompact changes it.
     */
    private boolean compact = false;
    /**
     * halfWidth sizes each row to half the parent's width; showFeedback shows the feedback icon
     * and enables row taps.
     */
    private boolean halfWidth;
    private boolean showFeedback;
    /**
     * May be null, as in ChartsFragment, where showFeedback is false so onFeedbackClick is never
     * reached.
     */
    private CompetencySelectionListener listener;

    public PerformanceCompetencyAdapter(boolean halfWidth, boolean showFeedback, CompetencySelectionListener listener) {
        this.halfWidth = halfWidth;
        this.showFeedback = showFeedback;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_competency, parent, false);
        // Uses the parent's last measured size: a parent 1080 pixels wide and 300 high gives rows
        // 540 by 300, so two rows fit side by side.
        if (halfWidth) {
            int height = parent.getMeasuredHeight();
            int width = parent.getMeasuredWidth() / 2;
            view.setLayoutParams(new RecyclerView.LayoutParams(width, height));            
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CompetencyProgress item = items.get(position);
        holder.textCompetency.setText(item.competency().name());
        holder.textLevelValue.setText(String.valueOf(item.level().getIndex()));
        
        // Both casts truncate, so a value above min of 2.7 becomes 2 and a range of 4.0 becomes 4,
        // which then serve as the bar's progress and max.
        int valueAboveMin = (int) item.valueAboveMin();
        int levelRange = (int) item.levelRange();
        // The touch listener returns true, so the seek bar never receives drags and the user
        // cannot change the value.
        holder.seekCompetency.setOnTouchListener(PerformanceCompetencyAdapter::consumeTouch);

        // With one target value the animator runs from the bar's current progress to valueAboveMin
        // over 1000 ms; on a recycled holder that start is the previous item's value.
        ObjectAnimator animation = ObjectAnimator.ofInt(holder.seekCompetency, "progress", valueAboveMin);
        animation.setDuration(1000);
        animation.start();

        holder.seekCompetency.setMax(levelRange);
        
        // Zero progress shows the viewSeekZero marker, and any other value hides it again, which
        // resets recycled holders.
        if (valueAboveMin == 0) {
            holder.viewSeekZero.setVisibility(View.VISIBLE);
        } else {
            holder.viewSeekZero.setVisibility(View.GONE);
        }
        
        // The percent sign comes first, so 75 is shown as "%75", matching the weighted score text
        // in ChartsFragment.
        holder.textPercentLevel.setText("%" + String.valueOf(item.progressPercent()));

        // The goal bar shows the achieved goal: its actual value is the progress, its expected value
        // the max, and its completion the percent text.
        int valueGoalCompetency = (int) item.achievedGoal().getActualValue();
        int goalMax = (int) item.achievedGoal().getExpectedValue();
        holder.seekGoalCompetency.setOnTouchListener(PerformanceCompetencyAdapter::consumeGoalTouch);

        animation = ObjectAnimator.ofInt(holder.seekGoalCompetency, "progress", valueGoalCompetency);
        animation.setDuration(1000);
        animation.start();
        
        holder.seekGoalCompetency.setMax(goalMax);

        // Same zero rule as the level bar, applied to the goal's actual value after truncation, so
        // 0.4 also counts as zero.
        if (valueGoalCompetency == 0) {
            holder.viewSeekGoalZero.setVisibility(View.VISIBLE);
        } else {
            holder.viewSeekGoalZero.setVisibility(View.GONE);
        }

        holder.textGoalPercent.setText("%" + String.valueOf(item.achievedGoal().getCompletionPercent()));

        if (showFeedback) {
            holder.imageGiveFeedback.setVisibility(View.VISIBLE);
            holder.viewItemCompetency.setOnClickListener(view -> onFeedbackClick(item, view));
        } else {
            holder.imageGiveFeedback.setVisibility(View.GONE);
            // Without feedback the row has no click listener at all.
            holder.viewItemCompetency.setOnClickListener(null);
        }

        // Compact hides these sections; otherwise they are set back to visible, so a recycled
        // holder follows the current mode.
        if (compact) {
            holder.layoutLevel.setVisibility(View.GONE);
            holder.layoutLevelProgress.setVisibility(View.GONE);
            holder.layoutGoal.setVisibility(View.GONE);
            holder.layoutGoalProgress.setVisibility(View.GONE);
        } else {
            holder.layoutLevel.setVisibility(View.VISIBLE);
            holder.layoutLevelProgress.setVisibility(View.VISIBLE);
            holder.layoutGoal.setVisibility(View.VISIBLE);
            holder.layoutGoalProgress.setVisibility(View.VISIBLE);
        }
    }

    private void onFeedbackClick(CompetencyProgress item, View view) {
        listener.onItemSelected(item);
    }

    public void setItems(ArrayList<CompetencyProgress> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Changing the mode rebinds all rows, so rows already shown pick up the new visibility.
     */
    public void setCompact(boolean compact) {
        this.compact = compact;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * @return {@code true}, since this a Touch Interceptor
     */
    private static boolean consumeTouch(View view, MotionEvent event) {
        // Returning true marks each touch as handled, which keeps it from reaching the seek bar.
        return true;
    }

    /**
     * @return {@code true}, since this a Goal Touch Interceptor
     */
    private static boolean consumeGoalTouch(View view, MotionEvent event) {
        return true;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_competency)
        CardView cardCompetency;
        @BindView(R.id.text_competency)
        AppCompatTextView textCompetency;
        @BindView(R.id.text_level_value)
        AppCompatTextView textLevelValue;
        @BindView(R.id.seek_competency)
        AppCompatSeekBar seekCompetency;
        @BindView(R.id.view_seek_zero)
        View viewSeekZero;
        @BindView(R.id.text_level_percent)
        AppCompatTextView textPercentLevel;
        @BindView(R.id.seek_goal_competency)
        AppCompatSeekBar seekGoalCompetency;
        @BindView(R.id.view_seek_goal_zero)
        View viewSeekGoalZero;
        @BindView(R.id.text_goal_percent)
        AppCompatTextView textGoalPercent;
        @BindView(R.id.image_give_feedback)
        AppCompatImageView imageGiveFeedback;
        @BindView(R.id.view_item_competency)
        View viewItemCompetency;
        @BindView(R.id.text_level_title)
        View textLevelTitle;
        @BindView(R.id.layout_level)
        RelativeLayout layoutLevel;
        @BindView(R.id.layout_level_progress)
        RelativeLayout layoutLevelProgress;
        @BindView(R.id.layout_goal)
        RelativeLayout layoutGoal;
        @BindView(R.id.layout_goal_progress)
        RelativeLayout layoutGoalProgress;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
