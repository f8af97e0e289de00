/*
 * Builds a card that inflates its own layout into itself, shows a title and an empty-content
 * message read from XML attributes, and hosts a horizontally scrolling RecyclerView whose adapter
 * type is fixed by the type parameter. Callers switch the empty message, a progress overlay and a
 * weighted score on and off. They also register a click listener together with the position this
 * card should report. A tap on the inner card view passes that stored position to the listener, so
 * setListener has to run before the card can be tapped.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bf.OnChamberCardClickListener;

import com.wellazo.buddyperformance.R;

public class PerformanceChamberCardView<T extends RecyclerView.Adapter> extends RelativeLayout {

    private CardView cardContent;
    private AppCompatTextView titleText;
    private AppCompatTextView weightedScoreText;
    private RecyclerView contentRecycler;
    private AppCompatTextView emptyContentText;
    private View cardView;
    private RelativeLayout progressLayout;
    private OnChamberCardClickListener listener;
    /**
     * Index reported back on click; package-private and stays 0 until setListener assigns it.
     */
    int position;

    public PerformanceChamberCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views are inflated before the attributes are read because the text setters below need
        // titleText and emptyContentText to be non-null.
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PerformanceChamberCardView);
        try {
            // Indices are positions in the R.styleable.PerformanceChamberCardView array; getString
            // returns null for an attribute not set in XML, leaving the text empty.
            String cardTitle = typedArray.getString(1);
            String emptyContentMessage = typedArray.getString(0);
            titleText.setText(cardTitle);
            emptyContentText.setText(emptyContentMessage);
        } finally {
            typedArray.recycle();
        }
    }

    private void initViews() {
        View view = RelativeLayout.inflate(getContext(), R.layout.view_performance_chamber_card, this);
        cardContent = view.findViewById(R.id.card_content);
        titleText = view.findViewById(R.id.text_title);
        weightedScoreText = view.findViewById(R.id.text_weighted_score);
        contentRecycler = view.findViewById(R.id.recycler_content);
        emptyContentText = view.findViewById(R.id.text_empty_content);
        cardView = view.findViewById(R.id.view_card);
        progressLayout = view.findViewById(R.id.layout_card_progress);
        // The click is bound to the inner view_card child rather than to this layout, so only taps
        // on that child reach the listener.
        cardView.setOnClickListener(this::onCardClicked);
    }

    private void onCardClicked(View view) {
        listener.onChamberCardClicked(position);
    }

    public void hideWeightedScore() {
        weightedScoreText.setVisibility(GONE);
    }

    public void setListener(OnChamberCardClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    public void setContentAdapter(T adapter) {
        // A new horizontal, non-reversed manager is created on each call, replacing any earlier
        // manager along with the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        contentRecycler.setLayoutManager(layoutManager);
        contentRecycler.setAdapter(adapter);
    }

    public void setEmptyContentVisible(boolean visible) {
        if (visible)
            emptyContentText.setVisibility(VISIBLE);
        else emptyContentText.setVisibility(GONE);
    }

    public void setProgressVisible(boolean visible) {
        if (visible)
            progressLayout.setVisibility(VISIBLE);
        else progressLayout.setVisibility(GONE);
    }

    public void setWeightedScore(String weightedScore) {
        // Shows the score text again, undoing hideWeightedScore.
        weightedScoreText.setVisibility(VISIBLE);
        weightedScoreText.setText(weightedScore);
    }
}
