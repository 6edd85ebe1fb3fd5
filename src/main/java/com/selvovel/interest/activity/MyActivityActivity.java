/*
 * Shows the user's own bookings in a paged list over three tabs and lets them cancel, repay,
 * review or view a review for each entry. The selected tab index is kept in position. It chooses
 * the request in getObservable, the detail screen in onItemClick, what each button does in
 * onItemChildClick, and the review target type. The overridden getAdapter, getLayoutManager,
 * getObservable and getData feed the inherited list loading. This class resets pageNo to 1 and
 * calls loadData on resume and on a tab change, and calls loadData after a cancel succeeds. Both
 * review dialogs share one SelectEvaluateAdapter, filled from the network and read back on submit.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyActivityAdapter;
import com.selvovel.interest.adpter.SelectEvaluateAdapter;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Each page's response is a Result wrapping a list of ActRoomEventRecruitment, which getData
 * unwraps for the inherited list.
 */
public class MyActivityActivity extends BaseListActivity<Result<List<ActRoomEventRecruitment>>> {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    /**
     * Created in getAdapter. The tab listener and the review-submit success both call it, so it
     * must exist before either runs.
     */
    MyActivityAdapter activityAdapter;
    /**
     * One instance is reused by every review dialog, so its data and show-only mode carry over
     * from the last dialog until replaced.
     */
    SelectEvaluateAdapter selectEvaluateAdapter;
    /**
     * Intent extra holding the tab index to open on.
     */
    public static final String PARAM_POSITION = "position";
    /**
     * Opens the screen on the first tab.
     */
    public static void start(Activity activity) {
        start(activity, 0);
    }

    public static void start(Activity activity, int position) {
        Intent intent = new Intent();
        intent.setClass(activity, MyActivityActivity.class);
        intent.putExtra(PARAM_POSITION, position);
        activity.startActivity(intent);
    }
    /**
     * Tab index: 0 and 1 pick their own branches, and any other value falls into the default
     * branches used for the third tab.
     */
    int position = 0;

