package com.selvovel.interest.model;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: it makes Glide hand out GlideRequests (see GlideApp). No manifest
 * modules are read.
 */
@GlideModule
public final class InterestGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Skips the scan of manifest metadata for modules, so only annotation-declared modules
        // load.
        return false;
    }
}
