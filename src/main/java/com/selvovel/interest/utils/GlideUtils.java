package com.selvovel.interest.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide. The path is handed to Glide as given (URL, file, Uri, resource id).
 * Int arguments named placeholder are drawable ids shown while loading and on error; 0 means
 * none. Radii are in dp.
 */
public class GlideUtils {

    private GlideUtils() {}

    public static void loadPic(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadPic(Context context, String path, ImageView imageView, int placeholder) {
        // The drawable given as placeholder also serves as the error image.
        Glide.with(context).load(path).apply(placeholder(new RequestOptions(), placeholder)).into(imageView);
    }

    public static void loadCircularPic(Context context, Object path, ImageView imageView) {
        // 0 means no placeholder and no error drawable.
        loadCircularPic(context, path, imageView, 0);
    }

    public static void loadCircularPic(Context context, Object path, ImageView imageView, int placeholder) {
        Glide.with(context).load(path)
                .apply(placeholder(RequestOptions.circleCropTransform(), placeholder))
                .into(imageView);
    }

    /**
     * Center-cropped with all four corners rounded by radius dp.
     */
    public static void loadRoundedPic(Context context, Object path, ImageView imageView, int placeholder, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture and
        // stay visible.
        Glide.with(context).load(path)
                .apply(placeholder(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(dp(radius))), placeholder))
                .into(imageView);
    }

    /**
     * Center-cropped with each corner rounded on its own: left-top, right-top, left-bottom,
     * right-bottom, in dp.
     */
    public static void loadRoundedPic(Context context, Object path, ImageView imageView, int placeholder, int error,
                                      int leftTop, int rightTop, int leftBottom, int rightBottom) {
        // Glide takes the corners clockwise from top-left, so bottom-right comes before
        // bottom-left.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(),
                new GranularRoundedCorners(dp(leftTop), dp(rightTop), dp(rightBottom), dp(leftBottom)));
        // Here, unlike the helper below, placeholder and error are set separately; 0 skips each.
        if (placeholder != 0) options = options.placeholder(placeholder);
        if (error != 0) options = options.error(error);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    /**
     * Only the two top corners rounded, e.g. a card cover above its text.
     */
    public static void loadRoundedLTAndRTPic(Context context, Object path, ImageView imageView, int placeholder, int error,
                                             int leftTop, int rightTop) {
        // The bottom corners are passed as 0, so they stay square.
        loadRoundedPic(context, path, imageView, placeholder, error, leftTop, rightTop, 0, 0);
    }

    private static RequestOptions placeholder(RequestOptions options, int placeholder) {
        // For 0 the options are returned unchanged.
        return placeholder == 0 ? options : options.placeholder(placeholder).error(placeholder);
    }

    private static int dp(int dp) {
        // +0.5 rounds to the nearest pixel, e.g. 8 dp at density 3.0 gives 24 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
