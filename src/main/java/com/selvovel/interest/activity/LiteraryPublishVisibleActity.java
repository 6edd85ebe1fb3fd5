/*
 * Opens with the current visibility and preselects the matching radio button. The right-hand
 * button returns one of "all", "friend" or "self" as "showIn".
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;

/**
 * 谁可以看: picks the post's visibility and hands it back as "showIn" ("all" when anyone may
 * see it).
 */
public class LiteraryPublishVisibleActity extends BaseActivity {

    private static final String PARAM_SHOW_IN = "showIn";

    public static void open(Activity activity, String showIn, int requestCode) {
        Intent intent = new Intent(activity, LiteraryPublishVisibleActity.class);
        intent.putExtra(PARAM_SHOW_IN, showIn);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.literary_publish_visible_actity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("谁可以看");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        RadioGroup group = findViewById(R.id.show_in_group);
        String showIn = getString(PARAM_SHOW_IN);
        // Values are matched by substring in this order. An empty or missing value, or any value
        // containing "all", selects all_rb. A value containing "friend" selects friend_rb, and
        // anything else selects self_rb.
        if (TextUtils.isEmpty(showIn) || showIn.contains("all")) group.check(R.id.all_rb);
        else if (showIn.contains("friend")) group.check(R.id.friend_rb);
        else group.check(R.id.self_rb);
        findViewById(R.id.right_tv).setOnClickListener(v -> {
            int id = group.getCheckedRadioButtonId();
            Intent intent = new Intent();
            // Any id other than the friend or self button, including no checked button (-1), maps
            // to "all".
            intent.putExtra(PARAM_SHOW_IN, id == R.id.friend_rb ? "friend" : id == R.id.self_rb ? "self" : "all");
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
