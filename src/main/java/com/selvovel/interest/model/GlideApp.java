package com.selvovel.interest.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Entry point of the generated API: the same as Glide.with, typed as GlideRequests. Glide builds
 * GlideRequests through the app module (InterestGlideModule).
 */
public final class GlideApp {

    private GlideApp() {}

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast holds only while InterestGlideModule makes Glide hand out GlideRequests;
        // otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }
}
