/*
 * Uploads local files to an OSS bucket, either asynchronously with a progress dialog or toast, or
 * synchronously returning a presigned public URL. An instance normally comes from initToken, which
 * fetches temporary STS credentials from the app's API, builds an OSSClient on the UI thread and
 * passes the new instance to a callback. The public upload methods build an object key from the
 * file's date folder and MD5 hash, then delegate to asyncUpload or upload. Every upload and the
 * bucket check share the one client field.
 */
package com.selvovel.interest.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetBucketACLRequest;
import com.alibaba.sdk.android.oss.model.GetBucketACLResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.selvovel.interest.MyApplication;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.OssParam;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpClient;
import com.selvovel.interest.utils.oss.OSSResultCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;

public class AliUploadUtil {
    /**
     * Default endpoint for clients built in initToken when the system property
     * interest.ossEndpoint is not set.
     */
    private static final String ALI_ENDPOINT = "https://oss-cn-shanghai.aliyuncs.com";
    private final String BUCKET_NAME = "example-bucket";
    /**
     * Client set once by the constructor; every upload and the ACL check go through it.
     */
    private OSS client;

    public static final String ENDPOINT = "https://example-bucket.example/";
    public AliUploadUtil(OSS client) {
        this.client = client;
    }

    private OSS getOSSClient(){
        String ak = "";
        String sk = "";
        String securityToken = "";
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ak,sk,securityToken);
        return new OSSClient(MyApplication.getContext(), ALI_ENDPOINT, credentialProvider);
    }

    /**
     * 初始化OSS,必须调用
     */
    public static void initToken(AliUploadCallback aliUploadCallback) {
        // Fetches credentials on an io thread and receives them on a new thread. The callback is
        // only invoked when a result arrives, so callers get no instance if the request errors.
        HttpClient.getSingleton().getService(ApiServices.class)
                .GET_OSS_TOKEN()
                .subscribeOn(Schedulers.io())//在子线程中进行发射
                .observeOn(Schedulers.newThread()).subscribe(new Observer<Result<OssParam>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // Hands the payload to the OssParam overload on the UI thread of whatever activity
            // MyApplication.currentActivity holds at that moment.
            @Override
            public void onNext(final Result<OssParam> result) {
                //observeOn 下游在生产线程池中的异步调用，切回主线程处理
                MyApplication.currentActivity.runOnUiThread(() -> onNext(result.getData()));
            }

            // 正常执行逻辑
            public void onNext(OssParam result) {

                // With a null callback nothing is built. Each credential passes through
                // StringUtils.getStrNoNull before the provider is created.
                if (aliUploadCallback != null) {
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                            StringUtils.getStrNoNull(result.getAccessKeyId()),
                            StringUtils.getStrNoNull(result.getAccessKeySecret()),
                            StringUtils.getStrNoNull(result.getSecurityToken()));
                    // Each call builds a fresh client and wrapper, so instances from earlier
                    // initToken calls keep their old credentials.
                    AliUploadUtil instance = new AliUploadUtil(new OSSClient(MyApplication.getContext(), System.getProperty("interest.ossEndpoint", ALI_ENDPOINT), credentialProvider));
                    aliUploadCallback.callback(instance);
                }

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Shows UI feedback and forwards completion and progress to the caller's callback. Returns
     * null if anything in setup throws, for example if no activity is current. The activity is
     * captured up front so later callbacks post to that activity even if currentActivity changes.
     */
    private OSSAsyncTask asyncUpload(String objectKey, String filePath, OSSResultCallback<PutObjectRequest, PutObjectResult> ossResultCallback, boolean isCover){
        try {
            final Activity activity = MyApplication.currentActivity;
            final ProgressDialog loadingDialog = new ProgressDialog(MyApplication.currentActivity);
            // When isCover is true the dialog is still created but never shown, and the result is
            // reported by a toast instead.
            if (!isCover) {
                loadingDialog.setCancelable(false);
                loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                loadingDialog.setMessage("文件上传中....");
                loadingDialog.show();
            }

            // Wraps the caller's callback so UI feedback always happens before the caller is
            // notified.
            OSSResultCallback<PutObjectRequest, PutObjectResult> callback = new OSSResultCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                    // OSS completion arrives off the main thread, so the dialog, the toast and the
                    // caller's onSuccess all run on the UI thread.
                    activity.runOnUiThread(()->{
                        if (isCover) {
                            ToastUtil.showToast("上传成功");
                        } else {
                            loadingDialog.dismiss();
                        }
                        if (ossResultCallback != null) {
                            ossResultCallback.onSuccess(request, result);
                        }
                    });

                }

                @Override
                public void onFailure(final PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Only the client-side exception is logged here. The service exception reaches
                    // the caller through onFailure.
                    LogUtils.e(clientExcepion);
                    activity.runOnUiThread(()->{
                        if (isCover) {
                            ToastUtil.showToast("上传失败");
                        } else {
                            loadingDialog.dismiss();
                        }
                        if (ossResultCallback != null) {
                            ossResultCallback.onFailure(request, clientExcepion, serviceException);
                        }
                    });

                }

                @Override
                public void onProgress(final PutObjectRequest request, long currentSize, long totalSize) {
                    // For example, 512000 of 2048000 bytes gives 25. Unlike success and failure,
                    // progress is not moved to the UI thread, so the caller's onProgress runs on
                    // the SDK's callback thread.
                    int percentage = (int) (100.0 * currentSize / totalSize);
                    LogUtils.d("OSSResultCallback:" + percentage);
                    loadingDialog.setProgress(percentage);
                    if (ossResultCallback != null) {
                        ossResultCallback.onProgress(request, currentSize, totalSize);
                    }
                }
            };
            // The same wrapper serves as the progress callback and the completion callback.
            PutObjectRequest request = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
            request.setProgressCallback(callback);
            // The returned task lets the caller cancel the upload or wait for it.
            return client.asyncPutObject(request, callback);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * putObject blocks until the upload finishes, so this must run off the main thread. On success
     * it returns a presigned public URL for the key, and on any exception it returns null.
     */
    private String upload(String objectKey, String filePath){
        PutObjectRequest put = new PutObjectRequest(BUCKET_NAME, objectKey, filePath);
        try {
            client.putObject(put);
            String imagePath = client.presignPublicObjectURL(BUCKET_NAME, objectKey);
            LogUtils.e(String.format("PublicObjectURL:%s", imagePath));
            return imagePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The only public upload that exposes isCover and so can switch between dialog and toast
     * feedback.
     */
    public OSSAsyncTask asyncUploadImage(String filePath, OSSResultCallback<PutObjectRequest, PutObjectResult> ossResultCallback, boolean isCover){
        String objectKey = getObjectImageKey(filePath);
        return asyncUpload(objectKey, filePath, ossResultCallback, isCover);
    }

    /**
     * Always shows the progress dialog, since isCover is passed as false.
     */
    public OSSAsyncTask asyncFile(String filePath, OSSResultCallback<PutObjectRequest, PutObjectResult> ossResultCallback){
        String objectKey = getObjectFileKey(filePath);
        return asyncUpload(objectKey, filePath, ossResultCallback, false);
    }

    /**
     * Synchronous counterpart of asyncUploadImage, with the same key scheme.
     */
    public String uploadImage(String filePath){
        String objectKey = getObjectImageKey(filePath);
        return upload(objectKey, filePath);
    }

    /**
     * Portrait uploads always show the dialog rather than a toast.
     */
    public OSSAsyncTask asyncUploadPortrait(String filePath, OSSResultCallback<PutObjectRequest, PutObjectResult> ossResultCallback){
        String objectKey = getObjectPortraitKey(filePath);
        return asyncUpload(objectKey, filePath, ossResultCallback, false);
    }

    public String uploadPortrait(String filePath){
        String objectKey = getObjectPortraitKey(filePath);
        return upload(objectKey, filePath);
    }

    /**
     * Audio uploads always show the dialog and use the .mp3 key scheme.
     */
    public OSSAsyncTask asyncUploadAudio(String filePath, OSSResultCallback<PutObjectRequest, PutObjectResult> ossResultCallback){
        String objectKey = getObjectAudioKey(filePath);
        return asyncUpload(objectKey, filePath, ossResultCallback, false);
    }
    public String uploadAudio(String filePath){
        String objectKey = getObjectAudioKey(filePath);
        return upload(objectKey, filePath);
    }

    /**
     * Formats the device's current local date as yyyyMMdd, eight digits, which names the daily
     * folder in every object key.
     */
    private String getDateString() {
        CharSequence charSequence = DateFormat.format("yyyyMMdd", new Date());
        return charSequence.toString();
    }

    /**
     * The key is xq/image/<date>/<md5>.jpg. The same file uploaded on the same day maps to the
     * same key and overwrites that object. The extension is .jpg whatever the source file's type.
     */
    private String getObjectImageKey(String filePath) {
        File file = new File(filePath);
        String md5 = HashUtil.getMD5String(file);
        String dateString = getDateString();
        return String.format("xq/image/%s/%s.jpg", dateString, md5);
    }

    /**
     * Same scheme as image keys but under xq/portrait.
     */
    private String getObjectPortraitKey(String filePath) {
        File file = new File(filePath);
        String md5 = HashUtil.getMD5String(file);
        String dateString = getDateString();
        return String.format("xq/portrait/%s/%s.jpg", dateString, md5);
    }

    /**
     * Same scheme under xq/audio, always with a .mp3 extension.
     */
    private String getObjectAudioKey(String filePath) {
        File file = new File(filePath);
        String md5 = HashUtil.getMD5String(file);
        String dateString = getDateString();
        return String.format("xq/audio/%s/%s.mp3", dateString, md5);
    }

    /**
     * The resulting key is xq/video/<date>/ followed by the file's own name. The format string has
     * a single placeholder, so two different files with the same name uploaded on the same day
     * share a key.
     */
    private String getObjectFileKey(String filePath) {
        File file = new File(filePath);
        String md5 = HashUtil.getMD5String(file);
        String dateString = getDateString();
        String name = file.getName();
        return String.format("xq/video/%s/", dateString, md5) + name;
    }

    /**
     * Reads the bucket's ACL asynchronously and only logs the outcome. Nothing is returned or
     * passed to a caller.
     */
    public void testBucketPermission() {
        // 创建获取Bucket权限的请求
        GetBucketACLRequest getBucketACL = new GetBucketACLRequest("example-bucket");
        client.asyncGetBucketACL(getBucketACL, new OSSCompletedCallback<GetBucketACLRequest, GetBucketACLResult>() {
            @Override
            public void onSuccess(GetBucketACLRequest request, GetBucketACLResult result) {
                // Logs the ACL, the owner and the owner ID on success.
                LogUtils.d("asyncGetBucketACL", "Success!");
                LogUtils.d("BucketAcl", result.getBucketACL());
                LogUtils.d("Owner", result.getBucketOwner());
                LogUtils.d("ID", result.getBucketOwnerID());
            }

            @Override
            public void onFailure(GetBucketACLRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                // The client and service exceptions are checked separately, because either one, or
                // both, may be null.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Receives the ready-to-use uploader built in initToken, invoked on the UI thread.
     */
    public interface AliUploadCallback {
        void callback(AliUploadUtil instance);
    }
}
