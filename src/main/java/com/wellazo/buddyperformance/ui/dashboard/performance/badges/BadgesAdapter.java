/*
 * Shows regular badges in a RecyclerView grid, one item_badge cell per BadgeProgress2. The
 * fragment hands over the list with setBadges and empties it with clearBadges. onBindViewHolder
 * loads the image, sets name and count, dims unflagged badges and forwards taps to the
 * BadgeClickListener given to the constructor.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import contract.BadgeClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellazo.buddyperformance.R;

import java.util.ArrayList;

import app.feedback.BadgeProgress2;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.ViewHolder> {

    /**
     * Receives every tap on a cell's layout, together with the badge that was bound to that cell.
     */
    private BadgeClickListener listener;
    /**
     * Set from the parent in onCreateViewHolder, which runs before any bind, and used by Glide in
     * onBindViewHolder.
     */
    private Context context;
    private ArrayList<BadgeProgress2> badges;

    public BadgesAdapter(BadgeClickListener listener) {
        this.listener = listener;
    }

    private void onBadgeClicked(BadgeProgress2 badge, View view) {
        listener.onBadgeSelected(badge);
    }

    /**
     * Works on the list the adapter holds, so the caller's list is emptied too. The size is read
     * before clear so the removal covers every old row; for example, 6 badges gives
     * notifyItemRangeRemoved(0, 6). With no list yet, nothing happens.
     */
    public void clearBadges() {
        if (badges == null) {
            return;
        }

        int size = badges.size();
        badges.clear();

        notifyItemRangeRemoved(0, size);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_badge, parent, false);

        context = parent.getContext();

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BadgeProgress2 badgeSummary = badges.get(position);

        Glide.with(context)
                .load(badgeSummary.badgeInfo.imageUrl)
                .into(holder.imageBadge);

        holder.textBadgeName.setText(badgeSummary.badgeInfo.summary.name);
        // A count of 3 shows as x3; below, the label is hidden for counts of 0 or less.
        holder.textBadgeCount.setText("x" + String.valueOf(badgeSummary.count));

        if (badgeSummary.flagged) {
            holder.layoutBadge.setAlpha(1f);
        } else {
            holder.layoutBadge.setAlpha(0.3f);
        }

        if (badgeSummary.count > 0) {
            holder.textBadgeCount.setVisibility(View.VISIBLE);
        } else {
            holder.textBadgeCount.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled cell reports the badge it now shows, not the one it
        // showed before.
        holder.layoutBadge.setOnClickListener(view -> onBadgeClicked(badgeSummary, view));
    }

    public void setBadges(ArrayList<BadgeProgress2> badges) {
        // Keeps the given list itself rather than a copy, then redraws every cell.
        this.badges = badges;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero until setBadges is first called.
        return badges != null ? badges.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_badge)
        RelativeLayout layoutBadge;
        @BindView(R.id.image_badge)
        AppCompatImageView imageBadge;
        @BindView(R.id.text_badge_name)
        AppCompatTextView textBadgeName;
        @BindView(R.id.text_badge_count)
        AppCompatTextView textBadgeCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