    @Override
    protected void initData() {
        super.initData();
        // Falls back to the current value 0 when the extra is absent.
        position = getIntent().getIntExtra(PARAM_POSITION, position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from the first page, so statuses changed on payment or detail
        // screens show on return.
        pageNo = 1;
        loadData();
    }

    @Override
    public void initView() {
        super.initView();
        top_title_tv.setText("我的活动");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab restarts paging, updates position before the request is built, and
                // tells the adapter which tab's layout to use.
                pageNo = 1;
                position = tab.getPosition();
                activityAdapter.setType(position);
                loadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        selectEvaluateAdapter = new SelectEvaluateAdapter();
        // Clicking the tab's view selects it, which fires onTabSelected and loads that tab. For
        // position 0 the tab is already selected, so only the empty onTabReselected runs and the
        // load comes from onResume. An out-of-range index makes getTabAt return null, and the
        // exception is caught and printed.
        try {
            tabLayout.getTabAt(position).view.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Keeps a reference because later code needs the concrete adapter, not just the
        // BaseQuickAdapter returned.
        activityAdapter = new MyActivityAdapter();
        return activityAdapter;
    }

    @Override
    protected Observable<Result<List<ActRoomEventRecruitment>>> getObservable() {
        Observable<Result<List<ActRoomEventRecruitment>>> observable = null;
        // Picks the endpoint by tab: 0 uses OFFLINEPARTY_MYLIST, 1 uses OFFLINEACT_MYLIST, any
        // other uses OFFLINEPARTY_ROOMS, all with the same paging values.
        switch (position) {
            case 0:
                observable = httpService.OFFLINEPARTY_MYLIST(pageNo, pageSize);
                break;
            case 1:
                observable = httpService.OFFLINEACT_MYLIST(pageNo, pageSize);
                break;
            default:
                observable = httpService.OFFLINEPARTY_ROOMS(pageNo, pageSize);
                break;
        }
        return observable;
    }

    @Override
    protected Collection getData(Result<List<ActRoomEventRecruitment>> data) {
        return data.getData();
    }

    @OnClick(R.id.back_iv)
    void close() {
        finish();
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Adds the spacing decoration as a side effect. A one-column vertical staggered grid lays
        // items out as a plain list.
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(getActivity());
        mSpaceItemDecoration.setEdgeSpace(10);
        recyclerView.addItemDecoration(mSpaceItemDecoration);
        return new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The parameter position is the row, while this.position is the tab index.
        ActRoomEventRecruitment item = (ActRoomEventRecruitment)adapter.getData().get(position);
        // Each tab hands the item over differently: tab 0 as a Gson JSON string, tab 1 as a
        // Serializable in a bundle, and others by id only.
        if (this.position == 0) {
            ActRoomOfflinePartyZmDetailActivity.start(activity, new Gson().toJson(item));
        }else if (this.position == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ActRoomEventRecruitmentZmActivity.ACT_DETAIL, item);
            openActivity(ActRoomEventRecruitmentZmActivity.class, bundle);
        } else {
            ActRoomDetailActivity.start(getActivity(), item.getId(), "");
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        ActRoomEventRecruitment item = (ActRoomEventRecruitment) adapter.getData().get(position);
        String orderStatus = item.getOrderStatus();//10-待支付
        String paryStatus = item.getParyStatus();//30 已结束 10 待进行
        String offlineActStatus = item.getOfflineActStatus();
        String roomStatus = item.getRoomStatus();
        boolean hasComment = item.isHasComment();
        // tvLeft cancels or shows an existing review, and tvRight pays again or opens the review
        // form. Which one runs depends on the tab and on that tab's own status field.
        switch (view.getId()) {
            case R.id.tvLeft:
                switch (this.position) {
                    case 0:
                        // The party order is cancelled only when both the party and order status
                        // are "10". When the party is "30" and already reviewed, the review is
                        // shown instead. Other combinations do nothing.
                        if ("10".equals(paryStatus) && "10".equals(orderStatus)) {
                            ORDER_PARTY_CANCEL(item.getOrderNo());
                        }else if ("30".equals(paryStatus) && hasComment) {
                            showAppairseContentDialog(item);
                        }
                        break;
                    case 1:
                        // Recruitment entries are not cancelled through the app: the dialog asks
                        // the user to phone, and its right button hands the number to the dialer.
                        if ("10".equals(offlineActStatus)) {
                            TipsDialog
                                    .createDialog(getActivity(), R.layout.tip_normal)
                                    .setVisible(R.id.rlContainer, true)
                                    .setCanceledOnTouchOutside(true)
                                    .setText(R.id.tvContent, String.format("请拨打%s进行沟通取消", item.getPhone()))
                                    .bindClick(R.id.tvLeft, null)
                                    .bindClick(R.id.tvRight, (convertView, tipsDialog) -> {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and does not place the call itself.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse(String.format("tel:%s", item.getPhone()));
                                        intent.setData(data);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    })
                                    .show();
                        }else if ("30".equals(offlineActStatus) && hasComment) {
                            showAppairseContentDialog(item);
                        }
                        break;
                    default:
                        // Same rule as tab 0 but using the room status, and cancelling through
                        // ORDER_CANCEL.
                        if ("10".equals(roomStatus) && "10".equals(orderStatus)) {
                            ORDER_CANCEL(item.getOrderNo());
                        }else if ("30".equals(roomStatus) && hasComment) {
                            showAppairseContentDialog(item);
                        }
                        break;
                }
                break;
            case R.id.tvRight:
                switch (this.position) {
                    case 0:
                        // Repays only when both statuses are "10", reusing the stored trade number
                        // and pay method. A "30" party without a review opens the review form.
                        if ("10".equals(paryStatus) && "10".equals(orderStatus)) {
                            PayEntity entity = new PayEntity();
                            entity.setShopPayType(PayEntity.ShopPayType.repay_party);
                            entity.setOutTradeNo(item.getOutTradeNo());
                            // Enum valueOf needs payWay to match a PayType constant name exactly,
                            // or it throws.
                            entity.setPayType(PayEntity.PayType.valueOf(item.getPayWay()));
                            entity.setType(getPayType());
                            PayMethodActivity.retryPay(this, entity);
                        }else if ("30".equals(paryStatus) && !hasComment) {
                            //前往评价
                            showAppariseDialog(item);
                        }
                        break;
                    case 1:
                        // Recruitment entries have no repay path here. The right button only opens
                        // the review form once the status is "30".
                        if ("30".equals(offlineActStatus) && !hasComment) {
                            //前往评价
                            showAppariseDialog(item);
                        }
                        break;
                    default:
                        if ("10".equals(roomStatus) && "10".equals(orderStatus)) {
                            PayEntity entity = new PayEntity();
                            // Uses repay_space where the party branch uses repay_party, and
                            // getPayType gives "offline_room" for this tab.
                            entity.setShopPayType(PayEntity.ShopPayType.repay_space);
                            entity.setOutTradeNo(item.getOutTradeNo());
                            entity.setPayType(PayEntity.PayType.valueOf(item.getPayWay()));
                            entity.setType(getPayType());
                            PayMethodActivity.retryPay(this, entity);
                        }else if ("30".equals(roomStatus) &&! hasComment) {
                            //前往评价
                            showAppariseDialog(item);
                        }
                        break;
                }
                break;
        }
    }

    private String getPayType() {
        // Tab 0 gives "offline_party", tab 1 an empty string, and any other tab "offline_room".
        // Only tab 0 and the default tab reach retryPay.
        return position == 0 ? "offline_party" : position == 1 ? "" : "offline_room";
    }

    /**
     * Shows an existing review read-only by hiding the submit button, counter and input. When
     * shown, USER_ACT_APPARISE loads the chosen options and the text into it.
     */
    private void showAppairseContentDialog(ActRoomEventRecruitment entity) {
        try {
            TipsDialog
                .createDialog(this, R.layout.dialog_buy_desc)
                .setVisible(R.id.tvSubmit, false)
                .setVisible(R.id.tvNum, false)
                .setVisible(R.id.edit_title, false)
                .setVisible(R.id.tvShowContent, true)
                .bindClick(R.id.close_iv, null)
                .setDimAplha(0.45f)
                .show((itemView, tipsDialog) -> {
                    USER_ACT_APPARISE(itemView, entity);
                    TextView tvShowContent = itemView.getView(R.id.tvShowContent);
                    // This text is replaced with the fetched content when USER_ACT_APPARISE
                    // succeeds.
                    tvShowContent.setText("没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n");
                    tvShowContent.setMovementMethod(ScrollingMovementMethod.getInstance());

                    RecyclerView rvList = itemView.getView(R.id.rlList);
                    rvList.setAdapter(selectEvaluateAdapter);
                    rvList.setLayoutManager(new GridLayoutManager(this, 2));

                    // Puts the shared adapter in show-only mode. showAppariseDialog sets it back
                    // to false, so each dialog sets the mode it needs.
                    selectEvaluateAdapter.setOnlyShow(true);
                    // The shared adapter may already be bound from an earlier dialog. The
                    // exception from binding twice is only logged.
                    try {
                        selectEvaluateAdapter.bindToRecyclerView(rvList);
                    } catch (Exception e) {
                        LogUtils.w("重复绑定");
                    }
                    selectEvaluateAdapter.setEmptyView(R.layout.view_evaluate_load);
                    return true;
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the review form: option chips load from USER_ACT_CONTENTS, and submit sends the
     * checked codes plus the typed text.
     */
    private void showAppariseDialog(ActRoomEventRecruitment entity) {
        try {
            String targetType ="activity_room";
            // Maps the tab to the target type: 0 gives "party", 1 gives "recruit", others keep
            // "activity_room".
            switch (position) {
                case 0:
                    targetType = "party";
                    break;
                case 1:
                    targetType = "recruit";
                    break;
            }
            // The lambda below needs an effectively final copy of the reassigned variable.
            String finalTargetType = targetType;
            TipsDialog
                .createDialog(this, R.layout.dialog_buy_desc)
                .bindClickWithNoDissmiss(R.id.tvSubmit, (convertView, tipsDialog) -> {
                    EditText editText = tipsDialog.getView(R.id.edit_title);
                    String content = editText.getText().toString();
                    USER_ACT_APPARISESUBMIT(tipsDialog, entity, content, finalTargetType);
                })
                .bindClick(R.id.close_iv, null)
                .setDimAplha(0.45f)
                .show((itemView, tipsDialog) -> {
                    USER_ACT_CONTENTS(entity.getOrderNo());
                    RecyclerView rvList = itemView.getView(R.id.rlList);
                    rvList.setAdapter(selectEvaluateAdapter);
                    rvList.setLayoutManager(new GridLayoutManager(this, 2));
                    try {
                        selectEvaluateAdapter.bindToRecyclerView(rvList);
                    } catch (Exception e) {
                        LogUtils.w("重复绑定");
                    }
                    selectEvaluateAdapter.setEmptyView(R.layout.view_evaluate_load);
                    selectEvaluateAdapter.setOnlyShow(false);
                    // 设置文字字数
                    TextView tvNum = itemView.getView(R.id.tvNum);
                    EditText editText = itemView.getView(R.id.edit_title);
                    editText.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Shows the current length against 200, for example 37 characters
                            // gives "37/200". The limit itself is not enforced here.
                            tvNum.setText(String.format("%d/200", editText.length()));
                        }
                    });
                    return true;
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's existing review for the entry. It turns its option codes into adapter rows
     * and puts its text into the dialog.
     */
    private void USER_ACT_APPARISE(TipsDialog tipsDialog, ActRoomEventRecruitment entity) {
        String targetType ="recruit";
        // A tab index outside 0 to 2 keeps the default "recruit".
        switch (position) {
            case 0 :
                targetType = "party";
                break;
            case 1:
                targetType = "recruit";
                break;
            case 2 :
                targetType = "activity_room";
                break;
        }
        httpService.USER_ACT_APPARISE(entity.getId(), targetType)
                .subscribe(new HttpObserver<Result<Evaluate>>() {
                    @Override
                    protected void success(Result<Evaluate> data) {
                        super.success(data);
                        Evaluate evaluate = data.getData();
                        List<Evaluate> list = new ArrayList<>();
                        List<String> codes = evaluate.getCodes();
                        List<String> codeNames = evaluate.getCodeNames();
                        if (codes != null) {
                            try {
                                // Pairs the two parallel lists by index, so codes [a, b] with
                                // names [x, y] give rows a/x and b/y. If names run short, the
                                // exception stops the loop and keeps the rows already built. Null
                                // codes give an empty list.
                                for (int i = 0; i < codes.size(); i++) {
                                    Evaluate e = new Evaluate();
                                    e.setCode(codes.get(i));
                                    e.setName(codeNames.get(i));
                                    list.add(e);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        selectEvaluateAdapter.replaceData(list);
                        tipsDialog.setText(R.id.tvShowContent, evaluate.getContent());
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void USER_ACT_CONTENTS(String orderNo) {
        httpService.USER_ACT_CONTENTS(orderNo)
                .subscribe(new HttpObserver<Result<List<Evaluate>>>() {
                    @Override
                    protected void success(Result<List<Evaluate>> data) {
                        super.success(data);
                        // Replaces the shared adapter's rows with the options for this order,
                        // which submit later scans for checked entries.
                        selectEvaluateAdapter.replaceData(data.getData());
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Joins the codes of checked rows with commas. For example, rows A, B and C with A and C
     * checked give "A,C". A review needs at least checked codes or text.
     */
    private void USER_ACT_APPARISESUBMIT(TipsDialog tipsDialog, ActRoomEventRecruitment entity, String content, String targetType) {
        List<Evaluate> list = this.selectEvaluateAdapter.getData();
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < list.size(); i++) {
            Evaluate evaluate = list.get(i);
            if(evaluate.isCheck()) {
                if(sb.length() > 0)
                    sb.append(",");
                sb.append(evaluate.getCode());
            }
        }
        if (TextUtils.isEmpty(sb.toString()) && TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请选择或填写评价!");
            return;
        }
        showLoading();
        JsonObject jsonObject =new JsonObject();
        // The string id is parsed and sent as a JSON number.
        jsonObject.addProperty("targetId",Integer.valueOf(entity.getId()));
        jsonObject.addProperty("targetType",targetType);//评价对象 party 活动 recruit 招募 activity_room 活动室
        jsonObject.addProperty("content",content);// 评论内容，可空，当空的时候必须有勾选旧内容；
        jsonObject.addProperty("codes",sb.toString());
        httpService.USER_ACT_APPARISESUBMIT(jsonObject)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        dismissLoading();
                        ToastUtil.showToast("评价成功");
                        // Marks the item reviewed in place and redraws, so its buttons switch to
                        // view mode without a reload.
                        entity.setHasComment(true);
                        activityAdapter.notifyDataSetChanged();
                        if (tipsDialog != null) {
                            tipsDialog.dismiss();
                        }
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Cancels a room order. On success it calls loadData with the current pageNo, and on failure
     * it shows the server message.
     */
    private void ORDER_CANCEL(String orderNum) {
        showLoading();
        httpService.ORDER_CANCEL(orderNum)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        dismissLoading();
                        loadData();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    /**
     * Same flow as ORDER_CANCEL but for party orders, used by tab 0.
     */
    private void ORDER_PARTY_CANCEL(String orderNum) {
        showLoading();
        httpService.ORDER_PARTY_CANCEL(orderNum)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        dismissLoading();
                        loadData();
                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_activity;
    }
}
