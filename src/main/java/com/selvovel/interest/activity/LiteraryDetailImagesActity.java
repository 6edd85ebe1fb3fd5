/*
 * Full-screen image viewer for a Literary post. open() passes the post and a starting index.
 * initData builds the picture list, and initView makes one ZoomImageView per picture for a
 * ViewPager and fills in the author, title, content and check layout. The current page, tracked in
 * position by pageChange, drives the "n/total" label and chooses which picture copy() and save()
 * use. A long press on the proxy view opens a bottom dialog with share, copy and save. Leaving by
 * back sets RESULT_OK with the post in the result intent.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.OnPageChange;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ViewPagerAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.FileUtils;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.ZoomImageView;
import com.selvovel.interest.widget.layout.LiteraryDetailChecksLayout;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 大图显示
public class LiteraryDetailImagesActity extends BaseActivity {

    public static void open(Activity activity, Literary literary, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, LiteraryDetailImagesActity.class);
        intent.putExtra("data", literary);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @BindView(R.id.tv_index)
    protected TextView tv_index;
    @BindView(R.id.iv_avatar)
    protected ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    protected TextView tv_nickname;
    @BindView(R.id.view_poxy)
    protected View mViewPoxy;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.tv_content)
    protected TextView tv_content;
    @BindView(R.id.check_layout)
    protected LiteraryDetailChecksLayout check_layout;

    private Literary data; // 主要是传递操作值用的
    /**
     * mViews and mPictures stay parallel: page i shows the URL at mPictures index i.
     */
    private List<View> mViews = new ArrayList<>();
    private ArrayList<String> mPictures = new ArrayList<>();
    private ViewPagerAdapter mPagerAdapter;
    /**
     * Starts at the intent's index (default 0). pageChange then keeps it equal to the visible
     * page.
     */
    private int position;

    @Override
    public void initData() {
        super.initData();
        data = (Literary) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position", 0);

        // A non-empty optionsType takes precedence over resourceType. For example, an empty
        // optionsType with a resourceType of "word_and_pic" loads every image in the resource
        // detail.
        String type = TextUtils.isEmpty(data.getOptionsType()) ? data.getResourceType() : data.getOptionsType();
        if (TextUtils.equals(type, "word_and_pic")) {
            mPictures.addAll(data.getResourceDetail().getImages());
        } else {
            // Any other type gives a one-page pager showing the full picture.
            mPictures.add(data.getFullPic());
        }
    }

    @Override
    public void initView() {

        for (int i = 0; i < mPictures.size(); i++) {
            String picture = mPictures.get(i);
            ZoomImageView imageView = new ZoomImageView(activity);
            GlideUtils.loadPic(activity, picture, imageView);// 加载网络图片
            // Every image gets the same mViewPoxy, which is the view that carries the long-press
            // handler.
            imageView.setPoxyView(mViewPoxy);
            mViews.add(imageView);
        }

        mPagerAdapter = new ViewPagerAdapter(mViews);
        mViewPager.setAdapter(mPagerAdapter);
        // The label is 1-based: position 2 of 5 pictures shows "3/5".
        tv_index.setText(String.format("%d/%d", position + 1, mPictures.size()));
        // Called after setAdapter, because the pager has no pages to select before it has an
        // adapter.
        mViewPager.setCurrentItem(position);

        GlideUtils.loadCircularPic(activity, data.getAvatar(), iv_avatar, 0);
        iv_avatar.setOnClickListener(view -> UserActivity.start(activity, data.getUserId()));
        tv_nickname.setText(data.getNickname());
        tv_title.setText(data.getTitle());

        tv_content.setText(data.getContent());

        check_layout.showData(data, "literary_circle");
    }

    @OnLongClick(R.id.view_poxy)
    public boolean onLongClick() {
        // The close button is bound with a null action. Share, copy and save each run their
        // method.
        TipsDialog.createDialogFromBottom(activity, R.layout.dialog_save_img)
                .setDimAplha(0.45f)
                .bindClick(R.id.close_iv, null)
                .bindClick(R.id.tv_share, (view, dialog) -> {
                    share();
                })
                .bindClick(R.id.tv_copy, (view, dialog) -> copy())
                .bindClick(R.id.save_tv, (view, dialog) -> save())
                .show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    @OnPageChange(R.id.viewPager)
    protected void pageChange(int position) {
        // Keeps the field in step with the pager so copy() and save() act on the visible picture.
        this.position = position;
        tv_index.setText(String.format("%d/%d", position + 1, mPictures.size()));
    }

    @OnClick(R.id.tv_index)
    protected void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, because a result set
        // after finishing is not delivered.
        setResult(RESULT_OK, new Intent().putExtra("data", data));
        super.onBackPressed();
    }

    // 复制图片路径
    private void copy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the current picture's URL string, not the image.
        cmb.setPrimaryClip(ClipData.newPlainText("Label", mPictures.get(position)));
        ToastUtil.showToast("复制成功");
    }

    // 保存图片到本地
    private void save() {

        try {
            Uri uri = Uri.parse(mPictures.get(position));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The download runs on the io scheduler, because future.get() blocks until Glide has the
        // file.
        Observable.create(emitter -> {
            FutureTarget<File> future = Glide.with(mContext)
                    .load(mPictures.get(position))
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The failure toast is posted to the UI thread because this listener
                            // is not guaranteed to run on it.
                            runOnUiThread(() -> {
                                ToastUtil.showToast("下载失败");
                            });
                            // Returning false leaves Glide's normal failure handling in place.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

            emitter.onNext(future.get());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe((emitter) -> {

                    // The copy runs on a new thread, off the main thread.
                    try {
                        File file = Environment.getExternalStorageDirectory();
                        // Saves into a "little" folder under the external storage root, which is
                        // created on first use.
                        File destDir = new File(file, "little");
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                        // A millisecond timestamp gives each save a different file name.
                        String name = System.currentTimeMillis() + ".jpg";
                        File destFile = new File(destDir, name);
                        // The emitted value is the File returned by future.get().
                        FileUtils.copy((File) emitter, destFile);

                        // 刷新相册
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(destFile.getPath()))));

                        runOnUiThread(() -> {
                            ToastUtil.showToast("下载成功");
                        });
                    } catch (Exception e) {
                        // Copy or scan errors are only printed, and the user sees no failure
                        // toast.
                        e.printStackTrace();
                    }
                }, Throwable::printStackTrace);


    }

    private void share() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literary_detail_images;
    }
}
