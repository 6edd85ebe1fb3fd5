/*
 * Shows post types as a horizontal tab strip and the selected type's topics as a list. After
 * getLiteraryType loads, the first type is selected. select records the index, marks the tab and
 * swaps in that type's children. Tapping a topic returns the selected type's code together with
 * the topic's code and name.
 */
package com.selvovel.interest.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryPublishTopicContentAapter;
import com.selvovel.interest.adpter.LiteraryPublishTopicTabAapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.net.HttpObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择话题: the post types as tabs, the chosen type's topics below. A tapped topic goes back as
 * "code" (type), "subCode" (topic) and "codeStr" (topic name).
 */
public class LiteraryPublishTopicActity extends BaseActivity {

    private final List<LiteraryType> types = new ArrayList<>();
    private final List<LiteraryType.ChildBean> topics = new ArrayList<>();
    private LiteraryPublishTopicTabAapter tabAdapter;
    private LiteraryPublishTopicContentAapter contentAdapter;
    /**
     * Holds -1 until the first select. commit reads it, and topics are filled only by select, so
     * any tapped topic belongs to the type at this index.
     */
    private int offset = -1;

    @Override
    public int getLayoutId() {
        return R.layout.literary_publish_topic_actity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("选择话题");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());

        RecyclerView tab_rcv = findViewById(R.id.tab_rcv);
        tab_rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new LiteraryPublishTopicTabAapter(types);
        tabAdapter.bindToRecyclerView(tab_rcv);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> select(position));

        RecyclerView content_rcv = findViewById(R.id.content_rcv);
        content_rcv.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new LiteraryPublishTopicContentAapter(topics);
        contentAdapter.bindToRecyclerView(content_rcv);
        contentAdapter.setOnItemClickListener((adapter, view, position) -> commit(topics.get(position)));

        httpService.getLiteraryType().subscribe(new HttpObserver<Result<List<LiteraryType>>>() {
            @Override
            protected void success(Result<List<LiteraryType>> result) {
                super.success(result);
                types.clear();
                // Null data leaves no types. With none, select is never called and the topic list
                // stays empty.
                if (result.getData() != null) types.addAll(result.getData());
                tabAdapter.notifyDataSetChanged();
                if (!types.isEmpty()) select(0);
            }
        });
    }

    private void select(int position) {
        offset = position;
        // Passed to the tab adapter as its marked position.
        tabAdapter.setOffset(position);
        // Cleared in place because contentAdapter holds this same list; a type with no children
        // shows an empty list.
        topics.clear();
        if (types.get(position).getChild() != null) topics.addAll(types.get(position).getChild());
        contentAdapter.notifyDataSetChanged();
    }

    private void commit(LiteraryType.ChildBean topic) {
        Intent intent = new Intent();
        // For example, with types [A, B] and B selected, tapping B's first topic returns B's code
        // as "code", that topic's code as "subCode" and its name as "codeStr".
        intent.putExtra("code", types.get(offset).getCode());
        intent.putExtra("subCode", topic.getCode());
        intent.putExtra("codeStr", topic.getName());
        setResult(RESULT_OK, intent);
        finish();
    }
}
