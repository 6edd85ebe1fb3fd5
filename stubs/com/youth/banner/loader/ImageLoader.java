/* Stand-in for youth Banner 1.x (com.youth.banner.loader.ImageLoader), not served in this form (banner 2.x dropped it):
   the app's loader makes each page's ImageView and puts an image path into it. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
