/*
 * Shows one competency level as a section of a sectioned recycler list: a header with the level's
 * index and one row per behavior description. The constructor turns the index into text and keeps
 * the behavior list; the adapter then asks for the row count, creates header and item holders from
 * the two layouts, and binds each one by position. Each holder binds its own text view with
 * ButterKnife in its constructor.
 */
package com.wellazo.buddyperformance.ui.dashboard.competency.competencydetail;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import app.feedback.Competency;
import app.feedback.CompetencyLevel;

public class BehaviorSection extends Section {

    private String levelText;
    private List<Competency> items;

    public BehaviorSection(CompetencyLevel levelSummary) {
        super(io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters.builder().headerResourceId(R.layout.item_competency_detail_header).itemResourceId(R.layout.item_competency_detail).build());
        // The index is turned into text once, up front, so an index of 3 shows as "3" in the
        // header.
        this.levelText = String.valueOf(levelSummary.getIndex());
        this.items = levelSummary.getBehaviors();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder h = (HeaderViewHolder) holder;
        h.textLevelValue.setText(levelText);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder h = (ItemViewHolder) holder;

        // position counts from the first item of this section, not of the whole list, so it
        // indexes the behavior list directly.
        Competency item = items.get(position);
        h.textCompetencyDetail.setText(item.getDescription());
    }

    @Override
    public int getContentItemsTotal() {
        // A null behavior list gives zero rows, so the section has no item rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_competency_detail)
        AppCompatTextView textCompetencyDetail;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_level_value)
        AppCompatTextView textLevelValue;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
