/*
 * Binds a comment notification: read marker, pictures, sender name, time, the commented text and a
 * reply thread built as HTML. The target object arrives as a raw JSON element and Gson turns it
 * into a TargetObjectBean. Its comment fills the description, and each entry of its comments list
 * becomes one line of the thread. All binding runs inside one try, so any failure stops the rest
 * of that row's binding and is only logged.
 */
package com.selvovel.interest.adpter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.NoticeMsg;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.StringUtils;

public class NoticeCommentAdapter extends BaseQuickAdapter<NoticeMsg, BaseViewHolder> {

    /**
     * Created once in the constructor and reused for every bind.
     */
    private Gson gson;

    public NoticeCommentAdapter() {
        super(R.layout.item_msg_comment);
        gson = new Gson();
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMsg item) {

        // An exception partway leaves the rest of the row's views unset, possibly showing values
        // from the item that last used the recycled row.
        try {
            helper.setGone(R.id.readed, item.getReaded() > 0);
            helper.setTag(R.id.rlComment, R.id.notice_readed, item.getAttentionId());
            GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getPic()), (ImageView) helper.getView(R.id.ivPic));
            GlideUtils.loadPic(helper.itemView.getContext(), StringUtils.getRealImgPath(item.getFromUserIcon()), (ImageView) helper.getView(R.id.img_iv));
            helper.getView(R.id.img_iv).setOnClickListener(v -> UserActivity.start(mContext, item.getFromUser()));

            helper.setText(R.id.tvTitle, item.getFromUserName());
            helper.setText(R.id.tvTime, item.getTimeShow());

            // Stays empty when there is no target object, which hides the reply view below.
            StringBuffer buffer = new StringBuffer();
            if (item.getTargetObject() != null) {
                // getAsJsonObject needs the element to be a JSON object; an array or primitive
                // throws and lands in the catch.
                NoticeMsg.TargetObjectBean targetObjectBean = gson.fromJson(item.getTargetObject().getAsJsonObject(), new TypeToken<NoticeMsg.TargetObjectBean>() {
                }.getType());
                helper.setText(R.id.tvDesc, targetObjectBean.getComment().getContent());
                for (NoticeMsg.TargetObjectBean.CommentBean commentBean : targetObjectBean.getComments()) {

                    boolean currentUser = commentBean.isCurrentUser();
                    String nickName = commentBean.getNickName();
                    String content = commentBean.getContent();
                    // Own replies get a fixed label, other users get their nickname coloured by a
                    // font tag, e.g. nickname Ann and content hi give <font
                    // color=#1583C3>Ann</font>：hi<br/>; nickname and content are inserted as they
                    // are, so markup inside them also renders.
                    buffer.append(currentUser ? "我的回复" : String.format("<font color=#1583C3>%s</font>", nickName));
                    buffer.append(String.format("：%s", content));
                    buffer.append("<br/>");
                }
            }

            // trim removes only whitespace, so the last <br/> stays in the HTML.
            String bufferStr = buffer.toString().trim();
            helper.setText(R.id.tvRepeat, Html.fromHtml(bufferStr));
            // The reply view is hidden when there are no replies.
            helper.setGone(R.id.tvRepeat, !TextUtils.isEmpty(bufferStr));
        } catch (Exception e) {
            // Errors only go to the log with their message; the row stays in the list.
            LogUtils.e("----------------------看到这里就是数据瞎给我导致解析错误--------------------" + e.getLocalizedMessage());
        }

    }
}
