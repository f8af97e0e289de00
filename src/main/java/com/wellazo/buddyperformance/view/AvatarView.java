/*
 * FrameLayout that inflates an avatar layout into itself and uses ImageLoader to load an image
 * from a URL into its image view.
 */
package com.wellazo.buddyperformance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.wellazo.buddyperformance.R;

import util.ImageLoader;

public class AvatarView extends FrameLayout {

    private AppCompatImageView imageAvatar;
    private AppCompatTextView textFirstLetters;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this as the parent attaches the layout's views directly under this
        // FrameLayout, so findViewById finds them right away.
        inflate(getContext(), R.layout.view_avatar, this);

        imageAvatar = findViewById(R.id.image_avatar);
        textFirstLetters = findViewById(R.id.text_name_first_letters);
    }

    public void setAvatar(String urlAvatar) {
        ImageLoader.load(getContext(), imageAvatar, urlAvatar);
    }

}
