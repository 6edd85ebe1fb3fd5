/*
 * Renders one order or activity record per row: picture, title, description and time, then the
 * price block, status label and two action buttons chosen by the list type. convert first hides
 * the buttons, price block and status label and restores the default button texts. A switch on
 * type then shows only what applies: types 0 and 2 go through setButtonStatus, and type 1 handles
 * its own status codes. getStatusText turns a status code into the label for both paths. Taps on
 * the two buttons are registered as child clicks for the host.
 */
package com.selvovel.interest.adpter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.ActRoomEventRecruitment;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.StringUtils;

public class MyActivityAdapter extends BaseQuickAdapter<ActRoomEventRecruitment, BaseViewHolder> {

    /**
     * Layout mode: 0 uses party status and price times head count, 1 uses offline activity status
     * with no price, 2 uses room status, the first detail's times and a plain price; any other
     * value leaves these views hidden.
     */
    private int type = 0;

    public MyActivityAdapter() {
        super(R.layout.item_my_activity);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActRoomEventRecruitment item) {

        GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPicture()), (ImageView) helper.getView(R.id.ivPic));

        helper.addOnClickListener(R.id.tvLeft);
        helper.addOnClickListener(R.id.tvRight);

        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDescr());
        helper.setText(R.id.tvTime, item.getDate());

        // Rows are recycled, so each bind hides these views first; otherwise a row could keep
        // buttons shown for a previous item.
        helper.setGone(R.id.tvLeft, false);
        helper.setGone(R.id.tvRight, false);
        helper.setGone(R.id.llPrice, false);
        helper.setGone(R.id.tvOrderStatus, false);

        helper.setText(R.id.tvLeft, "取消订单");
        helper.setText(R.id.tvRight, "立即支付");

        boolean hasComment = item.isHasComment();

        switch (type) {
            case 0:
                setButtonStatus(helper, item, StringUtils.getStrNoNull(item.getParyStatus()), hasComment);
                // Unit charge times number, shown with two decimals, e.g. charge 12.5 and number 3
                // show ￥37.50.
                helper.setText(R.id.tvPrice, String.format("￥%.2f", item.getCharge() * item.getNumber()));
                helper.setText(R.id.tvCount, String.format("共%d人", item.getNumber()));
                break;
            case 1:
                helper.setGone(R.id.tvOrderStatus, true);
                String status = StringUtils.getStrNoNull(item.getOfflineActStatus());
                helper.setText(R.id.tvOrderStatus, getStatusText(status));
                // The status label is disabled only for code "30", so the ended state draws in the
                // view's disabled state.
                helper.getView(R.id.tvOrderStatus).setEnabled(!"30".equals(status));
                switch (status) {
                    case "10":
                        helper.setGone(R.id.llPrice, false);
                        helper.setText(R.id.tvLeft, "取消活动");
                        // For status "10" only the left button shows, relabelled to cancel the
                        // activity; "20" and unknown codes leave both buttons hidden.
                        helper.setGone(R.id.tvLeft, true);
                        break;
                    case "30":
                        // Once ended, exactly one button shows: the left one to view comments when
                        // a comment exists, otherwise the right one to write one.
                        helper.setGone(R.id.tvLeft, hasComment);
                        helper.setText(R.id.tvLeft, "查看评价");
                        helper.setGone(R.id.tvRight, !hasComment);
                        helper.setText(R.id.tvRight, "立即评价");
                        break;
                }
                break;
            case 2:
                // Only the first details entry is read. A null or empty list is skipped.
                if (item.getDetails() != null && !item.getDetails().isEmpty()) {
                    ActRoomEventRecruitment.DetailsBean details = item.getDetails().get(0);
                    if (details != null) {
                        helper.setText(R.id.tvTime, details.getDate());
                        // The description becomes the date on one line and the start-end time
                        // range on the next.
                        helper.setText(R.id.tvDesc, String.format("%s\n%s-%s", details.getDate(), StringUtils.formatTime(details.getStartTimeShow()), StringUtils.formatTime(details.getEndTimeShow())));
                    }
                }
                // Room rows have no head count.
                helper.setGone(R.id.tvCount, false);
                setButtonStatus(helper, item, StringUtils.getStrNoNull(item.getRoomStatus()), hasComment);
                helper.setText(R.id.tvPrice, String.format("￥%.2f", item.getPrice()));
                break;
        }
    }

    /**
     * Shows the price block and status label. For "10" the left button is always shown and the
     * right pay button only when the order status is also "10"; for "30" the same one-of-two
     * comment logic as type 1 applies; other codes leave both buttons hidden.
     */
    private void setButtonStatus(BaseViewHolder helper, ActRoomEventRecruitment item, String status, boolean hasComment) {
        helper.setGone(R.id.llPrice, true);

        helper.setText(R.id.tvOrderStatus, getStatusText(status));
        helper.getView(R.id.tvOrderStatus).setEnabled(!"30".equals(status));
        helper.setGone(R.id.tvOrderStatus, true);
        String orderStatus = item.getOrderStatus();
        switch (status) {
            case "10":
                helper.setGone(R.id.tvLeft, true);
                helper.setGone(R.id.tvRight, "10".equals(orderStatus));
                break;
            case "30":
                helper.setGone(R.id.tvLeft, hasComment);
                helper.setText(R.id.tvLeft, "查看评价");
                helper.setGone(R.id.tvRight, !hasComment);
                helper.setText(R.id.tvRight, "立即评价");
                break;
        }
    }

    /**
     * Codes "10", "20" and "30" map to pending, in progress and ended; any other code yields the
     * unknown-status label.
     */
    private String getStatusText(String status) {
        String text;
        switch (status) {
            case "10":
                text = "待进行";
                break;
            case "20":
                text = "进行中";
                break;
            case "30":
                text = "已结束";
                break;
            default:
                text = "未知状态";
        }

        return text;
    }
}
