package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.wellazo.buddyperformance.R;

/**
 * Loads images from their URLs into image views with Glide. A missing URL or a failed load shows
 * the placeholder.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(Context context, ImageView imageView, String url) {
        request(context, url).into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url);
    }

    /**
     * Profile photos are cut to a circle.
     */
    public static void loadProfile(Context context, ImageView imageView, String url) {
        // circleCrop is added to the shared request, so profile photos get the same placeholders
        // as other images.
        request(context, url).circleCrop().into(imageView);
    }

    private static RequestBuilder<Drawable> request(Context context, String url) {
        // Glide shows the placeholder while loading, the error image when loading fails, and the
        // fallback image when the URL is null.
        return Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .fallback(R.drawable.ic_image_placeholder);
    }
}
