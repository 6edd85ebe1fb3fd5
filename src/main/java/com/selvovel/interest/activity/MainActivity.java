/*
 * Hosts the app's main screen: a set of fragments switched by the base activity, plus an end-side
 * drawer holding the user menu. At start it sets the push alias, registers for finished downloads,
 * checks for an app update and calls EMClientUtil.loadAll. On each resume and each fragment switch
 * it refreshes the unread count that other code reads through getMsgCount. The update prompt
 * starts a download once storage permission is granted. Back presses first close a fullscreen
 * video or the drawer, and a quick second press exits.
 */
package com.selvovel.interest.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseFragmentActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.MsgCount;
import com.selvovel.interest.entity.Version;
import com.selvovel.interest.fragment.PlayGroundFragment;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishActivity;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleBoadFragment;
import com.selvovel.interest.module.room.fragment.RoomHomeFragment;
import com.selvovel.interest.module.user.fragment.UserFragment;
import com.selvovel.interest.module.user.fragment.UserMenuFragment;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.service.DownloadBroadcastReceiver;
import com.selvovel.interest.utils.DownloadManagerUtil;
import com.selvovel.interest.utils.EMClientUtil;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MainActivity extends BaseFragmentActivity {

    @BindView(R.id.drawerLayout)
    protected DrawerLayout drawerLayout;

    /**
     * start and end hold the times of back presses for the double-press exit.
     */
    private long start;
    private long end;
    /**
     * The sum of attention and message counts from the last successful refresh; it stays 0 until
     * the first one.
     */
    private int msgCount = 0;

    public int getMsgCount() {
        return msgCount;
    }

    /**
     * Registered in registerDownload and unregistered in onDestroy.
     */
    private DownloadBroadcastReceiver receiver = new DownloadBroadcastReceiver();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void menuOpen() {
        drawerLayout.openDrawer(GravityCompat.END);
    }

    @OnClick(R.id.menu_iv)
    protected void menuClose() {
        drawerLayout.closeDrawer(GravityCompat.END);
    }

    @OnClick(R.id.publish_iv)
    protected void publish() {
        LiteraryCirclePublishActivity.start(activity);
    }

    @Override
    protected void initData() {
        super.initData();
        // The order of adding sets each fragment's index; the third slot holds a blank Fragment.
        fragments.add(new RoomHomeFragment());
        fragments.add(new LiteraryCircleBoadFragment());
        fragments.add(new Fragment());
        fragments.add(new PlayGroundFragment());
        fragments.add(new UserFragment());
    }

    @Override
    public void initView() {
        super.initView();
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // A new UserMenuFragment replaces the menu each time the drawer opens, so the menu
                // is rebuilt on every opening.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.menu_layout, new UserMenuFragment())
                        .commit();
            }
        });
        // Stored user info must exist here, because getName is called on it directly.
        JPushInterface.setAlias(this,0,SPUtils.getUserInfo().getName());
        registerDownload();
        checkVersion();
        EMClientUtil.loadAll();
    }

    private void registerDownload() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, intentFilter);
    }

    private void checkVersion() {
        ApiServices.instance.sysVersion("3.1","android")
            .subscribe(new HttpObserver<Result<Version>>(){
                @Override
                protected void success(Result<Version> result) {
                    super.success(result);
                    Version version = result.getData();
                    // Acts only when the server marks an update as needed and also sends version
                    // details; otherwise nothing is shown.
                    if (version != null && version.isUpdate()){
                        final Version.VersionBean versionBean = version.getVersion();
                        if (versionBean == null) return;
                        TipsDialog.createDialog(activity, R.layout.tip_normal)
                            .setText(R.id.tvTitle, "升级提示")
                            .setText(R.id.tvContent, versionBean.getDescr())
                            .bindClick(R.id.tvLeft,null)
                            .bindClick(R.id.tvRight, (view, dialog) -> {
                                final RxPermissions rxPermissions = new RxPermissions(activity);
                                // The download starts only after WRITE_EXTERNAL_STORAGE is
                                // granted. The result is observed on the main thread, so the
                                // toasts and the download helper run there.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(b -> {
                                        if (b){
                                            ToastUtil.showToast("开始下载");
                                            DownloadManagerUtil manager = new DownloadManagerUtil(activity);
                                            manager.download(versionBean.getDownloadUrl(),
                                                getString(R.string.app_name), "");
                                        } else  ToastUtil.showToast("获取权限失败");
                                    });
                            }).show();
                    }
                }
            });
    }

    @Override
    public void onBackPressed() {
        // A video in fullscreen takes the back press first, and the open drawer comes next.
        if (GSYVideoManager.backFromWindowFull(activity)) return;
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) drawerLayout.closeDrawer(GravityCompat.END);
        else {
            end = System.currentTimeMillis();
            // Exits if this press comes within 2000 ms of the previous one. For example, presses
            // at 10000 and 11500 ms exit (1500 < 2000), but with presses at 10000 and 12500 the
            // second only shows the toast and becomes the new start. start begins at 0, so the
            // first press always shows the toast.
            if (end - start < 2000) finish();
            else {
                ToastUtil.showToast("再按一次退出程序");
                start = end;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both the user info and the unread count are refreshed on every resume.
        UserApiService.asycUserInfo();
        attention_countalertandmessage();
    }

    @Override
    protected void showFragment(Fragment fragment) {
        super.showFragment(fragment);
        // Also refreshes the unread count on every fragment switch.
        attention_countalertandmessage();
    }

    private void attention_countalertandmessage() {
        httpService.attention_countalertandmessage()
            .subscribe(new HttpObserver<Result<MsgCount>>(){
                @Override
                protected void success(Result<MsgCount> result) {
                    super.success(result);
                    // A response without data leaves the previous count unchanged.
                    if (result.getData() == null) return;
                    msgCount = result.getData().getAttention() + result.getData().getMessage();
                }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in registerDownload.
        unregisterReceiver(receiver);
    }
}
