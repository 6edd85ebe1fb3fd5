/*
 * Shows a cover-flow list of offline recruitment cards filtered by type, level and address, and
 * opens the detail screen when a card is tapped. initView sets up the cards, asks for the type and
 * address lists without showing pickers so their caches fill, loads the first page of the list and
 * hooks the three tabs through reflection. Each tab opens a pop-up picker. A pick stores the value
 * in actType, level or address and calls getActList again, which sends all three current filters.
 * The level tab only works after a type is chosen, because the levels come from the selected
 * ActType.
 */
package com.selvovel.interest.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.ActRoomCardAdapter;
import com.selvovel.interest.adpter.SelectItemAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.SelectPopUpWindow;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.ActType;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.recycle.coverflow.CoverFlowLayoutManger;
import com.selvovel.interest.widget.recycle.coverflow.RecyclerCoverFlow;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @description : 线下招募
 */
public class ActRoomEventRecruitmentActivity extends BaseActivity{
    @BindView(R.id.back_iv)
    ImageView ivBack;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.right_iv)
    ImageView ivRight;
    @BindView(R.id.rlList)
    RecyclerCoverFlow rlList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    ActRoomCardAdapter actRoomCardAdapter;
    /**
     * Type list cached after its first successful fetch; while it stays null, the type tab fetches
     * it again.
     */
    List<ActType> mActTypes;
    /**
     * Address list cached the same way as mActTypes.
     */
    List<String>  mAddress;
    /**
     * Currently chosen type; null means no type filter, which is sent as an empty string, and it
     * also keeps the level tab from opening.
     */
    ActType actType;
    /**
     * Chosen level filter, reset to null whenever a new type is picked and passed through
     * StringUtils.getStrNoNull before it is sent.
     */
    String level;
    String address;
    
    /**
     * Starts the screen with no extras, so the list begins with no filters.
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, ActRoomEventRecruitmentActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        Tag = "线下招募页";
    }

    @Override
    public void initView() {
        top_title_tv.setText("线下招募");

        //初始化卡片
        actRoomCardAdapter = new ActRoomCardAdapter();
        rlList.setAdapter(actRoomCardAdapter);
        rlList.setLayoutManager(new CoverFlowLayoutManger(false,false,
                false, 0.6f));
        // A card tap passes the tapped entity under ACT_DETAIL, so the detail screen can show it
        // without fetching it again; the cast needs ActRoomEventRecruitment to be Serializable.
        actRoomCardAdapter.setOnItemClickListener((adapter, view,  position) ->{
            Bundle bundle=new Bundle();
            bundle.putSerializable(ActRoomEventRecruitmentZmActivity.ACT_DETAIL
                    , (Serializable) actRoomCardAdapter.getData().get(position));
            openActivity(ActRoomEventRecruitmentZmActivity.class,bundle);
        });
        // Passing false makes the type and address calls only fill their caches without opening a
        // picker, while the list request goes out with no filters yet.
        showLoading();
        getActType(false);
        getActAddress(false);
        getActList();
        bindTabClick();
    }

    /**
     * Attaches a click listener to the view of each tab, read from the private field named view on
     * TabLayout.Tab, and stores the tab index as that view's tag so one listener can tell the tabs
     * apart. Index 0 opens the type picker, 1 opens the level picker for the current type and 2
     * opens the address picker. A null tab or view returns from the whole method, so the tabs
     * after it get no listener. A reflection failure is only printed, and the loop moves on to the
     * next tab.
     */
    void bindTabClick() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) return;
            Class<? extends TabLayout.Tab> tabClass = tab.getClass();
            Field view;
            try {
                // getDeclaredField searches only the exact runtime class of the tab, not its
                // superclasses.
                view = tabClass.getDeclaredField("view");
                view.setAccessible(true);
                View tabView = (View) view.get(tab);
                if (tabView == null) return;
                tabView.setTag(i);
                tabView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View view) {
                        // The tag set above was boxed from the loop index, so unboxing it gives
                        // back 0, 1 or 2.
                        int position = (int) view.getTag();
                        switch (position) {
                            case 0:
                                // true tells getActType to open the picker, and to fetch the list
                                // first if it is not cached.
                                getActType(true);
                                break;
                            case 1:
                                if(actType == null){
                                    ToastUtil.showToast("请先选择类型");
                                    return;
                                }
                                // A type with no level list makes this tab do nothing.
                                if(actType.getLevel() == null) return;
                                showActLevel(actType.getLevel());
                                break;
                            case 2:
                                getActAddress(true);
                                break;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            
        }
    }

    @OnClick(R.id.back_iv)
    void close(){
        finish();
    }

    /**
     * 获取活动列表
     */
    private void getActList() {
        // Always asks for page 1 with 10 items. The success handler replaces every card, so each
        // filter change shows a fresh first page and does not append to the old list.
        httpService.postPlayGroundOfflineactActList(1, 10, actType == null ? "" : actType.getType(), StringUtils.getStrNoNull(level),StringUtils.getStrNoNull(address)).subscribe(new HttpObserver<Result<List<ActRoomEventRecruitment>>>() {
            @Override
            protected void success(Result<List<ActRoomEventRecruitment>> result) {
                super.success(result);
                dismissLoading();
                actRoomCardAdapter.replaceData(result.getData());
            }

            @Override
            protected void error(String errorMsg) {
                super.error(errorMsg);
                dismissLoading();
            }
        });
    }

    /**
     * 获取活动类型
     */
    private void getActType(boolean showSelect) {
        // Once the list is cached it is reused, and the server is not asked again for the rest of
        // this screen's life; a failed fetch leaves the cache null, so the next tab tap tries
        // again.
        if(mActTypes != null){
            showActType(mActTypes,showSelect);
        }else{
            showLoading();
            httpService.postPlayGroundOfflineactTypeActList().subscribe(new HttpObserver<Result<List<ActType>>>() {
                @Override
                protected void success(Result<List<ActType>> result) {
                    super.success(result);
                    // The cache is filled before showActType runs, so it is stored even when
                    // showSelect is false and no picker opens.
                    mActTypes = result.getData();
                    showActType(mActTypes,showSelect);
                    dismissLoading();
                }

                @Override
                protected void error(String errorMsg) {
                    super.error(errorMsg);
                    dismissLoading();
                }
            });
        }
    }

    /**
     * 获取活动地址
     */
    private void getActAddress(boolean showSelect) {
        // Works like getActType: a cached address list is reused, otherwise it is fetched and
        // stored.
        if(mAddress != null){
            showActAddress(mAddress,showSelect);
        }else{
            showLoading();
            httpService.postPlayGroundOfflineactAddressActList().subscribe(new HttpObserver<Result<List<String>>>() {
                @Override
                protected void success(Result<List<String>> result) {
                    super.success(result);
                    mAddress = result.getData();
                    showActAddress(mAddress,showSelect);
                    dismissLoading();
                }

                @Override
                protected void error(String errorMsg) {
                    super.error(errorMsg);
                    dismissLoading();
                }
            });
        }
    }


    /**
     * Builds the picker rows from the type names in list order, so a picked row position indexes
     * straight back into actTypeList. Returns early when it is only filling the cache or when the
     * list is null.
     */
    private void showActType(List<ActType> actTypeList,boolean showSelect) {
        if(!showSelect) return;
        if(actTypeList == null) return;

        List<String> titleLis = new ArrayList<>();
        for(ActType data : actTypeList){
            titleLis.add(data.getType());
        }
        SelectPopUpWindow.createPopup(activity, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (itemView, window) -> {
                    SelectItemAdapter selectItemAdapter = new SelectItemAdapter();
                    selectItemAdapter.replaceData(titleLis);
                    RecyclerView recyclerView = itemView.getView(R.id.rlList);
                    recyclerView.setAdapter(selectItemAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    selectItemAdapter.setOnItemClickListener((adapter,  view, position) -> {

                        //刷新
                        itemView.dismiss();
                        // Picking a new type clears any level chosen earlier, since levels belong
                        // to a type.
                        actType = actTypeList.get(position);
                        level = null;
                        getActList();
                    });
                    return true;
                });
    }
    
    /**
     * Level picker for the current type. It takes no showSelect flag because only a tab tap
     * reaches it. The chosen level stays until another level or a new type is picked.
     */
    private void showActLevel(List<String> list){
        if(list == null) return;
        SelectPopUpWindow.createPopup(activity, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (itemView, window) -> {
                    SelectItemAdapter selectItemAdapter = new SelectItemAdapter();
                    selectItemAdapter.replaceData(list);
                    RecyclerView recyclerView = itemView.getView(R.id.rlList);
                    recyclerView.setAdapter(selectItemAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    selectItemAdapter.setOnItemClickListener((adapter,  view, position) -> {

                        //刷新
                        itemView.dismiss();
                        level = list.get(position);
                        getActList();
                    });
                    return true;
                });
    }
    
    /**
     * Address picker; a pick replaces only the address filter and reloads the list, keeping the
     * type and level.
     */
    private void showActAddress(List<String> list,boolean showSelect){
        if(!showSelect) return;
        if(list == null) return;
        SelectPopUpWindow.createPopup(activity, R.layout.popup_select_param)
                .setAlpha(0.45f)
                .show(tabLayout, (itemView, window) -> {
                    SelectItemAdapter selectItemAdapter = new SelectItemAdapter();
                    selectItemAdapter.replaceData(list);
                    RecyclerView recyclerView = itemView.getView(R.id.rlList);
                    recyclerView.setAdapter(selectItemAdapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
                    selectItemAdapter.setOnItemClickListener((adapter,  view, position) -> {

                        //刷新
                        itemView.dismiss();
                        address = list.get(position);
                        getActList();
                    });
                    return true;
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_event_recruitment_party;
    }


}
