package com.selvovel.interest.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.selvovel.interest.activity.PayMethodActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: the WeChat app opens this screen with the answer to a PayReq; its errCode goes to
 * the open pay screen through PayMethodActivity.wxPayCallback.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app id PayMethodActivity sends its PayReq under
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The result goes on before finish, while this screen can still serve as the Context.
        PayMethodActivity.wxPayCallback(this, resp.errCode);
        // The screen sets no content view, so it closes as soon as the code is passed on.
        finish();
    }
}
