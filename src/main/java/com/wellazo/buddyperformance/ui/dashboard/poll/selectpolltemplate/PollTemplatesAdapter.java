/*
 * Lists PerformanceReview templates in a RecyclerView, one row per item. Each row shows the item's
 * title and a rounded image loaded from its image path. setItems installs the list, appendItems
 * adds a later page and clearItems empties it, each followed by the matching change notice. A tap
 * on a row's image calls the PollView's openCreatePoll with that row's item.
 */
package com.wellazo.buddyperformance.ui.dashboard.poll.selectpolltemplate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wellazo.buddyperformance.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

import poll.PollView;

import app.feedback.PerformanceReview;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.bumptech.glide.request.RequestOptions;

public class PollTemplatesAdapter extends RecyclerView.Adapter<PollTemplatesAdapter.ViewHolder> {

    /**
     * Starts null. setItems stores the given list itself, so later appends and clears change the
     * caller's list as well.
     */
    private ArrayList<PerformanceReview> items;
    private Context context;
    private PollView clickListener;

    public PollTemplatesAdapter(Context context, PollView clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    private void onTemplateClick(PerformanceReview template, View view) {
        clickListener.openCreatePoll(template);
    }

    /**
     * Must follow setItems. With 10 rows, appending 10 more notifies an insertion of 10 rows at
     * index 10.
     */
    public void appendItems(ArrayList<PerformanceReview> feedback) {
        int start = this.items.size();
        this.items.addAll(feedback);
        notifyItemRangeInserted(start, feedback.size());
    }

    /**
     * Returns early while no list is set, which is the case for a newly built adapter.
     */
    public void clearItems() {
        if (this.items == null) {
            return;
        }

        int count = this.items.size();
        this.items.clear();
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public PollTemplatesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_temp, parent, false);

        return new PollTemplatesAdapter.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PollTemplatesAdapter.ViewHolder holder, int position) {
        PerformanceReview the_item= items.get(position);
        holder.templateItem.setText(the_item.title());

        // The listener is reset on every bind, so a recycled holder opens the template now at this
        // position.
        holder.templateImage.setOnClickListener(view -> onTemplateClick(the_item, view));
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(8.0F)));

        Glide.with(context)
                .load(the_item.imagePath())
                .apply(requestOptions)
                .into(holder.templateImage);

    }

    public void setItems(ArrayList<PerformanceReview> feedback) {
        this.items = feedback;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero while no list is set, so the RecyclerView can lay out before the first page
        // arrives.
        return this.items != null ? this.items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.templateItem)
        TextView templateItem;
        @BindView(R.id.templateImage)
        ImageView templateImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
