/*
 * Runs a single payment for a space, party, video or literary order, or a retry of an earlier
 * order, then closes. A launcher puts a PayEntity in the intent, and initView reads it and calls
 * pay(). pay() sends on by shop type and then by pay type to a request that creates the order on
 * the server. Alipay orders are paid through the Alipay SDK on a background task, and WeChat
 * orders through a PayReq. A reported success goes through payCallback, which sends a server
 * notify call for the same shop and pay type using the stored outTradeNo, and then finishes.
 */
package com.selvovel.interest.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.selvovel.interest.R;
import com.selvovel.interest.base.BaseActivity;
import com.selvovel.interest.base.Result;
import com.selvovel.interest.entity.PayBackAlipayEntity;
import com.selvovel.interest.entity.PayEntity;
import com.selvovel.interest.entity.PayResult;
import com.selvovel.interest.entity.WxPayBean;
import com.selvovel.interest.entity.event.PaySuccessEvent;
import com.selvovel.interest.module.user.net.UserApiService;
import com.selvovel.interest.net.HttpObserver;
import com.selvovel.interest.utils.LogUtils;
import com.selvovel.interest.utils.ToastUtil;
import com.selvovel.interest.utils.rxbus.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Each branch ends in finish(), so the screen exists only while one payment is in progress.
 */
public class PayMethodActivity extends BaseActivity {
    /**
     * Created again on each wxPay call and used only to send that PayReq.
     */
    private IWXAPI api;//微信支付

    /**
     * Read from the "payParam" extra in initView; the order-create and repay requests send it or
     * its fields.
     */
    PayEntity payEntity;
    /**
     * Used when the entity carries no pay type. Both spellings of each method (alipay/ALIPAY,
     * wx/WECHAT) are handled the same way in every switch.
     */
    PayEntity.PayType mPayType = PayEntity.PayType.ALIPAY;
    /**
     * Used when the entity carries no shop type. Because initView replaces it only with a non-null
     * value, the switches on it never see null.
     */
    PayEntity.ShopPayType mShopType = PayEntity.ShopPayType.space;

    /**
     * Filled from the order-create or repay response. payCallback passes it to the party detail
     * screen.
     */
    private String orderNo = "";
    /**
     * Filled from the order-create or repay response. Every notify request sends it after payment.
     */
    private String outTradeNo = "";


    /**
     * Sets the shop type on the caller's own entity before it is put into the intent, so the
     * caller's object is changed as well. The three launchers below differ only in the shop type
     * they set.
     */
    public static void startSpace(Activity mActivity, PayEntity payEntity){
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        payEntity.setShopPayType(PayEntity.ShopPayType.space);
        intent.putExtra("payParam", payEntity);
        mActivity.startActivity(intent);
    }
    /**
     * Same as startSpace, with the party shop type.
     */
    public static void startParty(Activity mActivity, PayEntity payEntity){
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        payEntity.setShopPayType(PayEntity.ShopPayType.party);
        intent.putExtra("payParam", payEntity);
        mActivity.startActivity(intent);
    }
    /**
     * Same as startSpace, with the video shop type.
     */
    public static void startVideo(Activity mActivity, PayEntity payEntity){
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        payEntity.setShopPayType(PayEntity.ShopPayType.video);
        intent.putExtra("payParam", payEntity);
        mActivity.startActivity(intent);
    }
    /**
     * Same as startSpace, with the literary shop type.
     */
    public static void startLiterary(Activity mActivity, PayEntity payEntity){
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        payEntity.setShopPayType(PayEntity.ShopPayType.literary);
        intent.putExtra("payParam", payEntity);
        mActivity.startActivity(intent);
    }

    /**
     * 微信支付回调时通知
     * @param mActivity
     * @param errCode
     */

    public static void wxPayCallback(Activity mActivity, int errCode){
        // The intent carries only the code and no "payParam". onNewIntent handles it when it
        // reaches a running instance. If it creates a new instance instead, initView finds no
        // entity, shows the parameter-error toast and finishes.
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        intent.putExtra("wxCallback",errCode);
        mActivity.startActivity(intent);
    }

