/*
 * Shows a titled field that lists chosen Requester entries as non-clickable chips, each with a
 * name and a circular avatar loaded by Glide. The title and an optional vertical padding come from
 * XML attributes. setEmployees rebuilds the whole chip set on every call. An arrow image acts as
 * the edit control, which callers can hide or attach a listener to.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.wellazo.buddyperformance.R;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;


import app.feedback.Requester;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SurveySelectionChipView extends RelativeLayout {

	private AppCompatTextView titleText;
	private ConstraintLayout bodyLayout;
	private ChipGroup chipGroup;
	private AppCompatImageView arrowImage;

	public SurveySelectionChipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SurveySelectionChipView);
		try {
			String title = typedArray.getString(1);
			// -1 marks an unset padding; any value of zero or more replaces only the body's top
			// and bottom padding, while left and right padding are taken from this view's own
			// padding.
			int padding = typedArray.getDimensionPixelSize(0, -1);

			titleText.setText(title);

			if(padding >= 0)
				bodyLayout.setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);

		} finally {
			typedArray.recycle();
		}

	}

	private void initViews() {
		inflate(getContext(), R.layout.view_chip_select_employee, this);
		titleText = findViewById(R.id.text_title);
		chipGroup = findViewById(R.id.chip_group_selected_employee);
		bodyLayout = findViewById(R.id.layout_body);
		arrowImage = findViewById(R.id.image_arrow);
	}

	public void hideArrow() {
		arrowImage.setVisibility(View.GONE);
	}

	public void setEmployees(List<Requester> employees) {

		// Old chips are cleared first so repeated calls replace the list instead of appending;
		// with a null or empty list the group stays empty, and its visibility and the title colour
		// are not reset.
		chipGroup.removeAllViews();

		if(CollectionUtils.isNotEmpty(employees)) {
			chipGroup.setVisibility(View.VISIBLE);
			titleText.setTextColor(ColorUtils.getColor(R.color.text_blue));
			for(Requester i_employee : employees) {
				Chip chip = new Chip(getContext());
				chip.setText(i_employee.getFullName());
				chip.setCloseIconVisible(false);
				chip.setTextColor(ColorUtils.getColor(R.color.mortar));
				chip.setChipStrokeColorResource(R.color.text_blue);
				// Chip.setChipStrokeWidth takes a float in pixels, so this is 4 px regardless of
				// screen density.
				chip.setChipStrokeWidth(4);
				chip.setClickable(false);
				chip.setChipBackgroundColorResource(R.color.white);
				// Turns off the extra minimum touch-target padding so chips sit tightly in the
				// group.
				chip.setEnsureMinTouchTargetSize(false);
				// Employees without an image URL get the placeholder drawable; either source is
				// cropped to a circle and delivered to this chip asynchronously.
				Glide.with(getContext())
						.load(StringUtils.isEmpty(i_employee.getImageUrl())
								? R.drawable.ic_empty_colleague
								: i_employee.getImageUrl())
						.apply(RequestOptions.circleCropTransform())
						.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
							@Override
							public void onResourceReady(Drawable resource, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
								chip.setChipIcon(resource);
							}

							@Override
							public void onLoadCleared(Drawable placeholder) {
								chip.setChipIconResource(R.drawable.ic_empty_colleague);
							}
						});

				chipGroup.addView(chip);
			}
		}
	}

	public void setOnEditClickListener(OnClickListener onClickListener) {
		arrowImage.setOnClickListener(onClickListener);
	}
}
