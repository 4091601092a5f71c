/*
 * Receives the WeChat SDK's payment result intent and lets the SDK parse it into a response. Pay
 * responses become a WxPayMessageEvent posted on the default EventBus. Every response, pay or not,
 * then finishes the activity.
 */
package com.midenix.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.midenix.android.R;
import com.midenix.android.base.U;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付结果回调页：把结果发到 EventBus（OrderPayHandler 接收）后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        // The SDK object is created with the app id and kept for onNewIntent, which may deliver
        // another result to this instance.
        api = WXAPIFactory.createWXAPI(this, U.getWXAPPID());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newly delivered result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored, and the activity stays open for them.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted; other response types just close the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WxPayMessageEvent(resp.errCode, resp.errStr));
        }
        finish();
    }

    /**
     * Public mutable fields carry the SDK's errCode and errStr unchanged to subscribers.
     */
    public static class WxPayMessageEvent {
        public int errCode;
        public String errStr;

        public WxPayMessageEvent(int errCode, String errStr) {
            this.errCode = errCode;
            this.errStr = errStr;
        }

        /** 发给网页的 JSON，如 {"errCode":0,"errStr":""} */
        @Override
        public String toString() {
            JSONObject json = new JSONObject();
            try {
                json.put("errCode", errCode);
                // A null errStr becomes an empty string, e.g. errCode -2 with no message gives
                // {"errCode":-2,"errStr":""}.
                json.put("errStr", errStr == null ? "" : errStr);
            } catch (JSONException e) {
                // On a JSON error the method still returns whatever fields were put before it.
                e.printStackTrace();
            }
            return json.toString();
        }
    }
}