    /**
     *
     * @param orderInfo
     * 调起支付宝支付
     */
    private void alipay(String orderInfo){
        // payV2 blocks until the Alipay flow ends, so it runs in doInBackground off the main
        // thread. onPostExecute then handles the result map on the main thread.
        new AsyncTask<String, Void, Map<String, String>>() {

            @Override
            protected Map<String,String> doInBackground(String... strings) {
                // activity comes from BaseActivity. PayTask needs it to show the Alipay screens.
                PayTask alipay = new PayTask(activity);
                // The true argument asks the SDK to show its own loading view. The varargs
                // parameter is not read, because orderInfo is captured from the enclosing method.
                return alipay.payV2(orderInfo, true);

            }

            @Override
            protected void onPostExecute(Map<String, String> result) {
                // Wraps the raw key/value map from payV2 so that the status and result strings can
                // be read by name.
                PayResult payResult = new PayResult(result);
                // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                String resultInfo = payResult.getResult();


                // Only the exact string "9000" counts as success here. Any other value, including
                // null, goes to the failure toast.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功,该笔订单是否真实支付成功,需要依赖服务端的异步通知.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.showToast("支付成功");
                    // Starts the server notify request for the current shop and pay type. The
                    // request runs on its own and only reports back later.
                    payCallback();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.showToast("支付失败");
                }


                // The raw result string is logged whatever the status was.
                LogUtils.i("支付宝结果",resultInfo);
                // Runs on success and failure alike, right after payCallback has started its
                // request. A notify response that arrives later calls finish again.
                finish();
            }
        }.execute(orderInfo);


    }

    /**
     * 重新支付
     * @param mActivity
     * @param payEntity
     */
    public static void retryPay(Activity mActivity, PayEntity payEntity){
        // Retry routing in pay() depends on a shop type already set on the entity, usually one of
        // the repay_* values, because this launcher sets none.
        if(payEntity.getShopPayType() == null){
            ToastUtil.showToast("缺少必须参数ShopPayType");
            return;
        }
        // Unlike the start* launchers, this leaves the entity's shop type as the caller set it.
        Intent intent = new Intent(mActivity, PayMethodActivity.class);
        intent.putExtra("payParam",payEntity);
        mActivity.startActivity(intent);

    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents without this extra are ignored, so the activity is neither closed nor changed.
        if(intent.hasExtra("wxCallback")){
            // Uses -1000 as the fallback when the extra is missing. That value matches no case, so
            // the activity only finishes.
            int status = intent.getIntExtra("wxCallback",-1000);
            // The toasts show how the codes are read: 0 is success, -1 is error and -2 is cancel.
            // Only 0 goes on to the server notify through payCallback.
            switch (status){
                case -1:
                    ToastUtil.showToast("支付错误");
                    break;
                case 0:
                    ToastUtil.showToast("支付成功");
                    payCallback();
                    break;
                case -2:
                    ToastUtil.showToast("取消支付");
                    break;
            }
            // Runs for every code, including ones that match no case.
            finish();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_method;
    }

    @Override
    public void initView() {
        // A missing or wrongly typed extra gives null here, or a cast failure for a different
        // Serializable.
        payEntity = (PayEntity) getIntent().getSerializableExtra("payParam");

        // Closing early means pay() never runs, so a bad launch makes no network call.
        if(payEntity == null){
            ToastUtil.showToast("支付参数有误");
            finish();
            return;
        }

        // Both overrides happen before pay(), because the switches in pay() read these two fields.
        if(payEntity.getPayType()!= null){
            mPayType = payEntity.getPayType();
        }

        if(payEntity.getShopPayType() != null){
            mShopType = payEntity.getShopPayType();
        }
        // Starts the server request from initView, so the order is created when the screen is
        // built and not on each resume.
        pay();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the loading view on every resume, including the return from the Alipay or WeChat
        // screens. It stays until onDestroy.
        showLoading();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the showLoading in onResume so the view does not outlive the activity.
        dismissLoading();
    }

    /**
     * 微信支付
     */
    private void wxPay(WxPayBean data) {
        // The string passed here is the app id handed to WXAPIFactory, not the one in the server's
        // bean. The request's appId comes from the response.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // Every field except extData is copied as-is from the server's signed order, so the
        // signature in sign covers these values.
        PayReq payReq = new PayReq();
        payReq.appId = data.getAppid();
        payReq.partnerId = data.getMch_id();
        payReq.prepayId = data.getPrepay_id();
        payReq.nonceStr = data.getNonce_str();
        payReq.timeStamp = data.getTimestamp();
        payReq.packageValue = data.getPackageX();
        payReq.sign = data.getSign();
        payReq.extData = "小趣支付";
        // Opens WeChat and returns at once. The result does not come back through this method.
        api.sendReq(payReq);
    }

    private void pay() {
        // Each first-time shop type leads to its own create request. All four repay_* values share
        // repay(), which picks only by pay type, because the retry endpoints take the trade number
        // and entity type instead of the whole entity.
        switch (mShopType){
            case space:
                spacePay();
                break;
            case party:
                partyPay();
                break;
            case video:
                videoPay();
                break;
            case literary:
                literaryPay();
                break;
            case repay_space:
            case repay_party:
            case repay_video:
            case repay_literary:
                repay();
                break;
        }

    }

    private void repay() {
        // A pay type that is neither Alipay nor WeChat matches no case, so nothing is requested
        // and the activity stays open with the loading view.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                repayAlipay();
                break;
            case wx:
            case WECHAT:
                repayWx();
                break;
        }
    }
    private void repayAlipay() {
        // Sends the earlier trade number and the entity's type to get a new Alipay order string
        // for the same order.
        httpService.REPAY_ALIPAY(payEntity.getOutTradeNo(),payEntity.getType())

                .subscribe(new HttpObserver<Result<String>>() {
                    @Override
                    protected void success(Result<String> data) {
                        super.success(data);
                        // Starts Alipay only when the wrapper's status string is "200". Otherwise
                        // the server message is shown and the activity stays open.
                        if(TextUtils.equals(data.getStatus(),"200")) {
                            alipay(data.getData());
                        }else{
                            ToastUtil.showToast(data.getMessage());
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        // A network or server error closes the screen after the message is shown.
                        finish();

                    }
                });
    }

    private void partyPay() {

        // Only Alipay and WeChat are handled for parties. Any other pay type sends no request.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                getAlipayParty();
                break;
            case wx:
            case WECHAT:
                getWxParty();
                break;
        }

    }
    private void partyPayCallback() {

        // The pay type here must still match the one used to create the order, because the notify
        // endpoint differs by method.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                aliPayNotifyParty();
                break;
            case wx:
            case WECHAT:
                wxPayNotifyParty();
                break;
        }

    }
    private void payCallback() {
        // Refreshes the user info before the per-shop notify, on every success path through this
        // method.
        UserApiService.asycUserInfo();
        // The repay_* shop types match no case here, so after a successful retry only the
        // user-info refresh above runs.
        switch (mShopType){
            case space:
                spacePayCallback();
                break;
            case party:
                partyPayCallback();
                // The detail screen opens right after the notify request starts, without waiting
                // for its response. It receives the orderNo saved from the create response.
                Bundle bundle=new Bundle();
                bundle.putString("orderNo",orderNo);
                openActivity(ActRoomOfflinePartyZmDetailActivity.class,bundle);
                break;
            case video:
                videoPayCallback();
                break;
            case literary:
                literaryPayCallback();
                break;
        }
    }

    private void spacePayCallback() {
        // Calls the space notify endpoint that matches how the order was paid.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                aliPayNotifySpace();
                break;
            case wx:
            case WECHAT:
                wxPayNotifySpace();
                break;
        }

    }

    private void repayWx() {
        // Same as repayAlipay, but the response is not checked for status "200" before the WeChat
        // request is built from its data.
        httpService.REPAY_WX(payEntity.getOutTradeNo(),payEntity.getType())

                .subscribe(new HttpObserver<Result<WxPayBean>>() {
                    @Override
                    protected void success(Result<WxPayBean> data) {
                        super.success(data);
                        // Sends the WeChat request before the two fields are stored. Each separate
                        // try keeps one getter failure from skipping the other assignment.
                        wxPay(data.getData());
                        try {
                            orderNo = data.getData().getOrderNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            outTradeNo = data.getData().getOutTradeNo();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    private void spacePay() {
        // Only Alipay and WeChat reach a request for space orders.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                getAlipaySpace();
                break;
            case wx:
            case WECHAT:
                getWxSpace();
                break;
        }
    }

    private void videoPay() {
        switch (mPayType) {
            // The only branch in the class that pays without an external SDK. It is handled
            // directly by getQBVideo.
            case QB:
                /*支付趣币*/
                getQBVideo();
                break;
            case alipay:
            case ALIPAY:
                getAlipayVideo();
                break;
            case wx:
            case WECHAT:
                getWxVideo();
                break;
        }

    }

    private void literaryPay() {
        // Literary orders accept only Alipay or WeChat.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                getAlipayLiterary();
                break;
            case wx:
            case WECHAT:
                getWxLiterary();
                break;
        }
    }
    private void videoPayCallback() {
        // QB has no case here, because the coin path in getQBVideo never calls payCallback.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                aliPayNotifyVideo();
                break;
            case wx:
            case WECHAT:
                wxPayNotifyVideo();
                break;
        }

    }

    private void literaryPayCallback() {
        // Calls the literary notify endpoint that matches the pay method.
        switch (mPayType) {
            case alipay:
            case ALIPAY:
                aliPayNotifyLiterary();
                break;
            case wx:
            case WECHAT:
                wxPayNotifyLiterary();
                break;
        }

    }

    private void getAlipaySpace() {
        // The whole entity is sent, and the response is read as a loose JSON object with orderNo,
        // outTradeNo and payData keys.
        httpService.ALIPAY_UNIFIEDORDER(payEntity)

                .subscribe(new HttpObserver<Result<JsonObject>>() {
                    @Override
                    protected void success(Result<JsonObject> data) {
                        super.success(data);


                        // A missing key makes get() return null, so getAsString throws. The try
                        // keeps the old field value instead of failing the callback.
                        try {
                            orderNo = data.getData().get("orderNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().get("outTradeNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        // payData is read without a guard and must be present. It is the signed
                        // order string passed to the Alipay SDK.
                        alipay(data.getData().get("payData").getAsString());
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    private void getWxSpace() {
        // The response maps to WxPayBean, which holds both the WeChat request fields and the order
        // numbers.
        httpService.WX_ORDERCREATE(payEntity)
                .subscribe(new HttpObserver<Result<WxPayBean>>() {
                    @Override
                    protected void success(Result<WxPayBean> data) {
                        super.success(data);
                        // The same order as the other WeChat paths: launch first, then store
                        // orderNo and outTradeNo from the same bean.
                        wxPay(data.getData());
                        try {
                            orderNo = data.getData().getOrderNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().getOutTradeNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 校验后台
     */
    private void aliPayNotifySpace() {
        // isEmpty is true for null as well, so this turns a null into "" and the request gets a
        // non-null argument. For example, if create failed to give a trade number, the notify is
        // sent with "".
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // The response body is not read. Success only closes the screen and posts no event, unlike
        // the video and literary notifies.
        httpService.ALIPAY_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);

                // May run after the Alipay path has already called finish.
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);

                finish();
            }
        });
    }

    private void wxPayNotifySpace() {
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // Same as the Alipay space notify but on the WeChat endpoint. It is reached from
        // onNewIntent with code 0.
        httpService.WX_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }

    /*======================================派对======================================*/
    /**
     * 活动支付宝支付
     */
    private void getAlipayParty() {
        // Follows the same response shape and field order as getAlipaySpace, against the party
        // endpoint.
        httpService.ALIPAY_PARTY_ORDERCREATE(payEntity)

                .subscribe(new HttpObserver<Result<JsonObject>>() {
                    @Override
                    protected void success(Result<JsonObject> data) {
                        super.success(data);

                        try {
                            orderNo = data.getData().get("orderNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().get("outTradeNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        alipay(data.getData().get("payData").getAsString());
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 活动微信支付
     */
    private void getWxParty() {
        // Same as getWxSpace against the party endpoint. The orderNo stored here is the one
        // payCallback later passes to the party detail screen.
        httpService.WX_PARTY_ORDERCREATE(payEntity)
                .subscribe(new HttpObserver<Result<WxPayBean>>() {
                    @Override
                    protected void success(Result<WxPayBean> data) {
                        super.success(data);
                        wxPay(data.getData());
                        try {
                            orderNo = data.getData().getOrderNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().getOutTradeNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }


    /**
     * 校验后台
     */
    private void aliPayNotifyParty() {
        // Turns null into "" before the call, as in the space notify.
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // Success only finishes, and the party detail screen is opened from payCallback instead.
        httpService.ALIPAY_PARTY_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);

                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);

                finish();
            }
        });
    }

    private void wxPayNotifyParty() {
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // Sends the stored outTradeNo to the WeChat party notify endpoint and closes on either
        // outcome.
        httpService.WX_PARTY_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }

    /*========================================视频===================================*/

    /**
     * 视频趣币支付
     */
    private void getQBVideo() {

        // Sends only the video id and coin amount, so no order numbers are stored and no notify
        // follows.
        httpService.coinVideo(payEntity.getVideoId(),payEntity.getQuCoin())

                .subscribe(new HttpObserver<Result<JsonObject>>() {
                    @Override
                    protected void success(Result<JsonObject> data) {
                        super.success(data);
                        // Success is broadcast on RxBus as a PaySuccessEvent so other screens can
                        // react. The user-info refresh in payCallback is not run on this path.
                        RxBus.getInstance().post(new PaySuccessEvent());
                        finish();
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);

                        finish();

                    }
                });
    }


    /**
     * 视频支付宝支付
     */
    private void getAlipayVideo() {
        // Follows the JSON key handling of getAlipaySpace against the video endpoint.
        httpService.ALIPAY_VIDEO_ORDERCREATE(payEntity)

                .subscribe(new HttpObserver<Result<JsonObject>>() {
                    @Override
                    protected void success(Result<JsonObject> data) {
                        super.success(data);

                        try {
                            orderNo = data.getData().get("orderNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().get("outTradeNo").getAsString();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        alipay(data.getData().get("payData").getAsString());
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 视频微信支付
     */
    private void getWxVideo() {
        // Follows the WeChat flow of getWxSpace against the video endpoint.
        httpService.WX_VIDEO_ORDERCREATE(payEntity)
                .subscribe(new HttpObserver<Result<WxPayBean>>() {
                    @Override
                    protected void success(Result<WxPayBean> data) {
                        super.success(data);
                        wxPay(data.getData());
                        try {
                            orderNo = data.getData().getOrderNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {

                            outTradeNo = data.getData().getOutTradeNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 校验后台
     */
    private void aliPayNotifyVideo() {
        // Turns null into "" so the video notify always gets a string.
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        httpService.ALIPAY_VIDEO_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                // Posts the same PaySuccessEvent as the coin path, so listeners see one event type
                // whichever way the video was paid.
                RxBus.getInstance().post(new PaySuccessEvent());
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }

    private void wxPayNotifyVideo() {
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // The WeChat counterpart of the video Alipay notify. It also posts PaySuccessEvent on
        // success.
        httpService.WX_VIDEO_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                RxBus.getInstance().post(new PaySuccessEvent());
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }

    /*==========================================文学===============================*/

    /**
     * 作品支付宝支付
     */
    private void getAlipayLiterary() {
        // Unlike the other Alipay create calls, the response is parsed into PayBackAlipayEntity
        // instead of a JsonObject.
        httpService.ALIPAY_LITERARY_ORDERCREATE(payEntity)
                .subscribe(new HttpObserver<Result<PayBackAlipayEntity>>() {
                    @Override
                    protected void success(Result<PayBackAlipayEntity> data) {
                        super.success(data);
                        PayBackAlipayEntity payBackAlipayEntity = data.getData();
                        // Here the getters are not wrapped in try blocks, so the response data
                        // must be non-null before any field is read.
                        orderNo = payBackAlipayEntity.getOrderNo();
                        outTradeNo = payBackAlipayEntity.getOutTradeNo();
                        // Alipay starts only after both numbers are stored.
                        alipay(payBackAlipayEntity.getPayData());
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 作品微信支付
     */
    private void getWxLiterary() {
        // Uses the same launch-then-store order as the other WeChat create calls.
        httpService.WX_LITERARY_ORDERCREATE(payEntity)
                .subscribe(new HttpObserver<Result<WxPayBean>>() {
                    @Override
                    protected void success(Result<WxPayBean> data) {
                        super.success(data);
                        wxPay(data.getData());
                        try {
                            orderNo = data.getData().getOrderNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        try {
                            outTradeNo = data.getData().getOutTradeNo();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void error(String message) {
                        super.error(message);
                        ToastUtil.showToast(message);
                        finish();
                    }
                });
    }

    /**
     * 作品校验后台
     */
    private void aliPayNotifyLiterary() {
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // On success it posts PaySuccessEvent and closes. On error it shows the message and closes
        // without posting.
        httpService.ALIPAY_LITERARY_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                RxBus.getInstance().post(new PaySuccessEvent());
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }

    private void wxPayNotifyLiterary() {
        if(TextUtils.isEmpty(outTradeNo)){
            outTradeNo = "";
        }
        // Sends the stored outTradeNo to the literary WeChat notify endpoint. It posts
        // PaySuccessEvent only when the server call succeeds.
        httpService.WX_LITERARY_ORDERNOTIFY(outTradeNo).subscribe(new HttpObserver<Result>() {
            @Override
            protected void success(Result data) {
                super.success(data);
                RxBus.getInstance().post(new PaySuccessEvent());
                finish();
            }

            @Override
            protected void error(String message) {
                super.error(message);
                ToastUtil.showToast(message);
                finish();
            }
        });
    }
}
