/*
 * Shows the videos of a room, fetched through getPayVideos, as swipeable tabs with one tab per
 * user the server returns. It also offers a search box whose results appear in an overlay
 * container above the tabs. open passes the title, room id and default user id as extras; initData
 * reads the two ids, and initView uses them to request the list and build one fragment per user.
 * Typing updates searchText and swaps the cancel and clear controls. The search IME action fills
 * the overlay with a fragment for that text that is not limited to one user, and the clear icon
 * hides the overlay again.
 */
package com.selvovel.interest.module.room.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.selvovel.interest.R;
import com.selvovel.interest.adpter.MyFragmentStatePagerAdapter;
import com.selvovel.interest.base.BaseTabActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.model.FragmentPagerModel;
import com.selvovel.interest.module.room.entity.RoomVideos;
import com.selvovel.interest.module.room.fragment.RoomVideoListFragment;
import com.selvovel.interest.module.room.net.RoomApiService;
import com.selvovel.interest.net.HttpObserver;

import java.util.List;

public class RoomVideoListActivity extends BaseTabActivity {
    /**
     * The three extra keys must match the ones read in getTopTitle and initData.
     */
    public static void open(Context context, String type, String roomId, String defaultUserId) {
        Intent intent = new Intent(context, RoomVideoListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("roomId", roomId);
        intent.putExtra("defaultUserId", defaultUserId);
        context.startActivity(intent);
    }

    /**
     * Both are set in initData from the intent. initView reads them when it requests the tab list,
     * so initData must have run first.
     */
    private String roomId, defaultUserId;
    /**
     * Holds the trimmed text of the search box and is updated on every change; it stays null until
     * the user types.
     */
    private String searchText;

    @Override
    protected String getTopTitle() {
        // The screen title is the type extra passed to open, shown as it is.
        return getIntent().getStringExtra("type");
    }

    @BindView(R.id.edit_search)
    protected EditText edit_search;
    @BindView(R.id.edit_del_iv)
    protected ImageView edit_del_iv;
    @BindView(R.id.cancel_tv)
    protected TextView cancel_tv;
    @BindView(R.id.container_layout)
    protected FrameLayout container_layout;

    @OnTextChanged(R.id.edit_search)
    protected void editChane() {
        // Example: "  tea " becomes "tea", so cancel hides and the clear icon shows. Text made
        // only of spaces trims to empty and brings cancel back.
        searchText = edit_search.getText().toString().trim();
        cancel_tv.setVisibility(TextUtils.isEmpty(searchText) ? View.VISIBLE : View.GONE);
        edit_del_iv.setVisibility(TextUtils.isEmpty(searchText) ? View.GONE : View.VISIBLE);
    }

    @OnEditorAction(R.id.edit_search)
    protected boolean search(int actionId) {
        // Only the search key is consumed. For any other IME action the method returns false, so
        // the editor keeps its default handling.
        boolean b = actionId == EditorInfo.IME_ACTION_SEARCH;
        if (b) {
            search();
        }
        return b;
    }

    @OnClick(R.id.cancel_tv)
    protected void cancel() {
        finish();
    }

    @OnClick(R.id.edit_del_iv)
    protected void editDel() {
        // Setting empty text also fires editChane, which resets searchText and shows cancel_tv
        // again.
        edit_search.setText("");
        container_layout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        roomId = getIntent().getStringExtra("roomId");
        defaultUserId = getIntent().getStringExtra("defaultUserId");
    }

    @Override
    public void initView() {
        top_title_tv.setText(getTopTitle());
        // 0 = scrollable tab mode
        tabLayout.setTabMode(0);
        viewPager.setPagingEnabled(true);
        // The loading indicator appears when the request starts and is dismissed on complete.
        RoomApiService.instance.getPayVideos(roomId, defaultUserId).subscribe(new HttpObserver<Result<List<RoomVideos>>>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result<List<RoomVideos>> result) {
                super.success(result);
                List<RoomVideos> list = result.getData();
                FragmentPagerModel model;
                // Each returned entry becomes one tab titled with its nickname. The tab's fragment
                // is built for that user in this room, using the search text current when the
                // response arrives.
                for (RoomVideos obj : list) {
                    model = new FragmentPagerModel();
                    model.setTitle(obj.getNickname());
                    model.setFragment(RoomVideoListFragment.newInstance(roomId, obj.getUserId(), searchText));
                    fragmentPagerModels.add(model);
                }
                // An offscreen limit equal to the tab count keeps every tab's fragment alive, so
                // switching tabs does not rebuild them.
                viewPager.setOffscreenPageLimit(fragmentPagerModels.size());
                viewPager.setAdapter(new MyFragmentStatePagerAdapter(getSupportFragmentManager(), fragmentPagerModels));
                tabLayout.setupWithViewPager(viewPager);
                // Swiping between tabs is enabled only with at least two tabs; with a single entry
                // the pager stays put.
                viewPager.setPagingEnabled(fragmentPagerModels.size() > 1);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    protected void search() {
        // Each search replaces whatever fragment the overlay held. It passes null as the user id,
        // so the results are not limited to one user.
        container_layout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container_layout, RoomVideoListFragment.newInstance(roomId, null, searchText)).commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_video_list_activity;
    }
}
