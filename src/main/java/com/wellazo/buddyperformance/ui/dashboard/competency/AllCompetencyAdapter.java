/*
 * Displays a flat list of competencies, one card per item showing its name, and opens the
 * competency detail screen when a card is tapped. Each row's views are bound through ButterKnife
 * in the ViewHolder constructor. onBindViewHolder sets the text and a fresh click listener on
 * every bind, so a recycled row always opens the item it currently shows.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;
import com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail.CompetencyDetailActivity;

import java.util.List;

import app.feedback.Competency;

public class AllCompetencyAdapter extends RecyclerView.Adapter<AllCompetencyAdapter.ViewHolder> {

    private List<Competency> items;

    public AllCompetencyAdapter(List<Competency> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_all_competency, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Competency item = items.get(i);
        viewHolder.textCompetency.setText(item.getName());

        viewHolder.cardCompetency.setOnClickListener(view -> {
            openCompetencyDetail(viewHolder, item, view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing; the list is set only in the
        // constructor.
        return items != null ? items.size() : 0;
    }

    private static void openCompetencyDetail(ViewHolder holder, Competency item, View view) {
        // The detail intent is built from the competency alone, with the two other arguments
        // passed as null. The holder's item view supplies the context for both building and
        // starting it.
        Intent intent = CompetencyDetailActivity.createIntent(holder.itemView.getContext(), null, null, item);
        holder.itemView.getContext().startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_competency)
        CardView cardCompetency;
        @BindView(R.id.text_competency)
        AppCompatTextView textCompetency;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
