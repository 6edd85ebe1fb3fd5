package com.selvovel.interest.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Hands the update package to the system DownloadManager; DownloadBroadcastReceiver installs it
 * when the download completes.
 */
public class DownloadManagerUtil {

    private Activity activity;

    public DownloadManagerUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Saves the file under the app's external Download folder with a notification that stays
     * after completion. Returns the download id.
     */
    public long download(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The title becomes the file name. The app's external files folder needs no storage
        // permission on Android 4.4 and later, and is removed with the app.
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns at once. Completion arrives later as ACTION_DOWNLOAD_COMPLETE carrying
        // this id.
        return manager.enqueue(request);
    }
}
