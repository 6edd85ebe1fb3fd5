/*
 * Shows a list of literary types as selectable tags and returns the picked position to the caller.
 * A caller passes the list through open, initData copies it out of the intent into the adapter,
 * and initView hands that adapter to the tag layout along with a listener that builds the result
 * intent and finishes. initData has to run before initView, because initView passes mAdapter to
 * the layout.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryTypeAdapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.entity.LiteraryType;
import com.selvovel.interest.widget.tagfollow.FollowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiteraryTypeActivity extends BaseActivity {

    @BindView(R.id.followlayout)
    protected FollowLayout followLayout;

    private LiteraryTypeAdapter mAdapter;
    private List<LiteraryType> data;

    /**
     * The list is copied into a new ArrayList because putParcelableArrayListExtra takes that type.
     * The caller receives the pick in onActivityResult under RequestCode.
     */
    public static void open(Activity activity, List<LiteraryType> data, int RequestCode) {
        Intent intent = new Intent(activity, LiteraryTypeActivity.class);
        intent.putParcelableArrayListExtra("data", new ArrayList<>(data));
        activity.startActivityForResult(intent, RequestCode);
    }

    @OnClick(R.id.back_iv)
    protected void close() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_literary_type;
    }

    @Override
    protected void initData() {
        super.initData();
        data = new ArrayList<>();
        mAdapter = new LiteraryTypeAdapter(mContext);
        // Reads back the same "data" key that open wrote.
        data.addAll(getIntent().getParcelableArrayListExtra("data"));
        mAdapter.update(data, true);
    }

    @Override
    public void initView() {
        followLayout.setIsMulti(true);
        followLayout.setAdapter(mAdapter);
        followLayout.setListener(v -> {
            // A tap that leaves nothing selected returns without finishing the screen.
            if (followLayout.getSelectSize() == 0) return;
            Intent intent = new Intent();
            // Each key maps to a list of child indices. Both extras are overwritten on every pass,
            // so the intent keeps only the last pair seen; e.g. {0:[1,3]} yields position 0 and
            // childPosition 3.
            for (Map.Entry<Integer, List<Integer>> entry : followLayout.getSelecteds().entrySet()) {
                int key = entry.getKey();
                for (Integer item : entry.getValue()) {
                    intent.putExtra("position", key);
                    intent.putExtra("childPosition", item);
                }
            }
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
