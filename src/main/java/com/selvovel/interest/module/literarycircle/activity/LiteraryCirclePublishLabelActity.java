/*
 * Lets a user pick up to six labels under one parent category and hands them back to the calling
 * screen. The tabs of parent categories load from listLabelGet(). Choosing a tab sets parentId and
 * code, redraws the chosen-tag flow and lists that category's labels through search. Picked labels
 * are kept per parentId in literaryCircleLabelMap, so each category keeps its own list, and
 * confirm returns only the list of the tab showing at that moment. Typing updates searchText; the
 * keyboard search key or search_tv runs a keyword search, and create saves searchText as a new
 * label and then re-searches so it can be selected.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCirclePublishLabelTabAdapter;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleSearchLabelAdapter;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabel;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.widget.flowlayout.FlowLayout;
import com.selvovel.interest.widget.flowlayout.TagAdapter;
import com.selvovel.interest.widget.flowlayout.TagFlowLayout;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiteraryCirclePublishLabelActity extends BaseActivity {

    /******************************View Begin******************************/

    @BindView(R.id.tab_rcv)
    protected RecyclerView tab_rcv;
    @BindView(R.id.input_edit)
    protected EditText input_edit;
    @BindView(R.id.search_tv)
    protected TextView search_tv;
    @BindView(R.id.label_tv)
    protected TextView label_tv;
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @BindView(R.id.main_tv)
    protected TextView main_tv;
    @BindView(R.id.main_count_tv)
    protected TextView main_count_tv;
    @BindView(R.id.sub_count_tv)
    protected TextView sub_count_tv;
    @BindView(R.id.label_flow)
    protected TagFlowLayout label_flow;

    /******************************View END******************************/



    /******************************Variables Begin******************************/

    /**
     * 主分类
     */
    private String code = "";

    /**
     * 父分类ID
     */
    private String parentId = "";

    /**
     * Trimmed input text, kept in step by inputEdit and read by the keyboard search action,
     * search_tv and create.
     */
    private String searchText = "";

    /**
     * Chosen labels keyed by parent category ID. The item click and refreshFlow create the entry
     * for the current parentId when it is missing.
     */
    private HashMap<String, ArrayList<LiteraryCircleLabelListBean>> literaryCircleLabelMap = new HashMap<>();

    private LiteraryCirclePublishLabelTabAdapter tabAdapter = new LiteraryCirclePublishLabelTabAdapter();

    private LiteraryCircleSearchLabelAdapter searchLabelAdapter = new LiteraryCircleSearchLabelAdapter();

    /******************************Variables END******************************/



    public static void start(Activity activity, ArrayList<LiteraryCircleLabelListBean> beans, int requestCode) {
        // Passes the labels already chosen so the screen opens with them selected; the result
        // comes back to the caller under requestCode.
        Intent intent = new Intent(activity, LiteraryCirclePublishLabelActity.class);
        intent.putExtra("literaryCircleLabelRespList", beans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        super.initData();
        // Seeds the map under the parent ID of the first bean, which also makes that parent the
        // default tab later. With no beans, parentId stays empty and the map stays empty.
        ArrayList<LiteraryCircleLabelListBean> beans = (ArrayList<LiteraryCircleLabelListBean>) getIntent().getSerializableExtra("literaryCircleLabelRespList");
        if (beans != null && !beans.isEmpty()) {
            parentId = beans.get(0).getParentId();
            literaryCircleLabelMap.put(parentId, beans);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_publish_label_activity;
    }

    @Override
    public void initView() {
        SpaceItemDecoration decoration = new SpaceItemDecoration(activity);
        decoration.setSpaceColor(Color.TRANSPARENT);
        decoration.setSpace(10);
        decoration.setEdgeSpace(10);
        tab_rcv.addItemDecoration(decoration);
        tab_rcv.setAdapter(tabAdapter);
        // A tab click switches the category; see tabSelect.
        tabAdapter.setOnItemClickListener((adapter, view, position) -> tabSelect(position));

        recyclerView.setAdapter(searchLabelAdapter);
        searchLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking a search result adds it to the current parent's selection. A label already
            // chosen is not added twice, and with six chosen the toast shows and nothing changes.
            LiteraryCircleLabelListBean bean = searchLabelAdapter.getData().get(position);
            ArrayList<LiteraryCircleLabelListBean> beanList = literaryCircleLabelMap.get(parentId);
            if (beanList == null) {
                beanList = new ArrayList<>();
                literaryCircleLabelMap.put(parentId, beanList);
            }
            if (beanList.size() >= 6) {
                ToastUtil.showToast("最多只能选择6个标签");
                return;
            }
            if (!beanList.contains(bean)) {
                beanList.add(bean);
            }
            if (beanList.size() > 6) {
                beanList.remove(6);
            }
            refreshFlow();
        });

        LiteraryCircleApiService.instance.listLabelGet().subscribe(new HttpObserver<Result<List<LiteraryCircleLabel>>>() {
            @Override
            protected void success(Result<List<LiteraryCircleLabel>> data) {
                super.success(data);
                List<LiteraryCircleLabel> labels = data.getData();
                tabAdapter.setNewData(labels);
                // The tab to open is the one whose id matches the parentId from the intent, else
                // the first. Example: incoming labels whose parent id equals the third tab's id
                // give defaultPos 2; with no incoming labels parentId is empty, nothing matches
                // and defaultPos stays 0.
                int defaultPos = 0;
                //默认搜索
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.equals(labels.get(i).getId(), parentId)) {
                        defaultPos = i;
                        break;
                    }
                }
                tabSelect(defaultPos);
                // Scrolls so the chosen tab is visible even when it lies off screen.
                tab_rcv.scrollToPosition(defaultPos);
            }
        });
    }

    /**
     * Makes the tab at position current: its id becomes the key into the map and its code scopes
     * every later search. The flow is redrawn for that key, and search(null) lists the category's
     * labels with no keyword, which also keeps label_tv hidden.
     */
    private void tabSelect(int position) {
        LiteraryCircleLabel label = tabAdapter.getItem(position);
        parentId = label.getId();
        code = label.getCode();
        tabAdapter.setOffset(position);
        main_tv.setText(label.getName());
        main_count_tv.setText("1/1");
        refreshFlow();
        search(null);
    }

    @OnTextChanged(R.id.input_edit)
    protected void inputEdit() {
        // Runs on every text change. label_tv is hidden until the next search result decides on
        // it, its text is preset to '#' plus the trimmed input, and search_tv shows only for
        // non-empty input.
        label_tv.setVisibility(View.GONE);
        searchText = input_edit.getText().toString().trim();
        label_tv.setText(String.format("#%s", searchText));
        search_tv.setVisibility(!TextUtils.isEmpty(searchText) ? View.VISIBLE : View.GONE);
    }

    @OnEditorAction(R.id.input_edit)
    protected boolean search(int i) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchText)) {
                search(searchText);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @OnClick(R.id.search_tv)
    protected void search() {
        search(searchText);
    }

    protected void search(String keyWord) {
        search(keyWord, false);
    }

    /**
     * click is true only when called after create, so a freshly saved label gets selected
     * automatically.
     */
    protected void search(String keyWord, boolean click) {
        LiteraryCircleApiService.instance.listLabelGet(code, keyWord).subscribe(new HttpObserver<Result<List<LiteraryCircleLabel>>>() {
            @Override
            protected void success(Result<List<LiteraryCircleLabel>> data) {
                super.success(data);
                // Only the first entry of the result is read; its label list fills the result
                // list.
                List<LiteraryCircleLabelListBean> beans = data.getData().get(0).getLiteraryCircleLabelList();
                searchLabelAdapter.replaceData(beans);
                // label_tv shows for a keyword unless some result title equals it exactly; for a
                // null or empty keyword it stays hidden.
                label_tv.setVisibility(TextUtils.isEmpty(keyWord) ? View.GONE : View.VISIBLE);
                for (int i = 0; i < beans.size(); i++) {
                    if (TextUtils.equals(beans.get(i).getTitle(), keyWord)) {
                        label_tv.setVisibility(View.GONE);
                        // Right after create, if the current selection has fewer than six labels,
                        // the matching row is scrolled to and clicked. That click runs the item
                        // click listener and adds the label like a manual pick.
                        if (click) {
                            ArrayList<LiteraryCircleLabelListBean> beanList = literaryCircleLabelMap.get(parentId);
                            if (beanList.size() < 6) {
                                int finalI = i;
                                recyclerView.scrollToPosition(finalI);
                                // The click waits 100 ms so the scroll can lay the row out; if its
                                // holder still isn't found, the label is not selected.
                                recyclerView.postDelayed(() -> {
                                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(finalI);
                                    if (holder != null) {
                                        holder.itemView.performClick();
                                    }
                                }, 100);
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    private void refreshFlow() {
        // Makes sure the current parent has a list in the map, so later adds, deletes and confirm
        // all work on it.
        ArrayList<LiteraryCircleLabelListBean> beanList = literaryCircleLabelMap.get(parentId);
        if (beanList == null) {
            beanList = new ArrayList<>();
            literaryCircleLabelMap.put(parentId, beanList);
        }

        // The counter reads chosen/6; for example, 2 chosen labels give 2/6.
        sub_count_tv.setText(beanList.size() + "/6");

        // A new TagAdapter is set on every refresh, so the flow is redrawn from the current list.
        label_flow.setAdapter(new TagAdapter<LiteraryCircleLabelListBean>(beanList) {
            @Override
            public View getView(FlowLayout parent, int position, LiteraryCircleLabelListBean t) {
                View inflate = LayoutInflater.from(activity).inflate(R.layout.literary_circle_publish_label_flow_item, parent, false);
                TextView textView = inflate.findViewById(R.id.text_tv);
                textView.setText(t.getTitle());
                // The delete icon removes the tag at this position and rebuilds the whole flow.
                // This also refreshes the counter and the positions bound to the remaining tags.
                inflate.findViewById(R.id.del_iv).setOnClickListener(v -> {
                    mTagDatas.remove(position);
                    refreshFlow();
                });
                return inflate;
            }
        });
    }

    @OnClick(R.id.create_tv)
    protected void create() {
        // Saves searchText as a new label under the current parent, with the loading dialog shown
        // from start to complete.
        LiteraryCircleApiService.instance.labelSavePost(parentId, searchText).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result data) {
                super.success(data);
                // Re-searches with click set to true, so the new label is found in the results and
                // selected automatically.
                search(searchText, true);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    @OnClick(R.id.back_tv)
    protected void back() {
        finish();
    }

    @OnClick(R.id.confirm_tv)
    protected void confirm() {
        // Returns the current tab's selection under the same extra key that start() uses. With
        // nothing chosen, the button does nothing and the screen stays open.
        ArrayList<LiteraryCircleLabelListBean> beans = literaryCircleLabelMap.get(parentId);
        if (beans == null || beans.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("literaryCircleLabelRespList", beans);
        setResult(RESULT_OK, intent);
        finish();
    }
}
