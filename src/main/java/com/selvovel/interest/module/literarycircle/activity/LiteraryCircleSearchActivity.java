/*
 * Search screen for the literary circle. It shows saved search history and hot words from
 * searchHotWordGet(), and running a search shows LiteraryCircleSearchFragment for the keyword in
 * container_layout. keyWord is set from the intent and then follows the trimmed input through
 * inputEdit. Every search path ends in search(), which moves the keyword to the front of the
 * history, keeps at most ten entries and saves them with SPUtils. Tapping a history or hot-word
 * entry writes it into the input first, so the text watcher updates keyWord before search() reads
 * it.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleSearchAdapter;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleSearchHotAdapter;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleSearchFragment;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.recycle.SpaceItemDecoration;

import java.util.List;

public class LiteraryCircleSearchActivity extends BaseActivity {

    /******************************View Begin******************************/

    @BindView(R.id.back_iv)
    protected ImageView back_iv;
    @BindView(R.id.input_edit)
    protected EditText input_edit;
    @BindView(R.id.input_clear_iv)
    protected ImageView input_clear_iv;
    @BindView(R.id.input_subscribe_tv)
    protected TextView input_subscribe_tv;
    @BindView(R.id.hot_rcv)
    protected RecyclerView hot_rcv;
    @BindView(R.id.history_rcv)
    protected RecyclerView history_rcv;
    @BindView(R.id.container_layout)
    protected View container_layout;

    /******************************View END******************************/



    /******************************Variables Begin******************************/

    protected String keyWord;

    /**
     * History read from SPUtils when the activity is created, newest first. search() and
     * historyClear edit this list and write it back.
     */
    protected List<String> history = SPUtils.getLiterarySearch();

    protected LiteraryCircleSearchAdapter searchAdapter = new LiteraryCircleSearchAdapter();

    protected LiteraryCircleSearchHotAdapter searchHotAdapter = new LiteraryCircleSearchHotAdapter();

    /******************************Variables END******************************/



    public static void start(Context ctx){
        Intent intent = new Intent(ctx, LiteraryCircleSearchActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // This is null when the extra is absent; search() returns early for a null or empty
        // keyword.
        keyWord = getIntent().getStringExtra("keyWord");
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_circle_search_activity;
    }

    @Override
    public void initView() {
        history_rcv.setAdapter(searchAdapter);
        // Shows the saved history as soon as the screen opens.
        searchAdapter.replaceData(history);
        searchAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String content = searchAdapter.getData().get(position);
            search(content);
        });

        hot_rcv.setAdapter(searchHotAdapter);
        // Hot words are separated by a space of 1 drawn in grey.
        hot_rcv.addItemDecoration(new SpaceItemDecoration(activity).setSpace(1).setSpaceColor(Color.parseColor("#D1D1D1")));
        searchHotAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String content = searchHotAdapter.getData().get(position);
            search(content);
        });

        // Hot words load asynchronously and replace the list when they arrive.
        LiteraryCircleApiService.instance.searchHotWordGet().subscribe(new HttpObserver<Result<List<String>>>() {
            @Override
            protected void success(Result<List<String>> data) {
                super.success(data);
                searchHotAdapter.replaceData(data.getData());
            }
        });
    }

    @OnClick(R.id.back_iv)
    protected void back(){
        finish();
    }

    @OnClick(R.id.cancel_tv)
    protected void cancel(){
        finish();
    }

    @OnClick(R.id.history_clear_tv)
    protected void historyClear() {
        // Empties the list in place, saves the empty list and refreshes the adapter.
        history.clear();
        SPUtils.setLiterarySearch(history);
        searchAdapter.replaceData(history);
    }

    @OnClick(R.id.input_clear_iv)
    protected void inputClear() {
        // setText triggers inputEdit, which clears keyWord and hides the clear icon; the result
        // container is then hidden.
        input_edit.setText("");
        container_layout.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.input_edit)
    protected void inputEdit() {
        // Runs on every edit. The clear icon shows only while the trimmed text is non-empty.
        input_subscribe_tv.setVisibility(View.GONE);
        keyWord = input_edit.getText().toString().trim();
        input_clear_iv.setVisibility(!TextUtils.isEmpty(keyWord) ? View.VISIBLE : View.GONE);
    }

    @OnEditorAction(R.id.input_edit)
    protected boolean search(int i) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            search();
            return true;
        } else {
            return false;
        }
    }

    protected void search(String keyWord) {
        // setText runs inputEdit at once, so keyWord is updated before search() reads it; the
        // cursor is then moved to the end of the text.
        input_edit.setText(keyWord);
        input_edit.setSelection(keyWord.length());
        search();
    }

    protected void search() {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }

        // Moves the keyword to the front without duplicating it, then trims to ten entries.
        // Example: a full list [a..j] searched with c becomes [c,a,b,d..j]; a new k gives eleven
        // entries, and index 10 (j) is dropped.
        history.remove(keyWord);
        history.add(0, keyWord);
        if (history.size() > 10) {
            history.remove(10);
        }

        SPUtils.setLiterarySearch(history);
        searchAdapter.replaceData(history);

        container_layout.setVisibility(View.VISIBLE);
        // Each search replaces any earlier result fragment with a new one for this keyword.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, LiteraryCircleSearchFragment.newInstance(keyWord)).commit();
    }
}
