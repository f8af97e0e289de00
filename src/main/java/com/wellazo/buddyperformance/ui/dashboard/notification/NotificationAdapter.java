/*
 * Shows feedback messages as notification cards in a RecyclerView and passes card taps to a
 * NotificationClickListener. The fragment gives the adapter its first page through setItems and
 * later pages through addItems. onBindViewHolder fills one card from one Message and sets its
 * click handler, which calls onItemClick. The items field stays null until setItems is called, so
 * addItems cannot run before that, while clearItems and getItemCount handle the null.
 */
package com.wellazo.buddyperformance.ui.dashboard.notification;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;
import com.wellazo.buddyperformance.view.NotificationTimeTextView;

import java.util.ArrayList;

import app.feedback.Message;

import xe.NotificationClickListener;

import xf.DateFormatter;
import xf.StringUtils;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final NotificationClickListener listener;
    private ArrayList<Message> items;
    private Context context;

    public NotificationAdapter(Context context, NotificationClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Switches the card to the read colours right away, the same ones the read branch of
     * onBindViewHolder uses. The Message itself is not changed here.
     */
    private void onItemClick(ViewHolder holder, Message message, View view) {
        holder.cardNotification.setCardBackgroundColor(Color.WHITE);
        holder.notificationTimeTextView.setTextColor(ContextCompat.getColor(context, R.color.status_bar_color));
        listener.onNotificationClick(message);
    }

    /**
     * Notifies only the appended range. For example, 10 existing items plus 10 new ones notifies
     * positions 10 to 19. items must already be set, or size() throws NullPointerException.
     */
    public void addItems(ArrayList<Message> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * clear() empties the same list object that was passed to setItems, so the caller's list is
     * emptied too. Later addItems calls append to that list.
     */
    public void clearItems() {
        if (items == null)
            return;
        int size = items.size();
        items.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Message message = items.get(position);
        // The avatar is set from the URL first. If StringUtils reports the URL as empty, it is set
        // again with null, so a recycled holder does not keep an image for this row.
        holder.avatarView.setAvatar(message.getData().getAps().getAlert().getImageUrl());
        holder.avatarView.setVisibility(View.VISIBLE);
        if (StringUtils.isEmpty(message.getData().getAps().getAlert().getImageUrl())) {
            holder.avatarView.setAvatar(null);
        }
        holder.textNotification.setText(message.getText());
        // Parses the creation string with the pattern yyyyMMddHHmmss, then takes the result's
        // millisecond value as the reference time for the time view.
        holder.notificationTimeTextView.setReferenceTime(DateFormatter.toCalendar(message.getCreationDateTime(), "yyyyMMddHHmmss").getTime().getTime());
        // The click handler is replaced on every bind because holders are recycled. The lambda
        // captures this row's holder and message.
        holder.cardNotification.setOnClickListener(view -> NotificationAdapter.this.onItemClick(holder, message, view));
        // Both branches set both the card colour and the text colour, so a recycled holder never
        // keeps the previous row's read state.
        if (message.isRead()) {
            holder.cardNotification.setCardBackgroundColor(Color.WHITE);
            holder.notificationTimeTextView.setTextColor(ContextCompat.getColor(context, R.color.status_bar_color));
        } else {
            holder.cardNotification.setCardBackgroundColor(ContextCompat.getColor(context, R.color.lavender));
            holder.notificationTimeTextView.setTextColor(ContextCompat.getColor(context, R.color.cornflower_blue));
        }

        // Types "3" and "4" show the arrow, and every other type hides it. These are two of the
        // types the fragment's click handling acts on.
        if (message.getData().getNotification().getType().equals("3")) {
            holder.imageArrow.setVisibility(View.VISIBLE);
        } else if (message.getData().getNotification().getType().equals("4")) {
            holder.imageArrow.setVisibility(View.VISIBLE);
        } else {
            holder.imageArrow.setVisibility(View.GONE);
        }

    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent lets the
        // layout's own layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the caller's list by reference and redraws every row. The fragment uses this for page
     * 1.
     */
    public void setItems(ArrayList<Message> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_notification)
        CardView cardNotification;

        @BindView(R.id.image_notification)
        AvatarView avatarView;

        @BindView(R.id.text_notification)
        AppCompatTextView textNotification;

        @BindView(R.id.time_text)
        NotificationTimeTextView notificationTimeTextView;

        @BindView(R.id.image_arrow)
        AppCompatImageView imageArrow;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
