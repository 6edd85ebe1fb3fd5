/*
 * Binds one row per sold order, and the order status decides which of four action buttons show and
 * what each does. Each bind first hides all four buttons. It then copies the order number on tap
 * and fills in the item's picture, price and details before the status switch. For orders waiting
 * to ship, the seller enters a tracking number in a dialog. A successful post marks the order
 * shipped locally and redraws the list. Completed orders that have a review open a read-only
 * dialog, which userActApparise fills with one shared review adapter.
 */
package com.selvovel.interest.module.user.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserOrderSalesAdapter extends BaseQuickAdapter<UserOrder, BaseViewHolder> {

    /**
     * Reassigned from the bound row's context on every convert, so it holds the last bound row's
     * activity. The dialogs, the loading indicator and the chat launch use it.
     */
    private BaseActivity activity;

    /**
     * Created once and reused by every review dialog, so each dialog must attach it to its own new
     * RecyclerView.
     */
    private UserOrderEvaluateAdapter evaluateAdapter;

    public UserOrderSalesAdapter() {
        super(R.layout.user_order_item);
        evaluateAdapter = new UserOrderEvaluateAdapter();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserOrder userOrder) {

        TextView topLeftTv = holder.getView(R.id.top_left_tv);
        TextView topRightTv = holder.getView(R.id.top_right_tv);
        TextView bottomLeftTv = holder.getView(R.id.bottom_left_tv);
        TextView bottomRightTv = holder.getView(R.id.bottom_right_tv);
        // Rows are recycled, so all four buttons start hidden. Each status branch shows only the
        // ones it uses, and a status not listed in the switch leaves all four hidden.
        topLeftTv.setVisibility(View.GONE);
        topRightTv.setVisibility(View.GONE);
        bottomLeftTv.setVisibility(View.GONE);
        bottomRightTv.setVisibility(View.GONE);

        // The row's context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) holder.itemView.getContext();

        TextView numberTv = holder.getView(R.id.number_tv);
        String orderNo = userOrder.getOrderNo();
        numberTv.setText(String.format("订单号（点击复制）：\n%s", orderNo));
        // orderNo is captured for this bind, so a tap copies this row's number. Any exception from
        // the clipboard service is caught and reported with a failure toast.
        numberTv.setOnClickListener(v -> {
            try {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(orderNo);
                ToastUtil.showToast("复制成功。");
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showToast("复制失败");
            }
        });
        // A null or empty order number hides the copy line completely.
        numberTv.setVisibility(TextUtils.isEmpty(orderNo) ? View.GONE : View.VISIBLE);

        // Only the value 1 counts as reviewed; any other value hides the review button in the
        // completed branch.
        boolean appraised = userOrder.getIsAppraise() == 1;
        // Must be non-null, because the lines below call its getters with no check.
        Literary literaryCircleVO = userOrder.getLiteraryCircleVO();

        holder.setText(R.id.time_tv, userOrder.getCreateTimeShow());
        holder.setText(R.id.title_tv, literaryCircleVO.getTitle());
        holder.setText(R.id.price_tv, "￥" + literaryCircleVO.getPrice());
        // The quantity is always shown as a single item, whatever the order holds.
        holder.setText(R.id.count_tv, String.format("1件"));
        GlideUtils.loadRoundedPic(mContext, literaryCircleVO.getPic(), holder.getView(R.id.pic_iv), 0, 5);
        holder.setText(R.id.desc_tv, String.format("材质：%s\n尺寸：%s\n发货地:%s",
                literaryCircleVO.getMaterial(),
                literaryCircleVO.getSize(),
                literaryCircleVO.getShipments()));

        /*状态，10、20待发货|60已取消|70已完成|80已发货*/
        switch (userOrder.getOrderStatus()) {
            // Statuses "10" and "20" both mean waiting to ship. The seller can enter a tracking
            // number, read the buyer's remark or open a chat.
            case "10":
            case "20"://待发货
                topLeftTv.setText("填写单号");
                topLeftTv.setVisibility(View.VISIBLE);
                topLeftTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit field is prefilled with any tracking number already stored, so
                        // the seller can correct it.
                        TipsDialog.createDialog(mContext, R.layout.user_order_number_dialog)
                                .setDimAplha(0.45f)
                                .setVisible(R.id.number_edit, true)
                                .setText(R.id.number_edit, userOrder.getTrackingNumber())
                                .bindClick(R.id.confirm_tv, new TipsDialog.TipClickListener() {
                                    @Override
                                    public void onClick(View clickView, TipsDialog dialog) {
                                        // Input is trimmed, so a number made only of spaces is
                                        // refused like an empty one.
                                        String number = ((TextView) dialog.getView(R.id.number_edit)).getText().toString().trim();
                                        if (TextUtils.isEmpty(number)) {
                                            ToastUtil.showToast("快递单号不能为空");
                                        } else {
                                            JsonObject object = new JsonObject();
                                            object.addProperty("trackingNumber", number);
                                            object.addProperty("orderNo", userOrder.getOrderNo());
                                            object.addProperty("targetId", Integer.valueOf(userOrder.getId()));
                                            object.addProperty("targetType", "literaryCircle");
                                            // The loading indicator is shown in start and
                                            // dismissed in complete, so it clears whether the
                                            // request succeeds or fails. Only success changes the
                                            // order.
                                            UserApiService.instance.userOrderSalesTracking(object).subscribe(new HttpObserver<Result>() {
                                                @Override
                                                protected void start() {
                                                    super.start();
                                                    activity.showLoading();
                                                }

                                                @Override
                                                protected void success(Result result) {
                                                    super.success(result);
                                                    // On success the order is updated in memory to
                                                    // status "80" with the new number.
                                                    // notifyDataSetChanged then rebinds the row through
                                                    // the shipped branch, with no reload from the
                                                    // server.
                                                    userOrder.setTrackingNumber(number);
                                                    userOrder.setOrderStatus("80");
                                                    notifyDataSetChanged();
                                                }

                                                @Override
                                                protected void complete() {
                                                    super.complete();
                                                    activity.dismissLoading();
                                                }
                                            });
                                        }
                                    }
                                }).show();
                    }
                });
                topRightTv.setText("待发货");
                topRightTv.setVisibility(View.VISIBLE);
                bottomLeftTv.setText("买家备注");
                bottomLeftTv.setVisibility(View.VISIBLE);
                // An empty remark shows a toast instead of opening an empty dialog.
                bottomLeftTv.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(userOrder.getRemark())) {
                        ToastUtil.showToast("买家备注为空");
                        return;
                    }
                    TipsDialog.createDialog(activity, R.layout.common_know_dialog)
                            .setDimAplha(0.45f)
                            .bindClick(R.id.close_iv, null)
                            .bindClick(R.id.confirm_tv, null)
                            .setText(R.id.title_tv, userOrder.getRemark())
                            .setCancelable(true)
                            .show();
                });
                bottomRightTv.setText("私聊买家");
                bottomRightTv.setVisibility(View.VISIBLE);
                bottomRightTv.setOnClickListener(v -> ChatActivity.start(activity, literaryCircleVO.getUserId()));
                break;
            // Cancelled orders show only a disabled status label, and no actions.
            case "60"://已取消
                topRightTv.setVisibility(View.VISIBLE);
                topRightTv.setEnabled(false);
                topRightTv.setText("已取消");
                bottomRightTv.setVisibility(View.GONE);
                break;
            case "70"://已完成
                topLeftTv.setText("快递单号");
                topLeftTv.setVisibility(View.VISIBLE);
                // This is a read-only view of the stored tracking number. The edit field stays
                // hidden, and only the number text view is shown.
                topLeftTv.setOnClickListener(v -> {
                    TipsDialog.createDialog(mContext, R.layout.user_order_number_dialog)
                            .setDimAplha(0.45f)
                            .bindClick(R.id.close_iv, null)
                            .bindClick(R.id.confirm_tv, null)
                            .setVisible(R.id.number_tv, true)
                            .setText(R.id.number_tv, userOrder.getTrackingNumber())
                            .show();
                });
                topRightTv.setText("已完成");
                topRightTv.setVisibility(View.VISIBLE);
                bottomLeftTv.setText("查看评价");
                // The review button is shown only when isAppraise is 1, so orders without a
                // review hide it.
                bottomLeftTv.setVisibility(appraised ? View.VISIBLE : View.GONE);
                // Opens the read-only review dialog, which loads its content from the server each
                // time it opens.
                bottomLeftTv.setOnClickListener(v -> {
                    showAppairseContentDialog(userOrder);
                });
                break;
            // Shipped orders show the tracking number read-only, and still offer the buyer's
            // remark and chat.
            case "80"://已发货
                topLeftTv.setText("快递单号");
                topLeftTv.setVisibility(View.VISIBLE);
                topLeftTv.setOnClickListener(v -> {
                    TipsDialog.createDialog(mContext, R.layout.user_order_number_dialog)
                            .setDimAplha(0.45f)
                            .bindClick(R.id.confirm_tv, null)
                            .setVisible(R.id.number_tv, true)
                            .setText(R.id.number_tv, userOrder.getTrackingNumber())
                            .show();
                });
                topRightTv.setText("已发货");
                topRightTv.setVisibility(View.VISIBLE);
                bottomLeftTv.setText("买家备注");
                bottomLeftTv.setVisibility(View.VISIBLE);
                bottomLeftTv.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(userOrder.getRemark())) {
                        ToastUtil.showToast("买家备注为空");
                        return;
                    }

                    TipsDialog.createDialog(activity, R.layout.common_know_dialog)
                            .setDimAplha(0.45f)
                            .bindClick(R.id.close_iv, null)
                            .bindClick(R.id.confirm_tv, null)
                            .setText(R.id.title_tv, userOrder.getRemark())
                            .setCancelable(true)
                            .show();
                });
                bottomRightTv.setText("私聊买家");
                bottomRightTv.setVisibility(View.VISIBLE);
                bottomRightTv.setOnClickListener(v -> ChatActivity.start(activity, literaryCircleVO.getUserId()));
                break;
        }
    }

    /**
     * Reuses the review-entry layout as a viewer by hiding the submit button, the length counter
     * and the edit box, and showing a plain text view. Inside the show callback it starts the
     * review request, then attaches the shared adapter in display-only mode. The empty view
     * appears until the response calls replaceData. Any exception while building the dialog is
     * caught and printed.
     */
    private void showAppairseContentDialog(UserOrder userOrder) {
        try {
            TipsDialog.createDialog(activity, R.layout.user_order_evaluate_dialog)
                    .setVisible(R.id.submit_tv, false)
                    .setVisible(R.id.length_tv, false)
                    .setVisible(R.id.content_edit, false)
                    .setVisible(R.id.content_tv, true)
                    .bindClick(R.id.close_iv, null)
                    .setDimAplha(0.45f).show((dialog, customView) -> {
                userActApparise(dialog, userOrder);
                ((TextView) dialog.getView(R.id.content_tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
                RecyclerView recyclerView = (RecyclerView) dialog.getView(R.id.recyclerView);
                recyclerView.setAdapter(evaluateAdapter);
                evaluateAdapter.setOnlyShow(true);
                try {
                    // The shared adapter may already be bound to an earlier dialog's RecyclerView.
                    // The exception is caught and logged so the dialog still opens.
                    evaluateAdapter.bindToRecyclerView(recyclerView);
                } catch (Exception e) {
                    LogUtils.w("重复绑定");
                }
                evaluateAdapter.setEmptyView(R.layout.view_evaluate_load);
                return true;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Disables the rating bar so the score can't be changed, then requests the review for this
     * order with target type "literaryCircle". On success it sets the score and builds one
     * Evaluate per entry by pairing codes and codeNames by index. For example, codes ["a","b"] and
     * names ["x","y"] give items a/x and b/y. It then replaces the adapter's data and fills the
     * text. Any exception, such as null data or fewer names than codes, is caught and logged, and
     * the dialog stays partly filled.
     */
    private void userActApparise(TipsDialog tipsDialog, UserOrder userOrder) {
        RatingBar ratingBar = (RatingBar) tipsDialog.getView(R.id.rating);
        ratingBar.setEnabled(false);
        // The target type "literaryCircle" is passed as the second argument.
        UserApiService.instance.userActApparise(userOrder.getId(), "literaryCircle").subscribe(new HttpObserver<Result<Evaluate>>() {
            @Override
            protected void success(Result<Evaluate> result) {
                super.success(result);
                try {
                    Evaluate data = result.getData();
                    List<Evaluate> evaluates = new ArrayList<>();
                    List codes = data.getCodes();
                    List codeNames = data.getCodeNames();
                    ratingBar.setRating(data.getScore());
                    for (int i = 0; i < codes.size(); i++) {
                        Evaluate evaluate = new Evaluate();
                        evaluate.setCode((String) codes.get(i));
                        evaluate.setName((String) codeNames.get(i));
                        evaluates.add(evaluate);
                    }
                    evaluateAdapter.replaceData(evaluates);
                    tipsDialog.setText(R.id.content_tv, data.getContent());
                } catch (Exception e) {
                    LogUtils.e(e);
                }
            }
        });
    }
}
