/*
 * Base builder that checks the file to upload exists, keeps its path and the application Context,
 * and leaves creating the configuration of type Config to builder().
 */
package com.selvovel.interest.utils.oss;

import android.content.Context;

import java.io.File;

public abstract class ConfigBuilder<Config extends BaseUpdate> {

    protected final String mPath;
    protected Context mContext;

    public ConfigBuilder(Context context, File file) {
        // A missing file fails here with NullPointerException; a null file or context also throws
        // NullPointerException in this constructor.
        if (!file.exists()) {
            throw new NullPointerException("要上传的文件不存在");
        }
        this.mPath = file.getPath();
        this.mContext = context.getApplicationContext();
    }

    public ConfigBuilder(Context context, String path) {
        this(context, new File(path));
    }

    public abstract Config builder();
}
