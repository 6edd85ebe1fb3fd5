/*
 * Sales screen. The list pages through userOrderMysale with the base class's pageNo and pageSize
 * and shows UserOrder rows, while a separate userOrderCapitalDetail call fills four amount labels.
 * The amounts are fetched in onResume, so they refresh each time the screen comes back into view,
 * for example after returning from the withdrawal screen opened by the right button. Tapping a
 * sale opens the detail of that order's literary-circle item.
 */
package com.selvovel.interest.module.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseListActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.module.literarycircle.activity.LiteraryCircleDetailActity;
import com.selvovel.interest.module.user.adapter.UserOrderSalesAdapter;
import com.selvovel.interest.module.user.entity.UserOrder;
import com.selvovel.interest.module.user.entity.UserOrderSales;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

/**
 * 我的销售: the earnings summary above the works sold; the right button withdraws.
 */
public class UserOrderSalesActivity extends BaseListActivity<Result<List<UserOrder>>> {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UserOrderSalesActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_order_sales_activity;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title_tv)).setText("我的销售");
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        // The withdrawal screen is started without asking for a result; the changed amounts come
        // back through the onResume refresh.
        findViewById(R.id.right_tv).setOnClickListener(v -> UserCashActivity.start(activity));
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This request runs on every resume, not just the first, so the four labels are fetched
        // again after any visit to another screen.
        UserApiService.instance.userOrderCapitalDetail().subscribe(new HttpObserver<Result<UserOrderSales>>() {
            @Override
            protected void success(Result<UserOrderSales> result) {
                super.success(result);
                UserOrderSales sales = result.getData();
                ((TextView) findViewById(R.id.all_tv)).setText(sales.getAllAmount());
                ((TextView) findViewById(R.id.ongoing_tv)).setText(sales.getOngoingAmount());
                ((TextView) findViewById(R.id.handled_tv)).setText(sales.getHandledAmount());
                ((TextView) findViewById(R.id.able_tv)).setText(sales.getAbleAmount());
            }
        });
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new UserOrderSalesAdapter();
    }

    @Override
    protected Observable<Result<List<UserOrder>>> getObservable() {
        return UserApiService.instance.userOrderMysale(pageNo, pageSize);
    }

    @Override
    protected Collection getData(Result<List<UserOrder>> result) {
        return result.getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Each sold order needs its literary-circle object, since that object's id is what the
        // detail screen opens.
        UserOrder userOrder = (UserOrder) adapter.getData().get(position);
        LiteraryCircleDetailActity.open(activity, userOrder.getLiteraryCircleVO().getId());
    }
}
