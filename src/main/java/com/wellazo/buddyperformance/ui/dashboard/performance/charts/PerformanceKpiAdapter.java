/*
 * Shows KPI items as rows, each with a circular progress ring and a name plus either an icon or a
 * percentage text, chosen by the item type. setItems replaces the list and redraws every row; in
 * grid mode each row is sized to a third of the parent's width and its full height, so three fit
 * side by side.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.charts;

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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.wellazo.buddyperformance.R;

import app.feedback.KpiItem;

import java.util.ArrayList;

public class PerformanceKpiAdapter extends RecyclerView.Adapter<PerformanceKpiAdapter.ViewHolder> {

    private ArrayList<KpiItem> items;
    private Context context;
    private boolean gridMode;

    public PerformanceKpiAdapter(boolean gridMode) {
        this.gridMode = gridMode;
    }

    @Override
    public PerformanceKpiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kpi, parent, false);
        // Kept so onBindViewHolder can resolve colours; it is set when a holder is created, which
        // comes before that holder is bound.
        context = parent.getContext();

        if (gridMode) {
            int itemHeight = parent.getMeasuredHeight();
            // Uses the parent's measured size at creation time, e.g. a parent 900 pixels wide and
            // 300 high gives rows of 300 by 300; an unmeasured parent gives 0 for both.
            int itemWidth = parent.getMeasuredWidth() / 3;

            view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        }

        return new ViewHolder(view);
    }

    public void setItems(ArrayList<KpiItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(PerformanceKpiAdapter.ViewHolder holder, int position) {
        // Both optional views are hidden first because holders are reused; the type branches below
        // re-show only the one they need.
        holder.imgKpiDoneUndone.setVisibility(View.GONE);
        holder.textKpiPercentage.setVisibility(View.GONE);

        KpiItem item = items.get(position);

        // Type 1 shows the icon: results "0" and "1" both fill the ring to 100 and differ only in
        // colour and icon, while any other result leaves the ring and icon as the reused holder
        // last had them.
        if (item.getType() == 1) {
            holder.imgKpiDoneUndone.setVisibility(View.VISIBLE);

            if (item.getResult().equals("0")) {
                holder.progressCircle.setProgressWithAnimation(100f);
                holder.progressCircle.setProgressMax(100f);

                int color = ContextCompat.getColor(context, R.color.golden_yellow);
                holder.progressCircle.setProgressBarColor(color);

                holder.imgKpiDoneUndone.setImageResource(R.drawable.ic_pass);
            } else if (item.getResult().equals("1")) {
                holder.progressCircle.setProgressWithAnimation(100f);
                holder.progressCircle.setProgressMax(100f);

                int color = ContextCompat.getColor(context, R.color.cornflower_blue);
                holder.progressCircle.setProgressBarColor(color);

                holder.imgKpiDoneUndone.setImageResource(R.drawable.ic_progress_success);
            }

        } else if (item.getType() == 2) {
            holder.textKpiPercentage.setVisibility(View.VISIBLE);
            holder.textKpiPercentage.setText("%" + item.getPercentage());

            // Type 2 draws the ring from getProgress against a maximum of 100, while the label
            // shows getPercentage after a percent sign, e.g. "%75".
            holder.progressCircle.setProgressWithAnimation(item.getProgress());
            holder.progressCircle.setProgressMax(100f);

            int color = ContextCompat.getColor(context, R.color.cornflower_blue);

            holder.progressCircle.setProgressBarColor(color);
        }

        // Types other than 1 and 2 get only the name, with both optional views hidden.
        holder.textKpiName.setText(item.getName());
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_circle)
        CircularProgressBar progressCircle;

        @BindView(R.id.text_kpi_percentage)
        AppCompatTextView textKpiPercentage;

        @BindView(R.id.img_kpi_done_undone)
        AppCompatImageView imgKpiDoneUndone;

        @BindView(R.id.text_kpi_name)
        AppCompatTextView textKpiName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
