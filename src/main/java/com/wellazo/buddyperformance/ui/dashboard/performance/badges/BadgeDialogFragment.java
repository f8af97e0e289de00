/*
 * Shows one badge in a dialog. newInstance packs a BadgeProgress2 into the arguments, and
 * onViewCreated reads it back. populateViews then fills the image, name and description, and dims
 * the image and hides the won label unless the badge is flagged. View fields are bound in
 * onCreateView and released in onDestroyView, and the close button dismisses the dialog.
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

public class BadgeDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.layout_image)
    RelativeLayout layoutImage;
    @BindView(R.id.image_badge)
    AppCompatImageView badgeImage;
    @BindView(R.id.text_badge_name)
    AppCompatTextView badgeName;
    @BindView(R.id.text_badge_won)
    AppCompatTextView badgeWon;
    @BindView(R.id.text_badge_description)
    AppCompatTextView badgeDescription;

    private Unbinder binding;
    private BadgeProgress2 badgeSummary;

    /**
     * Needs badgeSummary from readArguments and the views bound in onCreateView. An unflagged
     * badge gets its image at 0.3 opacity with no won label; a flagged one gets full opacity with
     * the label shown.
     */
    private void populateViews() {
        Glide.with(getActivity())
                .load(badgeSummary.badgeInfo.imageUrl)
                .into(badgeImage);

        badgeName.setText(badgeSummary.badgeInfo.summary.name);
        badgeDescription.setText(badgeSummary.badgeInfo.summary.description);

        if (badgeSummary.flagged) {
            layoutImage.setAlpha(1f);
            badgeWon.setVisibility(View.VISIBLE);
        } else {
            layoutImage.setAlpha(0.3f);
            badgeWon.setVisibility(View.GONE);
        }
    }

    public static BadgeDialogFragment newInstance(BadgeProgress2 badgeSummary) {
        Bundle args = new Bundle();
        // The key must match the one readArguments reads back.
        args.putParcelable("arg_employee_badge_summary", badgeSummary);

        BadgeDialogFragment fragment = new BadgeDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    private void readArguments() {
        Bundle args = getArguments();

        this.badgeSummary = args.getParcelable("arg_employee_badge_summary");
    }

    @OnClick(R.id.button_close)
    public void buttonCloseClicked() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_badge, container, false);

        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        binding = ButterKnife.bind(this, view);

        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the view fields are cleared while the fragment still owns the view;
        // binding is set only if onCreateView ran.
        binding.unbind();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments must be read first, because populateViews dereferences badgeSummary.
        readArguments();
        populateViews();
    }
}
