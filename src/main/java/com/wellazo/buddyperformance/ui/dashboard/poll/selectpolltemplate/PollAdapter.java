/*
 * Feeds a RecyclerView with PerformanceReview rows. Each row shows a title, an end-date line, the
 * target employee's name and photo, and a rounded template image. setItems installs the list,
 * appendItems grows it and clearItems empties it, and each sends the matching change notice.
 * Binding reads the row's item by position, and tapping the template image passes that item to the
 * PollView's openCreatePoll.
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

import xf.DateFormatter;
import util.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {

    /**
     * Null until setItems runs. It holds the caller's list itself, not a copy, so clearItems also
     * empties that list.
     */
    private ArrayList<PerformanceReview> items;
    private Context context;
    private PollView clickListener;

    public PollAdapter(Context context, PollView clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }


    private void onTemplateClick(PerformanceReview template, View view) {
        clickListener.openCreatePoll(template);
    }

    /**
     * Needs setItems to have run first, since items starts null. Example: with 10 rows, appending
     * 4 notifies an insertion of 4 rows starting at index 10.
     */
    public void appendItems(ArrayList<PerformanceReview> feedback) {
        int start = this.items.size();
        this.items.addAll(feedback);
        notifyItemRangeInserted(start, feedback.size());
    }

    /**
     * Does nothing before setItems. Otherwise it announces removal of every prior row, for example
     * rows 0 through 9 when there were 10.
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
    public PollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_poll, parent, false);

        return new PollAdapter.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(PollAdapter.ViewHolder holder, int position) {
        PerformanceReview the_item= items.get(position);

        holder.templateItem.setText(the_item.title());

        String dataFormat="%s: %s";
        // With a label L from the string resource and a formatted end date D, the row reads "L:
        // D".
        String the_string=String.format(dataFormat,context.getResources().getString(R.string.Survey_End_Date), DateFormatter.format(the_item.endDate()));
        holder.textEndDate.setText(the_string);

        holder.textTargetEmployeeName.setText(the_item.targetEmployee().getFullName());
        // Only the image is clickable. The lambda captures this row's item, so a recycled holder
        // gets a fresh listener on each bind.
        holder.templateImage.setOnClickListener(view -> onTemplateClick(the_item, view));
        ImageLoader.loadProfile(context,holder.imgTargetEmployee, the_item.targetEmployee().getImageUrl());

        // The corner radius is 8 dp converted to pixels for the device density.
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
        return this.items != null ? this.items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.templateItem)
        TextView templateItem;
        @BindView(R.id.templateImage)
        ImageView templateImage;
        @BindView(R.id.text_end_date)
        TextView textEndDate;
        @BindView(R.id.text_name)
        TextView textTargetEmployeeName;
        @BindView(R.id.profile_photo)
        ImageView imgTargetEmployee;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
