/*
 * Renders one literary-circle post in an inflated detail layout: the author header with a follow
 * button, pictures handed to an embedded content layout, an optional web page, title, text,
 * location, time and a label list. The constructor inflates and binds the views, then reads the
 * isFull attribute to choose side margins. showData must be called next; it fills the views and
 * stores the post that the focus and link click handlers read. The follow button toggles the
 * follow state through ApiServices and updates the stored post on success. destroy releases the
 * WebView when the host is done.
 */
package com.selvovel.interest.module.literarycircle.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.activity.WebviewActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.Literary;
import com.selvovel.interest.module.literarycircle.adapter.LiteraryCircleDetailLabelAdapter;
import com.selvovel.interest.module.user.activity.UserActivity;
import com.selvovel.interest.net.ApiServices;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.GlideUtils;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.SPUtils;
import com.selvovel.interest.utils.TimeUtils;
import com.selvovel.interest.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LiteraryCircleDetailContentLayout extends RelativeLayout {

    private Activity activity;
    /**
     * Read once from the first attribute of the styleable, defaulting to true; it sets the margins
     * in the constructor and decides whether showData enables clicks on the content layout.
     */
    private boolean isFull;

    @BindView(R.id.avatar_iv)
    protected ImageView avatar_iv;
    @BindView(R.id.name_tv)
    protected TextView name_tv;
    @BindView(R.id.label_tv)
    protected TextView label_tv;
    @BindView(R.id.focus_tv)
    protected TextView focus_tv;
    @BindView(R.id.content_ll)
    protected View content_ll;
    @BindView(R.id.content_layout)
    protected LiteraryCircleContentLayout contentLayout;
    @BindView(R.id.webview_layout)
    protected View webview_layout;
    @BindView(R.id.webview)
    protected WebView webview;
    @BindView(R.id.title_tv)
    protected TextView title_tv;
    @BindView(R.id.content_tv)
    protected TextView content_tv;
    @BindView(R.id.time_tv)
    protected TextView time_tv;
    @BindView(R.id.location_tv)
    protected TextView location_tv;
    @BindView(R.id.label_rcv)
    protected RecyclerView label_rcv;

    public LiteraryCircleDetailContentLayout(Context context) {
        this(context, null);
    }

    public LiteraryCircleDetailContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiteraryCircleDetailContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.literary_circle_detail_layout, this));
        
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiteraryCircleDetailContentLayout);
        isFull = typedArray.getBoolean(0, true);

        // Non-full mode indents both the content block and the content layout by 48dp on the left
        // and 12dp on the right; full mode removes both side margins.
        MarginLayoutParams contentViewLayoutParams = (MarginLayoutParams) content_ll.getLayoutParams();
        contentViewLayoutParams.leftMargin = isFull ? 0 : UiUtils.dip2px(48);
        contentViewLayoutParams.rightMargin = isFull ? 0 : UiUtils.dip2px(12);
        content_ll.setLayoutParams(contentViewLayoutParams);
        
        MarginLayoutParams contentLayoutLayoutParams = (MarginLayoutParams) contentLayout.getLayoutParams();
        contentLayoutLayoutParams.leftMargin = isFull ? 0 : UiUtils.dip2px(48);
        contentLayoutLayoutParams.rightMargin = isFull ? 0 : UiUtils.dip2px(12);
        contentLayout.setLayoutParams(contentLayoutLayoutParams);
    }

    /**
     * Post last passed to showData; focus and link read it, and focus flips its follow flag. focus
     * returns early while it is still null.
     */
    private Literary data;
    @OnClick({R.id.focus_tv})
    protected void focus() {
        if (data == null)
            return;
        // type is 1 when already following, and the request sends the opposite value, so a
        // followed author gets 0 (unfollow) and an unfollowed one gets 1.
        int type = data.isFocus() ? 1 : 0;
        ApiServices.instance.postAddOrRemove(data.getUserId(), type == 1 ? 0 : 1)
        .subscribe(new HttpObserver<Result>() {
            @Override
            protected void start() {
                super.start();
                // The button stays disabled from request start until complete, so a second tap
                // cannot send an overlapping toggle.
                focus_tv.setEnabled(false);
            }

            @Override
            protected void success(Result result) {
                super.success(result);
                // The local flag flips only on success: type 0 (was not following) becomes true,
                // so the label switches to the followed text.
                data.setFocus(type == 0);
                focus_tv.setText(data.isFocus() ? "已关注" : "关注");
            }

            @Override
            protected void complete() {
                super.complete();
                focus_tv.setEnabled(true);
            }
        });
    }

    /**
     * Opens the post's resource URL in WebviewActivity, titled with the post title.
     */
    @OnClick({R.id.webview_view})
    protected void link() {
        WebviewActivity.open(getContext(), data.getTitle(), data.getResource());
    }

    public void showData(Literary data) {
        this.data = data;
        // The context is cast to an Activity and kept for image loading and for opening the
        // author's profile.
        activity = (Activity) getContext();

        GlideUtils.loadCircularPic(activity, data.getAvatar(), avatar_iv, 0);
        avatar_iv.setOnClickListener(v -> {
            UserActivity.start(activity, data.getUserId());
        });
        name_tv.setText(data.getNickname());

        List<Literary.RoomsBean> rooms = data.getRooms();
        // Room level names are joined with a spaced bar, so rooms A and B show as "A   |   B".
        // With no rooms the label is removed from the layout.
        if (rooms != null && rooms.size() != 0) {
            label_tv.setVisibility(View.VISIBLE);
            StringBuffer buffer = new StringBuffer();
            for (int i=0; i<rooms.size(); i++) {
                if (i > 0) {
                    buffer.append("   |   ");
                }
                buffer.append(rooms.get(i).getTypeLevelName());
            }
            label_tv.setText(buffer.toString());
        } else {
            label_tv.setVisibility(View.GONE);
        }

        focus_tv.setText(data.isFocus() ? "已关注" : "关注");
        // Hidden but still taking space when the post's user id equals the stored user's id from
        // SPUtils.
        focus_tv.setVisibility(TextUtils.equals(data.getUserId(), SPUtils.getUserInfo().getUserId()) ? INVISIBLE : VISIBLE);

        List<String> pictures = new ArrayList<>();
        // The options type wins when present; otherwise the resource type decides where the
        // pictures come from.
        String optionsType = TextUtils.isEmpty(data.getOptionsType()) ?  data.getResourceType() : data.getOptionsType();
        // Only a word_and_pic post with a resource takes its pictures from the resource, split on
        // the literal bar, so "a.jpg|b.jpg" gives two entries. Any other post uses its single pic
        // if set, else an empty list.
        if (!TextUtils.equals(optionsType, "word_and_pic") ||
                TextUtils.isEmpty(data.getResource())) {
            if (!TextUtils.isEmpty(data.getPic())) {
                pictures.add(data.getPic());
            }
        } else {
            try {
                String[] pics = data.getResource().split("\\|");
                pictures.addAll(Arrays.asList(pics));
            }catch (Exception e) {
                LogUtils.e(e);
            }
        }
        // The list is stored on the post before contentLayout.showData receives the same object.
        data.setPictures(pictures);

        contentLayout.showData(data, isFull);
        // Content-layout clicks are enabled only in full mode.
        if (isFull) {
            contentLayout.setViewClick();
        }

        // A post that is not reurl, or a reurl post without a resource, hides the web area and
        // destroys the WebView, leaving the field null. A reurl post loads its resource and hides
        // the area again if loading throws.
        if (!TextUtils.equals(data.getResourceType(), "reurl") ||
                TextUtils.isEmpty(data.getResource())) {
            webview_layout.setVisibility(View.GONE);
            try {
                webview.loadUrl("");
                webview.destroy();
                webview = null;
            } catch (Exception e) {
                LogUtils.e(e);
            }
        } else {
            try {
                webview_layout.setVisibility(View.VISIBLE);
                webview.loadUrl(data.getResource());
            } catch (Exception e) {
                e.printStackTrace();
                webview_layout.setVisibility(View.GONE);
            }
        }

        title_tv.setText(data.getTitle());
        content_tv.setText(data.getContent());

        // Cleared first so repeated calls do not accumulate text. City and area are appended with
        // no separator, and the view is gone when both are empty.
        location_tv.setText("");
        if (!TextUtils.isEmpty(data.getCity())) {
            location_tv.append(data.getCity());
        }
        if (!TextUtils.isEmpty(data.getArea())) {
            location_tv.append(data.getArea());
        }
        location_tv.setVisibility(TextUtils.isEmpty(location_tv.getText().toString().trim()) ? GONE : VISIBLE);

        // Shows the update time when it is positive, otherwise the creation time.
        long createDate = data.getDateUpdate() > 0 ? data.getDateUpdate() : data.getDateCreate();
        time_tv.setText(TimeUtils.getShortTime(createDate));

        label_rcv.setAdapter(new LiteraryCircleDetailLabelAdapter(data.getLiteraryCircleLabelRespList()));
    }

    /**
     * Destroys the WebView during the host's teardown. If showData already destroyed and nulled
     * it, the resulting exception is caught and logged.
     */
    public void destroy() {
        try {
            webview.destroy();
            webview = null;
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }
}
