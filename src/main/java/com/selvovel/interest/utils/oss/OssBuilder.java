/*
 * Builder for OssUpdate; the constructors check the file through ConfigBuilder, and builder()
 * returns a new OssUpdate with no callback set.
 */
package com.selvovel.interest.utils.oss;

import android.content.Context;

import java.io.File;

public class OssBuilder extends ConfigBuilder<OssUpdate> {


    public OssBuilder(Context context, File file) {
        super(context, file);
    }

    public OssBuilder(Context context, String path) {
        super(context, path);
    }

    @Override
    public OssUpdate builder() {
        return new OssUpdate.Builder().builder();
    }
}
