// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter's Section
// (SectionedRecyclerViewAdapter 3.x, not served by the registries here), written from
// BehaviorSection's overrides.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One block of rows in a {@link SectionedRecyclerViewAdapter}: an optional header row, then
 * {@link #getContentItemsTotal()} item rows.
 */
public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /** A header without data to bind keeps its layout as inflated. */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    /**
     * Library also counts footer and state rows; hidden sections count zero there.
     */
    final int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }
}
