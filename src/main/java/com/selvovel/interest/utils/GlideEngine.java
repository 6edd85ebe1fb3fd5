/*
 * Gives the PictureSelector library Glide-backed image loading through one shared instance. A
 * plain load serves simple images, and a bitmap load that reports loading state serves previews.
 * Folder covers and the grid get fixed-size, center-cropped thumbnails. Each call starts its own
 * Glide request tied to the given context.
 */
package com.selvovel.interest.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine over Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created lazily by createGlideEngine and then returned to every caller.
     */
    private static GlideEngine instance;

    private GlideEngine() {}

    public static GlideEngine createGlideEngine() {
        // Checked again inside the lock, so two threads that both pass the first test still create
        // only one instance.
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) instance = new GlideEngine();
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview of one picture: the bitmap goes into the image view, with the loading indicator
     * shown until it arrives. The long-image view is not used.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // A CustomTarget is used instead of into(imageView) so the callback hears when loading
        // starts, finishes or fails; the bitmap is then set by hand.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                imageView.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The indicator is hidden on failure too, or it would keep showing; the image view
                // is left as it was.
                if (callback != null) callback.onHideLoading();
            }

            // Left empty: the image view is not cleared here.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decoded at 180 by 180 pixels instead of full size, then cropped to fill.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Like folder covers but 200 by 200, and without asBitmap, so animated images keep their
        // animation.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
