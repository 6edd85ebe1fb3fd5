/*
 * A search-result screen for one literary-circle label, reusing the search activity's layout. It
 * is started with a label bean in the intent. On setup it loads the ids of labels the current user
 * follows, and only when that request succeeds does it fill the input with the label title, put a
 * result fragment for the label in the container and set the subscribe button text. The button
 * toggles following through the API. A cached set of followed ids keeps the button text in step
 * across later re-renders from a new intent or cancel.
 */
package com.selvovel.interest.module.literarycircle.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.selvovel.interest.R;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.entity.LiteraryCircleLabelListBean;
import com.selvovel.interest.module.literarycircle.fragment.LiteraryCircleSearchResultFragment;
import com.selvovel.interest.module.literarycircle.net.LiteraryCircleApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文圈搜索结果
 */
public class LiteraryCircleSearchResultActivity extends LiteraryCircleSearchActivity {

	/**
	 * The bean goes into the intent as a serializable extra under "bean"; initView and onNewIntent
	 * read it back under the same key.
	 */
	public static void start(Context context, LiteraryCircleLabelListBean bean) {
		Intent intent = new Intent(context, LiteraryCircleSearchResultActivity.class);
		intent.putExtra("bean", bean);
		context.startActivity(intent);
	}

	private LiteraryCircleLabelListBean bean;

	/**
	 * Ids are held as strings so contains/remove match String.valueOf(bean.getId()) as built in
	 * showResult and subscribe.
	 */
	private List<String> followLabelIds = new ArrayList<>();

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A new intent for a running instance swaps in the new label and re-renders at once,
		// reusing the already loaded follow ids.
		bean = (LiteraryCircleLabelListBean) intent.getSerializableExtra("bean");
		showResult();

	}

	@Override
	public void initView() {
		super.initView();
		back_iv.setVisibility(View.VISIBLE);
		bean = (LiteraryCircleLabelListBean) getIntent().getSerializableExtra("bean");
		// The first render waits for this request: showResult is called from success, so the
		// fragment and button appear once the followed labels arrive.
		LiteraryCircleApiService.instance.searchLabelFollowPost(SPUtils.getUserInfo().getUserId())
				.subscribe(new HttpObserver<Result<List<LiteraryCircleLabelListBean>>>() {
					@Override
					protected void start() {
						super.start();
						showLoading();
					}

					@Override
					protected void success(Result<List<LiteraryCircleLabelListBean>> result) {
						super.success(result);
						// Each followed label id is added as a string; the response data is
						// iterated directly, so it must be non-null.
						for (LiteraryCircleLabelListBean bean : result.getData()) {
							followLabelIds.add(String.valueOf(bean.getId()));
						}
						showResult();
					}

					@Override
					protected void complete() {
						super.complete();
						dismissLoading();
					}
				});
	}

	/**
	 * Cancel restores the current label's result view in place of whatever the parent handler
	 * would do.
	 */
	@Override
	protected void cancel() {
		showResult();
	}

	/**
	 * Requires bean to be set. Each call commits a fresh result fragment for the bean, replacing
	 * any earlier one in the container.
	 */
	protected void showResult() {
		input_edit.setText(bean.getTitle());
		container_layout.setVisibility(View.VISIBLE);
		input_subscribe_tv.setVisibility(View.VISIBLE);
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.container_layout, LiteraryCircleSearchResultFragment.newInstance(bean)).commit();
		// Button text reflects membership: a bean id 42 with "42" in followLabelIds shows "取消订阅",
		// otherwise "+订阅".
		input_subscribe_tv.setText(followLabelIds.contains(String.valueOf(bean.getId())) ? "取消订阅" : "+订阅");
	}

	@OnClick(R.id.input_subscribe_tv)
	protected void subscribe() {
		// The button's current text picks the request: "+订阅" calls labelFollowSavePost, anything
		// else calls labelFollowCancelPost.
		String s = input_subscribe_tv.getText().toString();
		(TextUtils.equals(s, "+订阅")
				? LiteraryCircleApiService.instance.labelFollowSavePost(bean.getId())
				: LiteraryCircleApiService.instance.labelFollowCancelPost(bean.getId()))
				.subscribe(new HttpObserver<Result>() {
					@Override
					protected void start() {
						super.start();
						showLoading();
					}

					@Override
					protected void success(Result result) {
						super.success(result);
						// Reuses the text captured before the request, so the success branch
						// matches the request that was sent; remove gets a String, so it removes
						// that element rather than an index.
						if (TextUtils.equals(s, "+订阅")) {
							input_subscribe_tv.setText("取消订阅");
							followLabelIds.add(String.valueOf(bean.getId()));
						} else {
							input_subscribe_tv.setText("+订阅");
							followLabelIds.remove(String.valueOf(bean.getId()));
						}
					}

					@Override
					protected void complete() {
						super.complete();
						dismissLoading();
					}
				});
	}

}
