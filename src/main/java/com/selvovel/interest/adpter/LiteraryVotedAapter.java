/*
 * Shows vote results: each choice row gets its text, its vote count and a progress bar scaled
 * against one shared maximum. The row whose choice index equals the selected index uses the pbed
 * bar and every other row uses pb, so each row shows exactly one bar. convert reads max and index
 * at bind time, so setMax and setIndex should be called before the rows bind.
 */
package com.selvovel.interest.adpter;

import android.view.View;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvovel.interest.R;
import com.selvovel.interest.entity.Literary;

import java.util.List;

public class LiteraryVotedAapter extends BaseQuickAdapter<Literary.ResourceDetailBean.ChoiceItemsBean,BaseViewHolder> {

    /**
     * Shared scale for every bar, e.g. totals 3 and 7 with max 10 draw 30% and 70%; with max 0
     * every bar stays empty.
     */
    private int max = 0;
    private int index = 0;

    public LiteraryVotedAapter(List<Literary.ResourceDetailBean.ChoiceItemsBean> data) {
        super(R.layout.item_literary_voted, data);
    }

    public void setIndex(int index){
        this.index = index;
    }

    @Override
    protected void convert(BaseViewHolder helper, Literary.ResourceDetailBean.ChoiceItemsBean bean) {
        helper.setText(R.id.tv_text,bean.getChoiceItem());
        helper.setText(R.id.tv_count,String.format("%d票", bean.getTotal()));
        ProgressBar pb = helper.getView(R.id.pb);
        ProgressBar pbed = helper.getView(R.id.pbed);
        // Choices are matched by their own index field, not by adapter position.
        if (bean.getIndex() == index){
            pb.setVisibility(View.GONE);
            pbed.setVisibility(View.VISIBLE);
            pbed.setMax(max);
            pbed.setProgress(bean.getTotal());
        }else {
            pb.setVisibility(View.VISIBLE);
            pbed.setVisibility(View.GONE);
            pb.setMax(max);
            pb.setProgress(bean.getTotal());
        }
    }

    public void setMax(int max){
        this.max = max;
    }

    public int getMax(){
        return this.max;
    }
}
