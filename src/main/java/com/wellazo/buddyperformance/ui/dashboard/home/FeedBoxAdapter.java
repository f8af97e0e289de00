/*
 * Feeds a RecyclerView with inbox items, one card per item, built from the item_feed_box layout.
 * setItems supplies the list, addItems grows it and clearItems empties it, and each sends the
 * matching RecyclerView change notice so only affected rows are redrawn. onBindViewHolder fills a
 * card from one item, picking delayed or active styling and, by the item's type, either a feedback
 * line or a survey line with the requester's photo. A tap on a card hands its item to the listener
 * given at construction.
 */
package com.wellazo.buddyperformance.ui.dashboard.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import java.util.ArrayList;

import app.feedback.InboxItem;

import xf.DateFormatter;
import util.FeedItemTypes;
import util.ImageLoader;

public class FeedBoxAdapter extends RecyclerView.Adapter<FeedBoxAdapter.ViewHolder> {

    private final Context context;
    private final OnFeedItemClickListener listener;
    /**
     * Null until setItems runs; it holds the caller's list itself, so addItems and clearItems
     * change that same list.
     */
    private ArrayList<InboxItem> items;

    public FeedBoxAdapter(final Context context, final OnFeedItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Appends after the current last row and announces only the new range; with 10 rows and 5 new
     * items this reports 5 rows inserted from position 10. It needs setItems to have run first,
     * since it reads items.size().
     */
    public void addItems(final ArrayList<InboxItem> newItems) {
        final int startPosition = items.size();
        items.addAll(newItems);

        notifyItemRangeInserted(startPosition, newItems.size());
    }

    public void clearItems() {
        if (items == null) {
            return;
        }
        // The size is read before clear so the removal notice covers every row that was shown,
        // e.g. 20 rows reported removed from position 0.
        final int itemCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final InboxItem item = items.get(position);

        ImageLoader.load(context, holder.avatarView, item.getRequestee().getImageUrl());

        holder.textEmployeeName.setText(item.getRequestee().getFullName());

        // Delayed items get the delayed circle and alert colour; every other item gets the active
        // circle and confirm colour.
        if (item.isResponseDelayed()) {
            holder.imageCircleState.setBackgroundResource(R.drawable.shape_feed_box_delayed_circle);
            holder.textStateDescription.setText(R.string.Home_Status_Delayed);
            holder.textStateDescription.setTextColor(ContextCompat.getColor(context, R.color.snack_bar_alert));
        } else {
            holder.imageCircleState.setBackgroundResource(R.drawable.shape_feed_box_active_circle);
            holder.textStateDescription.setText(R.string.Home_Status_Active);
            holder.textStateDescription.setTextColor(ContextCompat.getColor(context, R.color.snack_bar_confirm));
        }

        holder.textSubject.setText(item.getSubject());
        holder.textDate.setText(DateFormatter.formatDate(item.getCreateDate()));
        holder.textClock.setText(DateFormatter.formatClock(item.getCreateDate()));

        // The listener is set anew on every bind so a recycled card reports the item now bound to
        // it, not one it showed before.
        holder.root.setOnClickListener(view -> onItemClick(item, view));

        // Feedback requests hide the requester row and name the requester in the status line; both
        // survey types show that row with the requester's photo and name under a fixed status
        // text.
        switch (FeedItemTypes.getType(item.getInboxItemType())) {
            case FEEDBACK:
                holder.requesterLayout.setVisibility(View.GONE);
                holder.statusTextView.setText(
                        String.format(context.getString(R.string.Home_Status_X_WantsFeedback), item.getRequester().getFullName())
                );
                break;
            case GENERAL_SURVEY:
            case WORKER_SURVEY:
                holder.requesterLayout.setVisibility(View.VISIBLE);
                holder.statusTextView.setText(R.string.Home_Status_Evaluate);
                ImageLoader.load(context, holder.requesterImageView, item.getRequester().getImageUrl());
                holder.requesterStatusTextView.setText(
                        String.format(context.getString(R.string.Home_Status_Requested_Survey), item.getRequester().getFullName())
                );
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_box, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Replaces the whole list and redraws every row, unlike addItems, which reports only the
     * inserted range.
     */
    public void setItems(ArrayList<InboxItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero until a list has been set.
        return items != null ? items.size() : 0;
    }

    private void onItemClick(final InboxItem item, final View view) {
        listener.onClick(item);
    }

    /**
     * Receives the item of a tapped card; HomeFragment passes its onFeedItemClick method here.
     */
    interface OnFeedItemClickListener {
        void onClick(InboxItem item);
    }

    /**
     * Holds the views of one card; ButterKnife.bind in the constructor fills the annotated fields
     * from the inflated layout by their ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_employee)
        CardView root;

        @BindView(R.id.image_employee_photo)
        ImageView avatarView;

        @BindView(R.id.text_employee_name)
        AppCompatTextView textEmployeeName;

        @BindView(R.id.image_circle_state)
        AppCompatImageView imageCircleState;

        @BindView(R.id.text_subject)
        AppCompatTextView textSubject;

        @BindView(R.id.text_date)
        AppCompatTextView textDate;

        @BindView(R.id.text_clock)
        AppCompatTextView textClock;

        @BindView(R.id.text_state_description)
        AppCompatTextView textStateDescription;

        @BindView(R.id.statusTextView)
        AppCompatTextView statusTextView;

        @BindView(R.id.requesterImageView)
        ImageView requesterImageView;

        @BindView(R.id.requesterStatusTextView)
        TextView requesterStatusTextView;

        @BindView(R.id.requesterLayout)
        RelativeLayout requesterLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
