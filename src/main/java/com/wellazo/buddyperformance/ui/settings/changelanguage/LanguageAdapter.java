/*
 * Supplies one checkable row per Language constant, in Language.values() order, and tracks which
 * row is checked. The constructor sets the starting selection, and each tap moves it. The holder
 * repaints the old row and the new row, then tells the LanguageListener. Tapping the row that is
 * already checked does nothing.
 */
package com.wellazo.buddyperformance.ui.settings.changelanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wellazo.buddyperformance.R;

import app.locale.Language;

import callback.LanguageListener;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private Language[] languages = Language.values();
    private LanguageListener listener;
    /**
     * Row index of the checked language. A value of -1 leaves every row unchecked.
     */
    private int selectedPosition;

    public LanguageAdapter(LanguageListener listener, int selectedPosition) {
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Language language = languages[position];
        holder.textContent.setText(language.value);
        // Each rebind recomputes the check mark, so a recycled row never keeps a stale mark.
        holder.textContent.setChecked(position == selectedPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checked_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return languages.length;
    }

    /**
     * An inner class, so click handling can update the adapter's selectedPosition and read its
     * languages and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_content)
        AppCompatCheckedTextView textContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            textContent.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            // Example: with row 0 checked, tapping row 2 rebinds rows 0 and 2, checks row 2 and
            // passes languages[2] to the listener.
            if (selectedPosition != getAdapterPosition()) {
                LanguageAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                LanguageAdapter.this.notifyItemChanged(selectedPosition);
                listener.onLanguageSelected(languages[selectedPosition]);
            }
        }
    }
}
