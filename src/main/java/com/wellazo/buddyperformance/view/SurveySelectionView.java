/*
 * Shows a titled field with a single value text and an edit arrow, filled first from XML
 * attributes and later through setValue. An empty title attribute hides the title view. An
 * optional vertical padding is applied to the body.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellazo.buddyperformance.R;


import xf.StringUtils;

public class SurveySelectionView extends RelativeLayout {

	private AppCompatTextView titleText;
	private AppCompatTextView valueText;
	private ConstraintLayout bodyLayout;
	private AppCompatImageView arrowImage;

	public SurveySelectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SurveySelectionView);
		try {
			String title = typedArray.getString(2);
			String value = typedArray.getString(1);
			int padding = typedArray.getDimensionPixelSize(0, -1);

			titleText.setText(title);
			valueText.setText(value);

			// With no title, only the value line remains visible.
			if(StringUtils.isEmpty(title)) {
				titleText.setVisibility(View.GONE);
				valueText.setText(value);
			}

			// -1 marks an unset padding; zero or more sets the body's top and bottom, keeping this
			// view's left and right padding.
			if(padding >= 0)
				bodyLayout.setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);

		} finally {
			typedArray.recycle();
		}

	}

	private void initViews() {
		inflate(getContext(), R.layout.view_select_employee, this);
		titleText = findViewById(R.id.text_title);
		valueText = findViewById(R.id.text_value);
		bodyLayout = findViewById(R.id.layout_body);
		arrowImage = findViewById(R.id.image_arrow);
	}

	public void hideArrow() {
		arrowImage.setVisibility(View.GONE);
	}

	public void setValue(String value) {
		// An empty value hides only the value text, and the title keeps its current visibility; a
		// non-empty value shows both, which brings back a title hidden because the XML title was
		// empty.
		if(StringUtils.isEmpty(value)) {
			valueText.setVisibility(View.GONE);
		} else {
			valueText.setText(value);
			titleText.setVisibility(VISIBLE);
			valueText.setVisibility(VISIBLE);
		}
	}

	public void setOnEditClickListener(OnClickListener onClickListener) {
		arrowImage.setOnClickListener(onClickListener);
	}
}
