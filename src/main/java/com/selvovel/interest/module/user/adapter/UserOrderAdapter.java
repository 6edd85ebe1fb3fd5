/*
 * Binds one row per order for one of four order kinds, chosen once by the constructor index, and
 * drives the review flow for those orders. convert first hides the four corner buttons and fills
 * the shared fields, then a switch on index reads that kind's status field to set labels and click
 * handlers. Handlers that call the server change the item's status or review flag on success and
 * call notifyDataSetChanged, so the next bind shows the new state. Reviews go showAppariseDialog →
 * useActContents, which fills the shared evaluateAdapter, → appariseSubmit, which reads the
 * checked tags from it. The activity captured on each bind shows and hides the loading indicator,
 * so a row must be bound before any handler runs.
 */
package com.selvovel.interest.module.user.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.activity.ChatActivity;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.dialog.TipsDialog;
import com.selvovel.interest.entity.Evaluate;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.user.activity.UserOrderSaveComplainActivity;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.StringUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.util.List;

public class UserOrderAdapter extends BaseQuickAdapter<UserOrder, BaseViewHolder> {
    /**
     * Cast from the item view's context in convert on every bind, and used by the dialogs and
     * loading indicators. It stays null until the first row is bound.
     */
    private BaseActivity activity;
    /**
     * Selects the branch in convert and the targetType in showAppariseDialog. A value outside 0–3
     * binds only the shared fields and sends an empty targetType.
     */
    private int index;
    /**
     * One instance is shared by every review dialog this adapter opens. Its list and checked flags
     * stay in place until useActContents replaces them.
     */
    private UserOrderEvaluateAdapter evaluateAdapter = new UserOrderEvaluateAdapter();

