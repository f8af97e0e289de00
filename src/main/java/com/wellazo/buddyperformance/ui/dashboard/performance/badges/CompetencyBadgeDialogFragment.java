/*
 * Shows one competency badge in a dialog. newInstance stores the BadgeProgress2 in the arguments,
 * and onViewCreated reads it back. populateViews fills the badge image, name and description, plus
 * the level number and cup image when progress is present. An earned badge shows at full opacity
 * with its cup; an unearned one is dimmed to 0.3 with the cup layout hidden.
 */
package com.wellazo.buddyperformance.ui.dashboard.performance.badges;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.wellazo.buddyperformance.R;

import app.feedback.BadgeProgress2;

public class CompetencyBadgeDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.layout_image_competency)
    RelativeLayout layoutImageCompetency;
    @BindView(R.id.layout_image_competency_cup)
    RelativeLayout layoutImageCompetencyCup;
    @BindView(R.id.image_competency_badge)
    AppCompatImageView badgeImage;
    @BindView(R.id.image_competency_cup)
    AppCompatImageView badgeImageCup;
    @BindView(R.id.text_competency_badge_name)
    AppCompatTextView badgeName;
    @BindView(R.id.text_level_value)
    AppCompatTextView badgeLevelValue;
    @BindView(R.id.text_competency_badge_description)
    AppCompatTextView badgeDescription;

    private Unbinder binding;
    private BadgeProgress2 badgeSummary;

    /**
     * Runs after readArguments, so badgeSummary is set. progress may be null for a badge built
     * from the catalogue alone, and both branches below set the level text and cup image so
     * neither keeps stale content.
     */
    private void populateViews() {
        Glide.with(getActivity())
                .load(badgeSummary.badgeInfo.imageUrl)
                .into(badgeImage);

        badgeName.setText(badgeSummary.badgeInfo.summary.name);

        if (badgeSummary.progress != null) {
            // A progress with index 2 makes the level text read 2.
            badgeLevelValue.setText(String.valueOf(badgeSummary.progress.index));

            Glide.with(getActivity())
                    .load(badgeSummary.progress.imageUrl)
                    .into(badgeImageCup);
        } else {
            badgeLevelValue.setText("");

            Glide.with(getActivity())
                    .load("")
                    .into(badgeImageCup);
        }

        badgeDescription.setText(badgeSummary.badgeInfo.summary.description);

        if (badgeSummary.flagged) {
            layoutImageCompetency.setAlpha(1f);
            layoutImageCompetencyCup.setVisibility(View.VISIBLE);
        } else {
            layoutImageCompetency.setAlpha(0.3f);
            layoutImageCompetencyCup.setVisibility(View.GONE);
        }
    }

    public static CompetencyBadgeDialogFragment newInstance(BadgeProgress2 badgeSummary) {
        Bundle args = new Bundle();
        // Same key as BadgeDialogFragment; readArguments below must read it back under this exact
        // key.
        args.putParcelable("arg_employee_badge_summary", badgeSummary);

        CompetencyBadgeDialogFragment fragment = new CompetencyBadgeDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();

        badgeSummary = args.getParcelable("arg_employee_badge_summary");
    }

    @OnClick(R.id.button_close)
    public void buttonCloseClicked() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold every id that the binding class looks up, or binding throws.
        View view = inflater.inflate(R.layout.dialog_fragment_competency_badge, container, false);

        binding = ButterKnife.bind(this, view);

        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clears the view fields and the close listener; binding is set only if onCreateView ran
        // first.
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be read before populateViews uses badgeSummary.
        readArguments();
        populateViews();
    }
}
