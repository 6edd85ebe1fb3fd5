/*
 * Lets the user tick friends to mention and returns them to the caller. open passes in the ids
 * already chosen, and loadData fetches the friend list and re-ticks friends whose id is among
 * them. toggle keeps each friend's checked flag in step with the checkeds list. commit sends back
 * the ids joined by commas and the nicknames as "@name" joined by spaces.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvovel.interest.R;
import com.selvovel.interest.adpter.LiteraryPublishFriendContentAapter;
import com.selvovel.interest.adpter.LiteraryPublishFriendTabAapter;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Friend;
import com.selvovel.interest.net.HttpObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 提醒谁看: picks friends to @. "at" comes in and goes back as comma-joined user ids, with
 * "atStr" the picked names for display.
 */
public class LiteraryPublishFriendActity extends BaseActivity {

    private static final String PARAM_AT = "at";

    /**
     * friends backs the full list and checkeds backs the chosen strip. A Friend is in checkeds
     * exactly while its checked flag is set. Both adapters hold these same list objects, so the
     * lists are changed only in place.
     */
    private final List<Friend> friends = new ArrayList<>();
    private final List<Friend> checkeds = new ArrayList<>();
    private LiteraryPublishFriendContentAapter contentAdapter;
    private LiteraryPublishFriendTabAapter tabAdapter;

    public static void open(Activity activity, String at, int requestCode) {
        Intent intent = new Intent(activity, LiteraryPublishFriendActity.class);
        intent.putExtra(PARAM_AT, at);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_publish_friend_actity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("提醒谁看");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        findViewById(R.id.right_tv).setOnClickListener(v -> commit());

        RecyclerView tab_rcv = findViewById(R.id.tab_rcv);
        tab_rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new LiteraryPublishFriendTabAapter(checkeds);
        tab_rcv.setAdapter(tabAdapter);

        RecyclerView content_rcv = findViewById(R.id.content_rcv);
        content_rcv.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new LiteraryPublishFriendContentAapter(friends);
        contentAdapter.bindToRecyclerView(content_rcv);
        // Tapping a row or one of its child views toggles the same friend.
        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> toggle(friends.get(position)));
        contentAdapter.setOnItemClickListener((adapter, view, position) -> toggle(friends.get(position)));

        loadData();
    }

    private void loadData() {
        // An empty or missing "at" gives an empty list. Otherwise "12,34" becomes ["12", "34"],
        // and friends with user id 12 or 34 start checked.
        List<String> at = TextUtils.isEmpty(getString(PARAM_AT)) ? new ArrayList<>()
                : Arrays.asList(getString(PARAM_AT).split(","));
        httpService.getFriendList().subscribe(new HttpObserver<Result<List<Friend>>>() {
            @Override
            protected void success(Result<List<Friend>> result) {
                super.success(result);
                // Both lists are cleared before refilling, so a reload leaves no stale or
                // duplicate entries; null data leaves them empty.
                friends.clear();
                checkeds.clear();
                if (result.getData() != null) friends.addAll(result.getData());
                for (Friend friend : friends) {
                    // The check is an exact string match on the id, so "12" in the list does not
                    // tick user "123".
                    friend.setChecked(at.contains(friend.getUserId()));
                    if (friend.isChecked()) checkeds.add(friend);
                }
                contentAdapter.notifyDataSetChanged();
                tabAdapter.notifyDataSetChanged();
            }
        });
    }

    private void toggle(Friend friend) {
        friend.setChecked(!friend.isChecked());
        // Checking appends the friend to the strip and unchecking removes it, so picks made here
        // are listed after the preselected ones, in pick order.
        if (friend.isChecked()) checkeds.add(friend);
        else checkeds.remove(friend);
        contentAdapter.notifyDataSetChanged();
        tabAdapter.notifyDataSetChanged();
    }

    private void commit() {
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Friend friend : checkeds) {
            ids.add(friend.getUserId());
            // For ids 12 and 34 with nicknames a and b, this yields at "12,34" and atStr "@a @b";
            // with nothing ticked, both are empty strings.
            names.add("@" + friend.getNickname());
        }
        Intent intent = new Intent();
        intent.putExtra("at", TextUtils.join(",", ids));
        intent.putExtra("atStr", TextUtils.join(" ", names));
        setResult(RESULT_OK, intent);
        finish();
    }
}
