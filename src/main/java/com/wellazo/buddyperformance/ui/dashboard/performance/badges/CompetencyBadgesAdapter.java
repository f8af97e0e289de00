/*
 * Shows a list of badge progress items as rows, each with the badge image and name, a level number
 * and cup image when progress exists, and full or faded styling by the flagged state. setItems and
 * clearItems change the data and notify the RecyclerView, which then calls onCreateViewHolder and
 * onBindViewHolder. A tap on a row's badge layout is passed to the BadgeClickListener given at
 * construction.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import contract.BadgeClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellazo.buddyperformance.R;

import java.util.ArrayList;

import app.feedback.BadgeProgress2;

public class CompetencyBadgesAdapter extends RecyclerView.Adapter<CompetencyBadgesAdapter.ViewHolder> {
    private ArrayList<BadgeProgress2> items;
    /**
     * Taken from the parent in onCreateViewHolder and used for the Glide loads in
     * onBindViewHolder, so it is set before any bind runs.
     */
    private Context context;
    private BadgeClickListener listener;

    public CompetencyBadgesAdapter(BadgeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competency_badge, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final BadgeProgress2 item = items.get(position);
        Glide.with(context).load(item.badgeInfo.imageUrl).into(holder.imageCompetencyBadge);
        holder.textCompetencyBadgeName.setText(item.badgeInfo.summary.name);

        // Without progress the level text and cup image are reset, because a recycled holder may
        // still show another item's values.
        if(item.progress != null){
            holder.textLevelValue.setText(String.valueOf(item.progress.index));
            Glide.with(context).load(item.progress.imageUrl).into(holder.imageCompetencyCup);
        }
        else{
            holder.textLevelValue.setText("");
            Glide.with(context).load("").into(holder.imageCompetencyCup);
        }
        // Flagged rows are fully opaque with the cup shown; others drop to 30% opacity with the
        // cup layout removed from the layout.
        if(item.flagged){
            holder.layoutCompetencyBadge.setAlpha(1.0f);
            holder.layoutImageCompetencyCup.setVisibility(View.VISIBLE);
        }
        else{
            holder.layoutCompetencyBadge.setAlpha(0.3f);
            holder.layoutImageCompetencyCup.setVisibility(View.GONE);
        }

        // The lambda captures this position's item, so a tap reports the item last bound to this
        // holder.
        holder.layoutCompetencyBadge.setOnClickListener(view -> onBadgeClick(item, view));
    }


    private void onBadgeClick(BadgeProgress2 itemBadge, View view) {
        listener.onCompetencyBadgeClicked(itemBadge);
    }

    public void setItems(ArrayList<BadgeProgress2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void clearItems(){
        if (items == null) {
            return;
        }
        // The size is read before clear(), since afterwards it would be zero and the removal
        // notice would cover no rows; for example 4 items give notifyItemRangeRemoved(0, 4).
        // clear() empties the same list object given to setItems, so the caller's list is emptied
        // too.
        int count = items.size();
        items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_competency_badge)
        RelativeLayout layoutCompetencyBadge;

        @BindView(R.id.image_competency_badge)
        AppCompatImageView imageCompetencyBadge;

        @BindView(R.id.text_competency_badge_name)
        AppCompatTextView textCompetencyBadgeName;

        @BindView(R.id.text_level_value)
        AppCompatTextView textLevelValue;

        @BindView(R.id.image_competency_cup)
        AppCompatImageView imageCompetencyCup;

        @BindView(R.id.layout_image_competency_cup)
        RelativeLayout layoutImageCompetencyCup;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
