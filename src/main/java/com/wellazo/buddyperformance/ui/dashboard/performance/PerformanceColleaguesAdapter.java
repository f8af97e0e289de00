/*
 * Shows colleagues as rows with a photo and full name, and reports a tapped row's colleague to the
 * listener. The list stays absent until setItems is called, so the list shows no rows before then.
 * Both the photo and the name come from each item's requester.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.view.AvatarView;

import java.util.ArrayList;

import app.feedback.EmployeeDetail;

import colleagues.ColleaguesItemListener;

public class PerformanceColleaguesAdapter extends RecyclerView.Adapter<PerformanceColleaguesAdapter.ViewHolder> {

    /**
     * Held by reference from setItems; a null list counts as zero rows.
     */
    private ArrayList<EmployeeDetail> items;
    /**
     * Receives every row tap; in this package, that listener is PerformanceChamberFragment.
     */
    private ColleaguesItemListener listener;

    public PerformanceColleaguesAdapter(ColleaguesItemListener listener) {
        this.listener = listener;
    }

    private void onColleagueClicked(EmployeeDetail colleague, View v) {
        listener.onColleagueSelected(colleague);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colleagues, parent, false);

        return new PerformanceColleaguesAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EmployeeDetail employeeDetail = items.get(position);

        // Assumes each item's requester is non-null.
        holder.avatarView.setAvatar(employeeDetail.getRequester().getImageUrl());
        holder.textColleaguesName.setText(employeeDetail.getRequester().getFullName());

        // A new listener is set on every bind, so a reused holder always reports the colleague at
        // its current position, not at an earlier one.
        holder.viewColleagues.setOnClickListener(v -> onColleagueClicked(employeeDetail, v));
    }

    public void setItems(ArrayList<EmployeeDetail> items) {
        this.items = items;
        // Rebinds every row, which also replaces each row's click listener.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_colleagues_photo)
        AvatarView avatarView;
        @BindView(R.id.text_colleagues_name)
        AppCompatTextView textColleaguesName;
        @BindView(R.id.view_colleagues)
        View viewColleagues;
        @BindView(R.id.view_colleague_selected)
        View viewColleagueSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
