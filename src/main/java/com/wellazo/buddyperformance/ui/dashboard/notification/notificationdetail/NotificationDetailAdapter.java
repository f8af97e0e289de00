/*
 * Turns a list of feedback details into rows that each show a competency name, an optional note
 * and a like or pass badge. The list is absent until setItems supplies it, so the list shows no
 * rows before then. Each bind sets every view state it touches, because RecyclerView reuses
 * holders for other positions.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification.notificationdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import java.util.ArrayList;

import app.feedback.FeedbackDetail;

import xf.StringUtils;

public class NotificationDetailAdapter extends RecyclerView.Adapter<NotificationDetailAdapter.ViewHolder> {

    /**
     * Stays null until setItems is called; getItemCount treats null as an empty list.
     */
    private ArrayList<FeedbackDetail> items;
    /**
     * Needed only to resolve the badge background drawables during binding.
     */
    private Context context;

    public NotificationDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_detail, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NotificationDetailAdapter.ViewHolder holder, int position) {
        FeedbackDetail feedbackDetail = items.get(position);

        // Assumes the request, its competency and the competency's inner object are all non-null
        // for every item.
        holder.textCompetency.setText(feedbackDetail.getRequest().getCompetency().competency().getName());

        // Both branches set visibility, so a reused holder that hid an empty note shows the next
        // non-empty one again.
        if (StringUtils.isEmpty(feedbackDetail.getNote())) {
            holder.textNote.setVisibility(View.GONE);
        } else {
            holder.textNote.setVisibility(View.VISIBLE);
            holder.textNote.setText(feedbackDetail.getNote());
        }

        // A rating of 10 gets the like background and white like icon; a rating of 20 gets the
        // orange pass background and white pass icon.
        if (feedbackDetail.getRating() == 10) {
            holder.imageGivenFeedback.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_give_feedback_like));
            holder.imageGivenFeedback.setImageResource(R.drawable.ic_like_white);
        } else if (feedbackDetail.getRating() == 20) {
            holder.imageGivenFeedback.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_give_feedback_pass_orange));
            holder.imageGivenFeedback.setImageResource(R.drawable.ic_pass_white);
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Keeps the caller's list by reference and redraws every row, with no per-item change
     * animations.
     */
    public void setItems(ArrayList<FeedbackDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_competency)
        AppCompatTextView textCompetency;
        @BindView(R.id.text_note)
        AppCompatTextView textNote;
        @BindView(R.id.image_given_feedback)
        AppCompatImageView imageGivenFeedback;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
