package com.selvovel.interest.model;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps as its defaults; the app module adds no options of its
 * own.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
