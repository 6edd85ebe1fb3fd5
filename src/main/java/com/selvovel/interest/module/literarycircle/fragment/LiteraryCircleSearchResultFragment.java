/*
 * Shows one label's header, with its title and two counts, over two tabs of posts for that label,
 * plus a join action. The label arrives serialized in the arguments; initData restores it into
 * bean before building the tabs, and initView and join read bean afterwards.
 */
package com.selvovel.interest.module.literarycircle.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseTabFragment;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCirclePublishActivity;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;

public class LiteraryCircleSearchResultFragment extends BaseTabFragment {

    /**
     * Restored from the arguments in initData and null until then.
     */
    private LiteraryCircleLabelListBean bean;

    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.msg_tv)
    protected TextView msg_tv;

    public static LiteraryCircleSearchResultFragment newInstance(LiteraryCircleLabelListBean bean){
        LiteraryCircleSearchResultFragment fragment = new LiteraryCircleSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        super.initData();
        bean = (LiteraryCircleLabelListBean) getArguments().getSerializable("bean");
        // Both tabs get the same label, told apart by the integers 0 and 1.
        fragmentPagerModels.add(new FragmentPagerModel("最新", LiteraryCircleSearchResultSubFragment.newInstance(bean, 0)));
        fragmentPagerModels.add(new FragmentPagerModel("最热", LiteraryCircleSearchResultSubFragment.newInstance(bean, 1)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_search_result_fragment;
    }

    @Override
    public void initView() {
        super.initView();
        // The title gets a # prefix, so a label titled poetry shows #poetry; the message places
        // the play count and the work count before each of its two words, separated by two spaces.
        title_tv.setText(String.format("#%s", bean.getTitle()));
        msg_tv.setText(String.format("%s预览  %s参与", bean.getPlayCount(), bean.getWorkCount()));
    }

    @OnClick(R.id.join_tv)
    protected void join(){
        // Opens the publish screen with a new post whose label list already holds this label; this
        // relies on getLiteraryCircleLabelRespList returning a list that accepts additions.
        Literary literary = new Literary();
        literary.getLiteraryCircleLabelRespList().add(bean);
        LiteraryCirclePublishActivity.start(activity, literary);
    }
}
