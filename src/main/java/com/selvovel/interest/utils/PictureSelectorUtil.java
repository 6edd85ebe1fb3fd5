package com.selvovel.interest.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectorUtil {

    /**
     * 单选
     *
     * @param mActivity
     */
    public static void ofImage( Activity mActivity, int REQUEST_CODE) {
        // Single-selection gallery; the chosen file comes back in onActivityResult under
        // REQUEST_CODE.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE);//结果回调onActivityResult code
    }
    /**
     * 多选
     *
     * @param mActivity
     * @param maxSize
     */
    public static void ofImage( Activity mActivity, int maxSize,int REQUEST_CODE) {
        // Same setup as the single-pick overload, but the user must pick between 1 and maxSize
        // images.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxSize)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE);//结果回调onActivityResult code
    }
    //视频
    public static void ofVideo( Activity mActivity, int REQUEST_CODE) {
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .previewImage(true)// 是否可预览图片
                .imageSpanCount(3)// 每行显示个数
                .videoMaxSecond(60*60)//显示多少秒以内的视频
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .isCamera(true)// 是否显示拍照按
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .compress(true)// 是否压缩
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUEST_CODE);//结果回调onActivityResult code
    }
    //音频
    public static void ofAudio( Activity mActivity, int REQUEST_CODE) {
        // Audio has no camera capture, so isCamera is false here; the video length limit is still
        // passed through unchanged.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofAudio())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .previewImage(true)// 是否可预览图片
                .videoMaxSecond(60*60)//显示多少秒以内的视频
                .isCamera(false)// 是否显示拍照按
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .compress(true)// 是否压缩
                .forResult(REQUEST_CODE);//结果回调onActivityResult code
    }

}