    public UserOrderAdapter(int index) {
        super(R.layout.user_order_item);
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrder item) {
        TextView top_left_tv = helper.getView(R.id.top_left_tv);
        TextView bottom_left_tv = helper.getView(R.id.bottom_left_tv);
        TextView top_right_tv = helper.getView(R.id.top_right_tv);
        TextView bottom_right_tv = helper.getView(R.id.bottom_right_tv);
        // Holders are recycled, so all four buttons start hidden. Each branch then shows only the
        // ones that apply to its status.
        top_left_tv.setVisibility(View.GONE);
        top_right_tv.setVisibility(View.GONE);
        bottom_left_tv.setVisibility(View.GONE);
        bottom_right_tv.setVisibility(View.GONE);
        // The host context must be a BaseActivity. Any other context makes this cast throw on the
        // first bind.
        activity = (BaseActivity) helper.itemView.getContext();
        GlideUtils.loadRoundedPic(helper.itemView.getContext(), item.getPicture(), (ImageView) helper.getView(R.id.pic_iv), 0, 5);
        // In this adapter library the second argument of setGone is the visible flag, so true
        // shows the price row. Case 2 hides it again.
        helper.setGone(R.id.price_ll, true);
        helper.setText(R.id.time_tv, item.getDate());
        helper.setText(R.id.title_tv, item.getTitle());
        helper.setText(R.id.desc_tv, item.getDescr());

        TextView number_tv = helper.getView(R.id.number_tv);
        String orderNo = item.getOrderNo();
        // The order number goes on a second line under the copy prompt.
        number_tv.setText(String.format("订单号（点击复制）：\n%s", orderNo));
        number_tv.setOnClickListener(v -> {
            try {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(orderNo);
                ToastUtil.showToast("复制成功。");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("复制失败");
            }
        });
        // A null or empty order number hides the whole line, which also makes the copy handler
        // unreachable.
        number_tv.setVisibility(TextUtils.isEmpty(orderNo) ? View.GONE : View.VISIBLE);

        String orderStatus = StringUtils.getStrNoNull(item.getOrderStatus());
        String paryStatus = StringUtils.getStrNoNull(item.getParyStatus());
        //true 只查看评价
        boolean onlyAppraise = item.isHasComment() || item.getIsAppraise() == 1;

        switch (index) {
            case 0:
                // If getLiteraryCircleVO returns null, the first dereference throws and the rest
                // of this branch is skipped, so the row keeps its shared fields and hidden
                // buttons.
                try {
                    //文学圈
                    Literary event = item.getLiteraryCircleVO();
                    // Replaces the time, title, picture and description set above with the circle
                    // item's own data.
                    helper.setText(R.id.time_tv, item.getCreateTimeShow());
                    helper.setText(R.id.title_tv, event.getTitle());
                    helper.setText(R.id.price_tv, "￥" + event.getPrice());
                    helper.setText(R.id.count_tv, String.format("1件"));
                    GlideUtils.loadRoundedPic(mContext, event.getPic(), (ImageView) helper.getView(R.id.pic_iv), 0, 5);
                    helper.setText(R.id.desc_tv, String.format("材质：%s\n尺寸：%s\n发货地:%s", event.getMaterial(), event.getSize(), event.getShipments()));

                    //客服投诉
                    bottom_left_tv.setVisibility(View.VISIBLE);
                    bottom_left_tv.setText("客服投诉");
                    // The complaint screen gets the index along with the item, so it can tell
                    // which kind of order this is.
                    bottom_left_tv.setOnClickListener(view -> {
                        UserOrderSaveComplainActivity.start(mContext, index, item);
                    });
                    //私聊卖家
                    bottom_right_tv.setVisibility(View.VISIBLE);
                    bottom_right_tv.setText("私聊卖家");
                    bottom_right_tv.setOnClickListener(v -> {
                        ChatActivity.start(mContext, event.getUserId());
                    });

                    String orderStatus_ = StringUtils.getStrNoNull(item.getOrderStatus());
                    top_right_tv.setEnabled(true);
                    // Codes 10 and 20 show a plain label, 80 offers receipt confirmation and the
                    // tracking number, 70 offers a review, and 60 shows cancelled. Any other code
                    // leaves both top buttons hidden.
                    switch (orderStatus_) {
                        case "10":
                        case "20"://待发货
                            top_left_tv.setText("待发货");
                            top_left_tv.setVisibility(View.VISIBLE);
                            // setOnClickListener makes a view clickable even when given null, so
                            // clickable is turned off after the listener is cleared and not
                            // before.
                            top_left_tv.setOnClickListener(null);
                            top_left_tv.setClickable(false);
                            break;
                        case "80"://确认收货
                            top_left_tv.setText("确认收货");
                            top_left_tv.setVisibility(View.VISIBLE);
                            top_left_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On success the local status becomes "70" and the rebind
                                    // moves this row into the completed case, which shows the
                                    // review button.
                                    UserApiService.instance.userOrderSalesConfirmReceipt(item.getOrderNo())
                                            .subscribe(new HttpObserver<Result>() {
                                                @Override
                                                protected void start() {
                                                    super.start();
                                                    activity.showLoading();
                                                }

                                                @Override
                                                protected void success(Result data) {
                                                    super.success(data);
                                                    item.setOrderStatus("70");
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                protected void complete() {
                                                    super.complete();
                                                    activity.dismissLoading();
                                                }
                                            });
                                }
                            });
                            top_right_tv.setText("查看单号");
                            top_right_tv.setVisibility(View.VISIBLE);
                            top_right_tv.setOnClickListener(view -> {
                                // Shows the tracking number in a dimmed dialog. Its confirm button
                                // has no action of its own.
                                TipsDialog.createDialog(mContext, R.layout.user_order_number_dialog)
                                        .setDimAplha(0.45f)
                                        .bindClick(R.id.confirm_tv, null)
                                        .setVisible(R.id.number_tv, true)
                                        .setText(R.id.number_tv, item.getTrackingNumber())
                                        .show();
                            });
                            break;
                        case "70"://已完成
                            top_left_tv.setText("立即评价");
                            // The review button stays hidden once the order has been reviewed. The
                            // label on the right shows completion either way.
                            top_left_tv.setVisibility(onlyAppraise ? View.GONE : View.VISIBLE);
                            top_left_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showAppariseDialog(item);
                                }
                            });
                            top_right_tv.setText("已完成");
                            top_right_tv.setVisibility(View.VISIBLE);
                            top_right_tv.setOnClickListener(null);
                            top_right_tv.setClickable(false);
                            break;
                        case "60"://已取消
                            top_right_tv.setText("已取消");
                            // The button is disabled for cancelled orders. It is enabled again
                            // before this switch on every bind.
                            top_right_tv.setEnabled(false);
                            top_right_tv.setVisibility(View.VISIBLE);
                            bottom_right_tv.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                // Total is charge times headcount with two decimals, e.g. a charge of 12.5 and
                // number 3 gives ￥37.50.
                helper.setText(R.id.price_tv, String.format("￥%.2f", item.getCharge() * item.getNumber()));
                helper.setText(R.id.count_tv, String.format("共%d人", item.getNumber()));
                // getStatusText supplies the label for any code. Codes 10, 20 and 30 then relabel
                // it in the switch below, and any other code keeps the unknown-state text.
                top_right_tv.setText(getStatusText(paryStatus));
                top_right_tv.setVisibility(View.VISIBLE);
                // Reset on each bind because code 30 disables this recycled button.
                top_right_tv.setEnabled(true);

                bottom_right_tv.setVisibility(View.VISIBLE);
                bottom_right_tv.setText("联系客服");
                bottom_right_tv.setOnClickListener(view -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. FLAG_ACTIVITY_NEW_TASK lets it start from a context that is not an
                    // activity.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(String.format("tel:%s", "10000000000"));
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                });
                //10 待进行 20 进行中 30 已结束
                switch (paryStatus) {
                    case "10":
                        top_right_tv.setText("待进行");
                        top_right_tv.setOnClickListener(null);
                        top_right_tv.setClickable(false);
                        break;
                    case "20":
                        top_right_tv.setText("立即评价");
                        top_right_tv.setVisibility(onlyAppraise ? View.GONE : View.VISIBLE);
                        top_right_tv.setOnClickListener(view -> {
                            showAppariseDialog(item);
                        });
                        break;
                    case "30":
                        top_right_tv.setText("已结束");
                        top_right_tv.setEnabled(false);
                        bottom_right_tv.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                // Unlike the party branch, this kind hides the price row and its status comes from
                // offlineActStatus. The rest follows the same 10/20/30 rules.
                helper.setGone(R.id.price_ll, false);
                String offlineActStatus = StringUtils.getStrNoNull(item.getOfflineActStatus());
                top_right_tv.setText(getStatusText(offlineActStatus));
                top_right_tv.setVisibility(View.VISIBLE);
                top_right_tv.setEnabled(true);

                bottom_right_tv.setVisibility(View.VISIBLE);
                bottom_right_tv.setText("联系客服");
                bottom_right_tv.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse(String.format("tel:%s", "10000000000"));
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                });
                //10 待进行 20 进行中 30 已结束
                switch (offlineActStatus) {
                    case "10":
                        top_right_tv.setText("待进行");
                        top_right_tv.setOnClickListener(null);
                        top_right_tv.setClickable(false);
                        break;
                    case "20":
                        top_right_tv.setText("立即评价");
                        top_right_tv.setVisibility(onlyAppraise ? View.GONE : View.VISIBLE);
                        top_right_tv.setOnClickListener(view -> {
                            showAppariseDialog(item);
                        });
                        break;
                    case "30":
                        top_right_tv.setText("已结束");
                        top_right_tv.setEnabled(false);
                        bottom_right_tv.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                // Labels are set up front, but the bottom buttons only become visible in the
                // orderStatus switch below.
                helper.setText(R.id.bottom_left_tv, "取消订单");
                helper.setText(R.id.bottom_right_tv, "立即支付");

                // Only the first details entry is read. An empty list is skipped.
                if (item.getDetails() != null && !item.getDetails().isEmpty()) {
                    UserOrder.DetailsBean bean = item.getDetails().get(0);
                    if (bean != null) {
                        // The first details entry's date fills both the title and the first line
                        // of the description. The second line is its formatted start–end time
                        // range.
                        helper.setText(R.id.title_tv, bean.getDate());
                        helper.setText(R.id.desc_tv, String.format("%s\n%s-%s", bean.getDate(),
                                StringUtils.formatTime(bean.getStartTimeShow()), StringUtils.formatTime(bean.getEndTimeShow())));
                    }
                }
                helper.setGone(R.id.count_tv, false);
                String roomStatus = StringUtils.getStrNoNull(item.getRoomStatus());
                helper.setGone(R.id.price_ll, true);
                // The top-left label follows roomStatus and is disabled once the room status is
                // 30.
                helper.setText(R.id.top_left_tv, getStatusText(roomStatus));
                helper.getView(R.id.top_left_tv).setEnabled(!"30".equals(roomStatus));
                helper.setGone(R.id.top_left_tv, true);
                // Order status 10 shows both the cancel and pay buttons. Status 30 shows either
                // the review view on the left (already reviewed) or the review button on the
                // right. Status 00 and any other code leave both bottom buttons hidden.
                switch (orderStatus) {
                    case "10":
                        helper.setGone(R.id.bottom_left_tv, true);
                        helper.setGone(R.id.bottom_right_tv, "10".equals(orderStatus));
                        break;
                    case "30":
                        helper.setGone(R.id.bottom_left_tv, onlyAppraise);
                        helper.setText(R.id.bottom_left_tv, "查看评价");

                        helper.setGone(R.id.bottom_right_tv, !onlyAppraise);
                        helper.setText(R.id.bottom_right_tv, "立即评价");
                        break;
                    case "00":
                        break;
                }
                helper.setText(R.id.price_tv, String.format("￥%.2f", item.getPrice()));
                // Both statuses are captured at bind time. Cancel runs only when the room and the
                // order are both at 10. The dialog opens only for a finished room that is already
                // reviewed.
                bottom_left_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("10".equals(roomStatus) && "10".equals(orderStatus)) {
                            ApiServices.instance.ORDER_CANCEL(item.getOrderNo())
                                    .subscribe(new HttpObserver<Result>() {
                                        @Override
                                        protected void start() {
                                            super.start();
                                            activity.showLoading();
                                        }

                                        @Override
                                        protected void success(Result data) {
                                            super.success(data);
                                            activity.dismissLoading();
                                            // After cancelling, the status becomes "60". The
                                            // case-3 switch has no case for that code, so both
                                            // bottom buttons stay hidden on the rebind.
                                            item.setOrderStatus("60");
                                            notifyDataSetChanged();
                                        }

                                        @Override
                                        protected void complete() {
                                            super.complete();
                                            activity.dismissLoading();
                                        }
                                    });
                        } else if ("30".equals(roomStatus) && onlyAppraise) {
                            showAppariseDialog(item);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Maps 10, 20 and 30 to pending, in progress and ended, and anything else to an unknown-state
     * label. A null argument throws, because a switch on a null String throws
     * NullPointerException.
     */
    private String getStatusText(String _status) {
        String status = "";
        switch (_status) {
            case "10":
                status = "待进行";
                break;
            case "20":
                status = "进行中";
                break;
            case "30":
                status = "已结束";
                break;
            default:
                status = "未知状态";
                break;
        }
        return status;
    }

    /**
     * 评价
     */
    private void showAppariseDialog(UserOrder event) {
        try {
            String targetType = "";
            switch (index) {
                case 0:
                    targetType = "literaryCircle";
                    //文学圈
                    break;
                case 1:
                    targetType = "party";
                    break;
                case 2:
                    //招募
                    targetType = "recruit";
                    break;
                case 3:
                    //活动室
                    targetType = "activity_room";
                    break;
            }

            // Copied into a variable that is never reassigned so the submit lambda can capture it.
            String finalTargetType = targetType;
            TipsDialog.createDialog(activity, R.layout.user_order_evaluate_dialog)
                    .bindClickWithNoDissmiss(R.id.submit_tv, (view, dialog) -> {
                        RatingBar ratingBar = ((RatingBar) dialog.getView(R.id.rating));
                        EditText content_edit = (EditText) dialog.getView(R.id.content_edit);
                        // The rating is truncated, not rounded, e.g. 3.5 stars is sent as 3.
                        appariseSubmit(dialog, event, finalTargetType, (int) ratingBar.getRating(), content_edit.getText().toString());
                    })
                    .bindClick(R.id.close_iv, null)
                    .setDimAplha(0.45f)
                    .show((view, dialog) -> {
                        // The tag request starts before the adapter is attached. Its result
                        // replaces the list whenever it arrives, and the empty view set below
                        // shows until then.
                        useActContents(event.getOrderNo());
                        RecyclerView recyclerView = (RecyclerView) view.getView(R.id.recyclerView);
                        recyclerView.setAdapter(evaluateAdapter);
                        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                        // evaluateAdapter is shared, so a second dialog tries to bind it again.
                        // That attempt throws, and the throw is only logged so the dialog still
                        // opens.
                        try {
                            evaluateAdapter.bindToRecyclerView(recyclerView);
                        } catch (Exception e) {
                            LogUtils.w("重复绑定");
                        }
                        evaluateAdapter.setEmptyView(R.layout.view_evaluate_load);
                        // Puts the tags in selectable mode, where clicks toggle their checked
                        // flag.
                        evaluateAdapter.setOnlyShow(false);
                        //显示文本长度
                        EditText content_edit = (EditText) view.getView(R.id.content_edit);
                        TextView length_tv = (TextView) view.getView(R.id.length_tv);
                        content_edit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // The counter shows the current length over 200, e.g. 37
                                // characters gives "37/200". This watcher does not enforce the
                                // limit.
                                length_tv.setText(String.format("%d/200", content_edit.length()));
                            }
                        });
                        return true;
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取评价列表
     */
    private void useActContents(String orderNo) {
        // Only success is handled: the whole tag list is replaced by the server's list. Any other
        // outcome leaves the previous list and its checks as they were.
        UserApiService.instance.useActContents(orderNo).subscribe(new HttpObserver<Result<List<Evaluate>>>() {
            @Override
            protected void success(Result<List<Evaluate>> data) {
                super.success(data);
                evaluateAdapter.replaceData(data.getData());
            }
        });
    }

    /**
     * 提交评分
     */
    private void appariseSubmit(TipsDialog dialog, UserOrder event, String targetType, int score, String content) {
        // Joins the codes of the checked tags with commas, adding a comma only when the buffer
        // already holds text, e.g. checked codes 1 and 3 give "1,3" with no leading comma.
        List<Evaluate> data = evaluateAdapter.getData();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            Evaluate evaluate = data.get(i);
            if (evaluate.isCheck()) {
                if (!TextUtils.isEmpty(buffer)) {
                    buffer.append(",");
                }
                buffer.append(evaluate.getCode());
            }
        }

        // The star score alone is not enough. At least one tag or some text is required.
        if (TextUtils.isEmpty(buffer.toString()) && TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请选择或填写评价!");
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetId", event.getId());
        jsonObject.addProperty("targetType", targetType);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("codes", buffer.toString());
        jsonObject.addProperty("score", score);
        // For index 0, adding the same key again overwrites targetId with the order number instead
        // of the id.
        if (index == 0) {//文学
            jsonObject.addProperty("targetId", event.getOrderNo());
        }
        UserApiService.instance.appariseSubmit(jsonObject)
                .subscribe(new HttpObserver<Result>() {
                    @Override
                    protected void start() {
                        super.start();
                        activity.showLoading();
                    }

                    @Override
                    protected void success(Result data) {
                        super.success(data);
                        ToastUtil.showToast("评价成功");
                        // Setting hasComment makes onlyAppraise true on the rebind, which hides
                        // this row's review buttons.
                        event.setHasComment(true);
                        notifyDataSetChanged();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        activity.dismissLoading();
                    }
                });
    }
}
