/*
 * Draws one settings row from XML attributes: a label, a title and an optional trailing arrow. A
 * version text keeps its layout visibility until setVersion shows it. The label view is removed
 * when its attribute is empty, and the arrow defaults to visible.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.wellazo.buddyperformance.R;

import xf.StringUtils;

public class SettingsListView extends RelativeLayout {

    private AppCompatTextView labelText;
    private AppCompatTextView titleText;
    private AppCompatImageView arrowImage;
    private AppCompatTextView versionText;

    public SettingsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsListView);
        try {
            String label = typedArray.getString(1);
            String title = typedArray.getString(2);
            // Defaults to true, so rows that omit the attribute show the arrow.
            boolean arrowVisible = typedArray.getBoolean(0, true);

            labelText.setText(label);
            titleText.setText(title);

            // Hides the label view when StringUtils reports it empty; GONE also removes the space
            // it would take, so no blank line remains above the title.
            if (StringUtils.isEmpty(label)) {
                labelText.setVisibility(GONE);
            }

            if (arrowVisible) {
                arrowImage.setVisibility(VISIBLE);
            } else {
                arrowImage.setVisibility(GONE);
            }
        } finally {
            typedArray.recycle();
        }
    }

    private void initViews() {
        RelativeLayout.inflate(getContext(), R.layout.view_settings_list, this);
        labelText = findViewById(R.id.text_label);
        titleText = findViewById(R.id.text_title);
        arrowImage = findViewById(R.id.image_arrow);
        versionText = findViewById(R.id.text_version);
    }

    public void setVersion(String version){
        // Makes the version text visible before setting it; nothing in this view hides it again.
        versionText.setVisibility(VISIBLE);
        versionText.setText(version);
    }
}
