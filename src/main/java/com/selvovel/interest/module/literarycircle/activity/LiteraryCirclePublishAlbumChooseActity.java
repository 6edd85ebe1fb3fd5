/*
 * Shows the current user's literary albums as a paged list and returns the chosen album to whoever
 * started this screen. The base list activity supplies the recycler view, adapter field and paging
 * state. This class provides the adapter, the request for one page and the extraction of the item
 * list. Tapping an item or its main layout finishes with the album id and title as extras. Delete
 * asks for confirmation, calls the delete endpoint and removes the row on success. Edit and create
 * open the album publish screen with REQUEST_CODE_ALBUM_EDIT and reload the list when it reports
 * RESULT_OK.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.DeleteDialog;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCirclePublishAlbumChooseAdapter;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.UiUtils;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

public class LiteraryCirclePublishAlbumChooseActity extends BaseListActivity<Result<List<Literary>>> {


    /**
     * One request code covers both the edit and the create launches, so any OK result for it
     * triggers a full reload.
     */
    public static final int REQUEST_CODE_ALBUM_EDIT = 10000;
    /**
     * Held in a field so the dialog's own click lambda can dismiss it.
     */
    private DeleteDialog mDeleteDialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, LiteraryCirclePublishAlbumChooseActity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();


        recyclerView.setBackgroundColor(Color.WHITE);
        // Adds a 10 dp grey strip as a header above the white list.
        View headerView = new View(activity);
        headerView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        headerView.setMinimumHeight(UiUtils.dip2px(10));
        adapter.addHeaderView(headerView);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new LiteraryCirclePublishAlbumChooseAdapter();
    }

    @Override
    protected Observable<Result<List<Literary>>> getObservable() {
        // pageNo and pageSize come from the base list activity, which drives the paging.
        return httpService.getLiteraryAlbumMyList(pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<Literary>> result) {
        return result.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        callBack(position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);

        // The item is captured now, so the delete request later uses this row's id even though it
        // runs after the dialog closes.
        Literary item = (Literary) adapter.getData().get(position);

        switch (view.getId()) {
            case R.id.del_tv:
                mDeleteDialog = new DeleteDialog(getActivity(), view1 -> {
                    switch (view1.getId()) {
                        case R.id.cancel_tv:
                            mDeleteDialog.dismiss();
                            break;
                        case R.id.delete_tv:
                            mDeleteDialog.dismiss();
                            // The dialog is closed before the request, and the row is removed only
                            // in the success callback, so a failed delete leaves the list
                            // unchanged.
                            httpService.postLiteraryAlbumDelete(item.getId())
                                    .subscribe(new HttpObserver<Result<Object>>() {
                                        @Override
                                        protected void success(Result<Object> result) {
                                            super.success(result);
                                            adapter.remove(position);
                                        }
                                    });
                            break;

                    }
                });
                mDeleteDialog.show();
                break;
            case R.id.edit_tv:
                LiteraryCirclePublishAlbumPublishActity.open(activity, item, REQUEST_CODE_ALBUM_EDIT);
                break;
            case R.id.main_layout:
                callBack(position);
                break;
        }
    }

    /**
     * Puts both values in as strings; String.valueOf turns a null title into the text "null".
     */
    private void callBack(int position) {
        Literary realData = (Literary) adapter.getItem(position);

        Intent _intent = new Intent();
        _intent.putExtra("albumId", String.valueOf(realData.getId()));//文学专辑ID
        _intent.putExtra("albumStr", String.valueOf(realData.getTitle()));//文学专辑Str
        // RESULT_OK plus the extras reach the caller only if it launched this screen for a result.
        setResult(RESULT_OK, _intent);
        finish();
    }

    @OnClick(R.id.back_iv)
    void back() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.create_tv)
    protected void create() {
        LiteraryCirclePublishAlbumPublishActity.open(activity, REQUEST_CODE_ALBUM_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than OK, such as a cancelled edit, leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALBUM_EDIT:
                    loadData();
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_publish_album_choose_actity;
    }
}
