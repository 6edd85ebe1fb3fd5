/*
 * Lets the user pick interests from a grouped tag list and save them. initView fills the
 * FollowLayout through UserInterestAdapter from one request and shows a server-supplied HTML
 * message from another. submitInterest turns the layout's selected group and child positions into
 * the adapter's codes and passes them to addRoomType. addRoomType posts the codes and then closes
 * the screen, opening UserEditActivity first when the stored user info marks a first login.
 */
package com.selvovel.interest.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.user.adapter.UserInterestAdapter;
import com.selvovel.interest.module.user.entity.UserInterest;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.widget.tagfollow.FollowLayout;

import java.util.List;
import java.util.Map;

public class UserInterestActivity extends BaseActivity {

    @BindView(R.id.followlayout)
    protected FollowLayout followLayout;

    @BindView(R.id.complete)
    protected Button complete;

    @BindView(R.id.back_iv)
    protected ImageView back_iv;

    @BindView(R.id.days_tv)
    protected TextView days_tv;


    /**
     * Used by FollowLayout for display and by submitInterest to map selected positions back to
     * codes, so both read the same data.
     */
    private UserInterestAdapter mInterestAdapter = new UserInterestAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserInterestActivity.class));
    }

    @Override
    public void initView() {
        Tag = "兴趣选择页";
        followLayout.setAdapter(mInterestAdapter);
        // The two requests are subscribed independently, and only this list request shows and
        // dismisses the loading indicator.
        UserApiService.instance.userRoomTypeListPost()
                .subscribe(new HttpObserver<Result<List<UserInterest>>>() {
                    @Override
                    protected void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(Result<List<UserInterest>> result) {
                        super.success(result);
                        mInterestAdapter.update(result.getData(), true);
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dismissLoading();
                    }
                });

        UserApiService.instance.userRoomTypeTimeGet()
                .subscribe(new HttpObserver<Result<String>>() {

                    @Override
                    protected void success(Result<String> result) {
                        super.success(result);
                        // The data string is parsed as HTML, so markup sent by the server appears
                        // as styled text.
                        days_tv.setText(Html.fromHtml(result.getData()));
                    }
                });

        back_iv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.back_iv)
    protected void close() {
        finish();
    }


    @OnClick(R.id.complete)
    public void submitInterest() {
        // At least one tag must be selected; otherwise only a toast is shown and nothing is sent.
        if (followLayout.getSelectSize() == 0) {
            Toast.makeText(mContext, "必须选择一个", Toast.LENGTH_LONG).show();
        } else {
            StringBuffer typeCodes = new StringBuffer();
            // Keys are group positions and values are the selected child positions in that group.
            // For example, {0=[1,2], 3=[0]}, whose children have codes a, b and c, builds "a,b,c,"
            // before the trailing comma is trimmed. The code order follows the map's iteration
            // order.
            Map<Integer, List<Integer>> result = followLayout.getSelecteds();
            for (Map.Entry<Integer, List<Integer>> entry : result.entrySet()) {
                int parent = entry.getKey();
                for (Integer child : entry.getValue()) {
                    typeCodes.append(mInterestAdapter.getChildren(parent, child).getCode()).append(",");
                }
            }
            // Guards the trim, because deleting from an empty buffer would start at index -1 and
            // throw.
            if (typeCodes.length() > 0) {
                typeCodes.delete(typeCodes.length() - 1, typeCodes.length());
            }
            addRoomType(typeCodes.toString());
        }
    }

    /**
     * The codes go to the server as one comma-separated string under the "type" key.
     */
    private void addRoomType(String typeCodes) {
        JsonObject json = new JsonObject();
        json.addProperty("type", typeCodes);
        UserApiService.instance.userRoomTypeAddPost(json).subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                showLoading();
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                // The first-login flag is read from the stored user info only after the save
                // succeeds.
                boolean isFristLogin = SPUtils.getUserInfo().isFristLogin();
                if (isFristLogin) {//第一次登陆，则补全资料
                    UserEditActivity.start(mContext);
                }
                // finish runs after every successful save, so the edit screen, when it opens,
                // replaces this one instead of stacking on it.
                finish();
            }

            @Override
            protected void complete() {
                super.complete();
                dismissLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_interest_activity;
    }
}
