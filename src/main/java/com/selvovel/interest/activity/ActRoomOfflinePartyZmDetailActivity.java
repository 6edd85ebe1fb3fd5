/*
 * Shows one offline party order. start() parses the JSON record and puts it in the intent.
 * initView() fetches the order detail by its number, and the success callback fills the picture,
 * title, price, time and HTML detail block, then shows the share icon and the status button. The
 * left status button checks party status and order status, then opens a review dialog, a read-only
 * review view, a payment retry or the party list. Both review dialogs share one
 * SelectEvaluateAdapter, and the items checked in it feed the submit request.
 */
package com.selvovel.interest.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.adpter.SelectEvaluateAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.entity.PartyDetail;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.net.Constant;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ShareUtil;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActRoomOfflinePartyZmDetailActivity extends BaseActivity {
    @BindView(R.id.top_title_tv)
    protected TextView top_title_tv;
    @BindView(R.id.right_iv)
    protected ImageView ivRight;
    @BindView(R.id.tvAmount)
    protected TextView tvAmount;
    @BindView(R.id.ivBg)
    protected ImageView ivBg;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvDesc)
    protected TextView tvDesc;
    @BindView(R.id.tvActTime)
    protected TextView tvActTime;
    @BindView(R.id.tvActArea)
    protected TextView tvActArea;
    @BindView(R.id.detail)
    protected TextView detail;
    @BindView(R.id.llStatus)
    protected LinearLayout llStatus;
    @BindView(R.id.tvLeft)
    protected TextView tvLeft;

    /**
     * Detail returned by the server. It is null until getActList succeeds, and share() and right()
     * read it without their own null check.
     */
    private PartyDetail data;
    /**
     * Set only in showButtonByOrderStatus from the intent extra, not from the network reply;
     * left() and openToGuide() return early while it is null.
     */
    private ActRoomEventRecruitment act; //活动数据

    /**
     * One adapter instance is reused by both review dialogs and by every network callback that
     * fills them; it is created in initView, before any dialog can open.
     */
    private SelectEvaluateAdapter selectEvaluateAdapter;

    /**
     * Gson returns null for null or empty input, in which case act.getOrderNo() throws before any
     * intent is built. The order number travels as a separate extra because initView reads only
     * that key.
     */
    public static void start(Context context, String ActRoomEventRecruitmentStr) {
        Gson gson = new Gson();
        ActRoomEventRecruitment act = gson.fromJson(ActRoomEventRecruitmentStr, ActRoomEventRecruitment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", act);
        bundle.putString("orderNo", act.getOrderNo());
        Intent intent = new Intent(context, ActRoomOfflinePartyZmDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_act_room_offline_party_zm_detail;
    }

    /**
     * llStatus stays hidden until the detail arrives, and showLoading is matched by dismissLoading
     * in both the success and error callbacks of getActList.
     */
    @Override
    public void initView() {
        top_title_tv.setText("活动详情");
        showLoading();
        llStatus.setVisibility(View.GONE);
        String orderNo = getString("orderNo");
        getActList(orderNo);
        selectEvaluateAdapter = new SelectEvaluateAdapter();
    }


    /**
     * 根据订单状态判断出来应该显示何种按钮
     */
    private void showButtonByOrderStatus() {
        try {
            // Reads the serialized record from the intent again on each call, so act always comes
            // from the extra and never from the fetched PartyDetail.
            act = (ActRoomEventRecruitment) getIntent().getSerializableExtra("detail");
            if (act == null) {
                return;
            }
            llStatus.setVisibility(View.VISIBLE);
            String orderStatus = act.getOrderStatus();
            String actState = act.getParyStatus();
            // Statuses are compared as strings. A null party status throws inside the switch and
            // is caught below, which leaves llStatus visible with the layout's own label. Party
            // statuses other than "30" and "10" also keep that label.
            switch (actState) {
                case "30":
                    //活动结束 待评价
                    tvLeft.setText(act.isHasComment() ? "查看评价" : "立即评价");
                    break;
                case "10":
                    // 订单状态 10 为待支付
                    tvLeft.setText("10".equals(orderStatus) ? "立即支付" : "继续购买");
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back_iv)
    protected void close() {
        finish();
    }

    /**
     * Runs once from initView. Its success path is the first place showButtonByOrderStatus runs,
     * so act and the status button only become usable after the detail has loaded.
     */
    private void getActList(String orderNo) {
        httpService.OFFLINEPARTY_PARTY_DETAIL(orderNo)
                .subscribe(new HttpObserver<Result<PartyDetail>>() {
                    @Override
                    protected void success(Result<PartyDetail> o) {
                        super.success(o);
                        dismissLoading();
                        data = o.getData();
                        GlideUtils.loadPic(ActRoomOfflinePartyZmDetailActivity.this, StringUtils.getRealImgPath(data.getActivity().getFullPicture()), ivBg);
                        tvTitle.setText(data.getActivity().getTitle());
                        tvDesc.setText(data.getActivity().getDescr());
                        tvActArea.setText(data.getActivity().getAddress());
                        tvAmount.setText(String.valueOf(data.getPrice()));
                        // For example, date D, begin B and end E give "D B-E", where each bound
                        // first passes through StringUtils.formatTime.
                        tvActTime.setText(String.format("%s %s-%s", data.getActivity().getDate(), StringUtils.formatTime(data.getActivity().getBeginDateShow()), StringUtils.formatTime(data.getActivity().getEndDateShow())));
                        // The eight &nbsp; entities give a fixed gap between label and value,
                        // because Html.fromHtml collapses plain spaces.
                        detail.setText(Html.fromHtml(String.format("姓名&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;%s<br/>手机号&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;%s<br/>订单编号&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;%s<br/>创建时间&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;%s", data.getName(), data.getActivity().getPhone(), data.getOrderNo(), data.getCreateTimeShow())));
                        // The share icon appears only after data is set, because share()
                        // dereferences data directly.
                        ivRight.setVisibility(View.VISIBLE);
                        showButtonByOrderStatus();

                    }

                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                    }
                });
    }

    @OnClick(R.id.right_iv)
    protected void share() {
        // Shares using the full picture URL after Constant.checkResoureUrl processes it; it relies
        // on data being loaded, which the icon's late visibility ensures.
        ShareUtil.share(activity, data.getActivity().getTitle(), data.getActivity().getDescr(), data.getActivity().getShareLink(), Constant.checkResoureUrl(data.getActivity().getPicture()));
    }

    /**
     * Example: party "10" with order "10" retries payment; party "10" with any other order status
     * opens the party list; party "30" opens the saved review if hasComment is true, otherwise the
     * new-review dialog. Other statuses do nothing.
     */
    @OnClick(R.id.tvLeft)
    protected void left(View v) {
        if (act == null || act.getParyStatus() == null) {
            return;
        }
        String orderStatus = act.getOrderStatus();
        String actState = act.getParyStatus();
        switch (actState) {
            case "30":
                if (act.isHasComment()) {
                    showAppairseContentDialog(act);
                } else {
                    showAppariseDialog(act);
                }
                break;
            case "10":
                if ("10".equals(orderStatus)) {
                    PayEntity entity = new PayEntity();
                    entity.setShopPayType(PayEntity.ShopPayType.repay_space);
                    entity.setOutTradeNo(act.getOutTradeNo());
                    // Enum valueOf needs payWay to equal a PayType constant name exactly; any
                    // other string, or null, throws.
                    entity.setPayType(PayEntity.PayType.valueOf(act.getPayWay()));
                    entity.setType("offline_party");
                    PayMethodActivity.retryPay(this, entity);
                } else {
                    openActivity(ActRoomOfflinePartyActivity.class);
                }
                break;

        }

    }

    /**
     * Same share call as share(), but inside try, so an exception such as data still being null is
     * printed instead of propagating.
     */
    @OnClick(R.id.tvRight)
    protected void right(View v) {
        try {
            PartyDetail detail = data;
            ShareUtil.share(activity, detail.getActivity().getTitle(), detail.getActivity().getDescr(), detail.getActivity().getShareLink(), Constant.checkResoureUrl(detail.getActivity().getPicture()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvActGuide)
    protected void openToGuide() {
        if (act == null) {
            return;
        }
        // Tries the map app addressed by package name first. If nothing can handle that intent,
        // startActivity throws ActivityNotFoundException and the catch opens a web search for the
        // same address instead.
        try {
            //高德
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            String uri = "androidamap://poi?sourceApplication=小趣&keywords=" + act.getAddress() + "&dev=0";
            intent.setData(Uri.parse(uri));
            startActivity(intent);
        } catch (Exception e) {
            //网络
            Uri uri = Uri.parse("https://uri.amap.com/search?keyword=" + act.getAddress() + "&name=小趣");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 查看评价
     */
    private void showAppairseContentDialog(ActRoomEventRecruitment act) {
        try {
            TipsDialog.createDialog(this, R.layout.dialog_buy_desc)
                    .setVisible(R.id.tvSubmit, false)
                    .setVisible(R.id.tvNum, false)
                    .setVisible(R.id.edit_title, false)
                    .setVisible(R.id.tvShowContent, true)
                    .bindClick(R.id.close_iv, null)
                    .setDimAplha(0.45f)
                    .show((dialog, v) -> {
                        // Starts the saved-review request before the views below are set up. Its
                        // asynchronous success replaces the adapter data and overwrites
                        // tvShowContent with the stored review text.
                        USER_ACT_APPARISE(dialog, act);

                        TextView tvShowContent = (TextView) dialog.getView(R.id.tvShowContent);
                        tvShowContent.setText("没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n没有返回评论的字段。\n");
                        // Lets long review text scroll inside the TextView instead of being cut
                        // off.
                        tvShowContent.setMovementMethod(ScrollingMovementMethod.getInstance());

                        RecyclerView rlList = (RecyclerView) dialog.getView(R.id.rlList);
                        rlList.setAdapter(selectEvaluateAdapter);
                        rlList.setLayoutManager(new GridLayoutManager(this, 2));
                        // Read-only mode, so the saved tags are shown but cannot be toggled.
                        selectEvaluateAdapter.setOnlyShow(true);
                        // The adapter is reused every time a dialog opens, so binding it again may
                        // throw; that exception is logged and ignored.
                        try {
                            selectEvaluateAdapter.bindToRecyclerView(rlList);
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
     * 立即评价
     */
    private void showAppariseDialog(ActRoomEventRecruitment act) {
        try {
            TipsDialog.createDialog(this, R.layout.dialog_buy_desc)
                    .bindClickWithNoDissmiss(R.id.tvSubmit, (view, dialog) -> {
                        //立即评价
                        EditText evalueate = (EditText) dialog.getView(R.id.edit_title);
                        USER_ACT_APPARISESUBMIT(dialog, act.getId(), evalueate.getText().toString(), "party");
                    })
                    .bindClick(R.id.close_iv, null)
                    .setDimAplha(0.45f)
                    .show((dialog, v) -> {
                        // Loads the selectable tag options for this order into the shared adapter.
                        USER_ACT_CONTENTS(act.getOrderNo());
                        RecyclerView rlList = (RecyclerView) dialog.getView(R.id.rlList);
                        rlList.setAdapter(selectEvaluateAdapter);
                        rlList.setLayoutManager(new GridLayoutManager(this, 2));
                        try {
                            selectEvaluateAdapter.bindToRecyclerView(rlList);
                        } catch (Exception e) {
                            LogUtils.w("重复绑定");
                        }
                        selectEvaluateAdapter.setEmptyView(R.layout.view_evaluate_load);
                        // Editable mode lets items be checked, and USER_ACT_APPARISESUBMIT reads
                        // those checks through isCheck.
                        selectEvaluateAdapter.setOnlyShow(false);

                        TextView tvNum = (TextView) dialog.getView(R.id.tvNum);
                        EditText editTitle = (EditText) dialog.getView(R.id.edit_title);
                        editTitle.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Shows the current length against a 200 limit, e.g. 37 characters
                                // gives "37/200".
                                tvNum.setText(String.format("%d/200", editTitle.length()));
                            }
                        });
                        return true;
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 评价内容
     */
    private void USER_ACT_APPARISE(TipsDialog tipsDialog, ActRoomEventRecruitment act) {
        httpService.USER_ACT_APPARISE(act.getId(), "party")
                .subscribe(new HttpObserver<Result<Evaluate>>() {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    protected void success(Result<Evaluate> evaluateResult) {
                        super.success(evaluateResult);
                        Evaluate evaluate = evaluateResult.getData();

                        //选中item
                        List<Evaluate> selectEvaluate = new ArrayList<>();
                        List<String> codes = evaluate.getCodes();
                        List<String> names = evaluate.getCodeNames();
                        // Pairs codes[i] with codeNames[i]. If names is shorter, names.get throws
                        // and the catch keeps the items built so far, e.g. codes [a,b] with names
                        // [x] gives one item (a,x).
                        if (codes != null) {
                            try {
                                for (int i = 0; i < codes.size(); i++) {
                                    Evaluate select = new Evaluate();
                                    select.setCode(codes.get(i));
                                    select.setName(names.get(i));
                                    selectEvaluate.add(select);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Replaces the adapter data even when nothing matched, so an empty list
                        // clears whatever was shown before.
                        selectEvaluateAdapter.replaceData(selectEvaluate);

                        tipsDialog.setText(R.id.tvShowContent, evaluate.getContent());
                    }
                });
    }

    /**
     * 评价列表
     */
    private void USER_ACT_CONTENTS(String orderNo) {
        httpService.USER_ACT_CONTENTS(orderNo)
                .subscribe(new HttpObserver<Result<List<Evaluate>>>() {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    protected void success(Result<List<Evaluate>> listResult) {
                        super.success(listResult);
                        // Replaces the adapter contents with the server's option list; checked
                        // state comes from later taps in the dialog.
                        selectEvaluateAdapter.replaceData(listResult.getData());

                    }
                });
    }

    /**
     * 活动评价
     */
    private void USER_ACT_APPARISESUBMIT(TipsDialog dialog, int targetId, String content, String targetType) {
        List<Evaluate> data = selectEvaluateAdapter.getData();
        StringBuffer codes = new StringBuffer();
        // Joins the codes of checked items with commas. For example, A checked, B unchecked, C
        // checked gives "A," at i=0, nothing at i=1, then "A,C".
        for (int i = 0; i < data.size(); i++) {
            Evaluate dt = data.get(i);
            if (dt.isCheck()) {
                codes.append(dt.getCode());
                if (i < data.size() - 1) {
                    codes.append(",");
                }
            }
        }
        // Rejects the request only when no item is checked and the text is empty; either one on
        // its own is enough to submit.
        if (TextUtils.isEmpty(codes.toString()) && TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请选择或填写评价!");
            return;
        }

        showLoading();
        // The request body carries the party id, the fixed type "party", the free text and the
        // comma-joined codes.
        JsonObject parmas = new JsonObject();
        parmas.addProperty("targetId", targetId);
        parmas.addProperty("targetType", targetType);
        parmas.addProperty("content", content);
        parmas.addProperty("codes", codes.toString());

        httpService.USER_ACT_APPARISESUBMIT(parmas)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void error(String msg) {
                        super.error(msg);
                        dismissLoading();
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    protected void success(Result result) {
                        super.success(result);
                        // Marks the record as reviewed, then runs the label logic again so the
                        // left button reflects the new state.
                        act.setHasComment(true);
                        showButtonByOrderStatus();
                        dismissLoading();
                        ToastUtil.showToast("评价成功");

                        if (dialog != null) {
                            dialog.dismiss();
                        }

                    }
                });
    }
}
