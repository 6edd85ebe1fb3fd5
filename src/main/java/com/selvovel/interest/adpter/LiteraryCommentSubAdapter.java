/*
 * Shows each reply as one HTML-styled line with the speaker's name in blue. A reply from the
 * current user shows as "name：content". Any other reply shows as "name回复target：content", where
 * target is the nickname set through setNickName. All values are HTML-escaped before they are
 * placed into the markup.
 */
package com.selvovel.interest.adpter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.LiteraryComment;

import java.util.List;

public class LiteraryCommentSubAdapter extends BaseQuickAdapter<LiteraryComment.OpdsBean, BaseViewHolder> {

    private String nickName;

    public LiteraryCommentSubAdapter(List<LiteraryComment.OpdsBean> list) {
        super(R.layout.item_literary_comment_sub, list);
    }

    /**
     * Sets the parent comment's author, used as the reply target in the non-current-user form;
     * returns this for chaining.
     */
    public LiteraryCommentSubAdapter setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteraryComment.OpdsBean item) {
        helper.setText(R.id.tv_text, Html.fromHtml(item.isCurrentUser() ?
                String.format("<font color=#1583C3>%s</font>：%s",
                        htmlText(item.getNickName()), htmlText(item.getContent())) :
                String.format("<font color=#1583C3>%s</font>回复<font color=#1583C3>%s</font>：%s",
                        htmlText(item.getNickName()), htmlText(nickName), htmlText(item.getContent()))));
    }

    /**
     * Escapes markup characters so a nickname or content can't add tags to the string passed to
     * Html.fromHtml; null passes through unchanged.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
