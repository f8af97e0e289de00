/*
 * Builds a plain toolbar that inflates its own layout and reads a title, optional left and right
 * icons, right text and a divider flag from XML attributes. Icons and text can also be set later
 * through setters that make the matching side visible. Callers attach click listeners to the left
 * and right areas. Icon resources use -1 as the marker for not given, so only declared icons
 * reveal their areas.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.wellazo.buddyperformance.R;

public class SimpleToolbar extends Toolbar {

    private RelativeLayout leftLayout;
    private LinearLayout rightLayout;
    private AppCompatImageView leftImage;
    private AppCompatImageView rightImage;
    private AppCompatTextView titleText;
    private AppCompatTextView rightText;
    private View divider;

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleToolbar);

        try {

            String title = typedArray.getString(4);
            String rightTextStr = typedArray.getString(3);
            // getResourceId returns -1 when the attribute is absent, which the checks below treat
            // as no icon.
            int leftIconResId = typedArray.getResourceId(1, -1);
            int rightIconResId = typedArray.getResourceId(2, -1);
            boolean dividerVisible = typedArray.getBoolean(0, false);
            titleText.setText(title);

            if (leftIconResId != -1) {
                leftLayout.setVisibility(VISIBLE);
                leftImage.setImageResource(leftIconResId);
            }

            if (rightIconResId != -1)
            {
                rightLayout.setVisibility(VISIBLE);
                rightImage.setImageResource(rightIconResId);
            }

            if(dividerVisible)
                divider.setVisibility(GONE);

            if (rightTextStr != null) {
                rightText.setText(rightTextStr);
            }
        } finally {
            typedArray.recycle();
        }

    }

    private void initViews() {
        ViewGroup view = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.view_toolbar_simple, this);
        leftLayout = view.findViewById(R.id.layout_left);
        rightLayout = view.findViewById(R.id.layout_right);
        leftImage = view.findViewById(R.id.image_toolbar_left);
        rightImage = view.findViewById(R.id.image_toolbar_right);
        titleText = view.findViewById(R.id.text_title);
        divider = view.findViewById(R.id.view_divider);
        rightText = view.findViewById(R.id.text_toolbar_right);
    }

    /**
     * The parameter shadows the field, so the field must be reached through this.
     */
    public void setTitleText(String titleText) {
        this.titleText.setText(titleText);
    }

    /**
     * Shows the right area and sets its image, the same effect as a right icon given in XML.
     */
    public void setLayoutRight(int id){
        rightLayout.setVisibility(VISIBLE);
        rightImage.setImageResource(id);
    }

    /**
     * Changes only the right image's alpha, not the right layout's clickability, so a dimmed icon
     * still fires the right listener.
     */
    public void setRightIconAlpha(float alpha){
        rightImage.setAlpha(alpha);
    }

    public void setLayoutLeft(int id){
        leftLayout.setVisibility(VISIBLE);
        leftImage.setImageResource(id);
    }

    public void setRightText(String text){
        rightLayout.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    /**
     * The listener goes on the whole left layout rather than on leftImage.
     */
    public void setLeftIconOnClickListener(OnClickListener onClickListener){
        leftLayout.setOnClickListener(onClickListener);
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener){
        rightLayout.setOnClickListener(onClickListener);
    }


}
