/*
 * Builds a toolbar that inflates its own layout and configures it from XML attributes: a title,
 * optional left and right icons, optional right text and a search icon flag. Left and right areas
 * become visible only when an icon resource is given in XML or a setter is called. Only
 * setRightLayoutVisible can hide the right area again, and nothing hides the left one. A profile
 * tab with avatar, name and title is filled and shown or hidden through setters. The caller
 * supplies click listeners for the left area, the right area and the avatar.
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

public class SimpleProfileToolbar extends Toolbar {

    private RelativeLayout leftLayout;
    private LinearLayout rightLayout;
    private AppCompatImageView leftImage;
    private AppCompatImageView rightImage;
    private AppCompatTextView titleText;
    private AppCompatTextView rightText;
    private RelativeLayout profileTab;
    private AvatarView profilePhoto;
    private AppCompatTextView personNameText;
    private AppCompatTextView personTitleText;
    private AppCompatImageView searchImage;

    public SimpleProfileToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();


        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleProfileToolbar);

        try {

            String title = typedArray.getString(4);
            String rightTextStr = typedArray.getString(3);
            // -1 is the default so an unset icon attribute can be told apart from a real resource
            // id; only a supplied id makes the matching area visible.
            int leftIconResId = typedArray.getResourceId(1, -1);
            int rightIconResId = typedArray.getResourceId(2, -1);
            // Defaults to false, so the search icon keeps its layout visibility unless the
            // attribute is true.
            boolean rightIconVisible = typedArray.getBoolean(0, false);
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

            if(rightIconVisible)
                searchImage.setVisibility(VISIBLE);

            // Right text is only set when the attribute is present; the right layout's visibility
            // is left to the icon check above or to setRightText.
            if (rightTextStr != null) {
                rightText.setText(rightTextStr);
            }
        } finally {
            typedArray.recycle();
        }

    }

    private void initViews() {
        ViewGroup view = (ViewGroup) ViewGroup.inflate(getContext(), R.layout.view_toolbar_simple_profile, this);
        leftLayout = view.findViewById(R.id.layout_left);
        rightLayout = view.findViewById(R.id.layout_right);
        leftImage = view.findViewById(R.id.image_toolbar_left);
        rightImage = view.findViewById(R.id.image_toolbar_right);
        titleText = view.findViewById(R.id.text_title);
        rightText = view.findViewById(R.id.text_toolbar_right);
        profileTab = view.findViewById(R.id.layout_profile_tab);
        profilePhoto = view.findViewById(R.id.image_profile_photo);
        personNameText = view.findViewById(R.id.text_person_name);
        personTitleText = view.findViewById(R.id.text_person_title);
        searchImage = view.findViewById(R.id.image_search);
        searchImage.setOnClickListener(SimpleProfileToolbar::onSearchClicked);
    }

    private static void onSearchClicked(View view) {
    }

    public void hideProfileTab(){
        profileTab.setVisibility(GONE);
    }

    /**
     * Unlike the icon and text setters, this can also hide the right area after it was shown.
     */
    public void setRightLayoutVisible(boolean visible){
        if(visible)
            rightLayout.setVisibility(VISIBLE);
        else
            rightLayout.setVisibility(GONE);
    }

    public void showProfileTab(){
        profileTab.setVisibility(VISIBLE);
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener){
        leftLayout.setOnClickListener(onClickListener);
    }

    public void setPersonName(String name){
        personNameText.setText(name);
    }

    public void setPersonTitle(String title){
        personTitleText.setText(title);
    }

    public void setProfilePhoto(String url){
        // Loading of the URL is delegated to AvatarView.setAvatar.
        profilePhoto.setAvatar(url);
    }

    public void setProfilePhotoClickEvent(OnClickListener onClickListener){
        profilePhoto.setOnClickListener(onClickListener);
    }

    public void setToolbarTitle(int titleResId) {
        titleText.setText(titleResId);
    }

    /**
     * Both setRightIcon and setRightText force rightLayout visible, so calling either one reveals
     * the whole right area.
     */
    public void setRightIcon(int resId){
        rightLayout.setVisibility(VISIBLE);
        rightImage.setImageResource(resId);
    }

    public void setRightText(String text){
        rightLayout.setVisibility(VISIBLE);
        rightText.setText(text);
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener){
        // The listener attaches to the whole right layout rather than to rightImage.
        rightLayout.setOnClickListener(onClickListener);
    }
}
