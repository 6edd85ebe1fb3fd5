/*
 * Shows a list of pictures as swipeable ZoomImageView pages with a "current/total" title, an
 * optional delete button and a top bar that taps on mViewPoxy slide in and out.
 * openPicturesPreviewActivity passes the list, start index and delete flag as extras. initData
 * reads them, and initView then builds one page per picture. Deletions shrink mPictures and mViews
 * together, and leaving through onBackPressed hands the current list back as the result.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ViewPagerAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.dialog.DeleteDialog;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.widget.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class PicturesPreviewActivity extends BaseActivity {

    @BindView(R.id.del_ivete)
    protected ImageView del_ivete;
    @BindView(R.id.view_poxy)
    protected View mViewPoxy;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    @BindView(R.id.rl_top)
    protected View rl_top;
    @BindView(R.id.tv_title)
    protected TextView tv_title;

    private DeleteDialog mDeleteDialog;
    /**
     * Pages are kept in the same order as mPictures, and delete drops the same index from both, so
     * page i always shows picture i.
     */
    private List<View> mViews = new ArrayList<>();
    private ViewPagerAdapter mPagerAdapter;
    private ArrayList<String> mPictures;
    private boolean deletable;

    /**
     * The caller gets the possibly shortened list back under the pictures extra in
     * onActivityResult for requestCode.
     */
    public static void openPicturesPreviewActivity(Activity act, ArrayList<String> pictures, int position,
                                                   boolean deletable, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(act, PicturesPreviewActivity.class);
        intent.putExtra("pictures", pictures);
        intent.putExtra("position", position);
        intent.putExtra("deletable", deletable);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initData() {
        super.initData();
        // initView loops over this list, so the pictures extra is expected to be present.
        mPictures = getIntent().getStringArrayListExtra("pictures");
        deletable = getIntent().getBooleanExtra("deletable", false);
    }

    @Override
    public void initView() {
        // The delete button only appears when the caller passed deletable as true, and the extra
        // defaults to false.
        del_ivete.setVisibility(deletable ? View.VISIBLE : View.GONE);
        //设置图片页面
        for (String object : mPictures) {
            ZoomImageView imageView = new ZoomImageView(this);
            imageView.setPoxyView(mViewPoxy);
            GlideUtils.loadPic(this, object, imageView);
            mViews.add(imageView);
        }
        mPagerAdapter = new ViewPagerAdapter(mViews);
        mViewPager.setAdapter(mPagerAdapter);
        // The title starts at 1. If the start position is not 0, setCurrentItem below selects
        // another page and pageChange rewrites the title, so position 2 of 5 shows "3/5".
        tv_title.setText(String.format("%d/%d", 1, mPictures.size()));
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @OnPageChange(R.id.viewPager)
    protected void pageChange(int position) {
        tv_title.setText(String.format("%d/%d", position + 1, mPictures.size()));
    }

    @OnClick(R.id.back_iv)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.del_ivete)
    public void delete() {
        // With no pictures left there is nothing to remove, so no dialog is shown.
        if (mPictures.size() == 0) {
            return;
        }
        mDeleteDialog = new DeleteDialog(getActivity(), view -> {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    mDeleteDialog.dismiss();
                    break;
                case R.id.delete_tv:
                    //去除当前位置的图片
                    int currentPosition = mViewPager.getCurrentItem();
                    mViews.remove(currentPosition);
                    mPictures.remove(currentPosition);
                    mPagerAdapter.notifyDataSetChanged();
                    tv_title.setText(String.format("%d/%d", mViewPager.getCurrentItem() + 1, mPictures.size()));
                    // Once the last picture is gone the screen closes and returns an empty list to
                    // the caller.
                    if (mViews.isEmpty()) {
                        onBackPressed();
                    }
                    mDeleteDialog.dismiss();
                    break;
            }
        });
        mDeleteDialog.show();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // This is set on every back press, even with no deletions, so the caller always gets
        // RESULT_OK and the current list.
        intent.putStringArrayListExtra("pictures", mPictures);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @OnClick(R.id.view_poxy)
    void topClick(View view) {
        // The bar's current visibility picks the direction: hidden means slide in with top_in,
        // otherwise slide out with top_out.
        final boolean show = rl_top.getVisibility() == View.GONE;
        final Animation animation = AnimationUtils.loadAnimation(getActivity(),
                show ? R.anim.top_in : R.anim.top_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The bar is made visible at the start in both directions so the slide-out can be
                // seen. The tapped view is disabled so a second tap cannot start another animation
                // midway.
                view.setEnabled(false);
                rl_top.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setEnabled(true);
                // Only when the animation ends does the bar take its final state, which is gone
                // after a slide-out.
                rl_top.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rl_top.startAnimation(animation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pictures_preview;
    }

}
