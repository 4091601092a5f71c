/*
 * Starts a payment requested by the page, choosing WeChat or AliPayOwner from the data.type field.
 * For WeChat, the pay_info fields are copied into a WeChatPayModel, and a PayReq built from it is
 * sent on a new thread. The WeChat result arrives later as a WxPayMessageEvent on EventBus, and
 * onEvent forwards it to the callback saved by the last handleMessage. Alipay is given the
 * callback directly. Event delivery only reaches this instance after LogicHandlers registers it
 * with EventBus.
 */
package com.midenix.android.web.bridge;

import android.app.Activity;

import com.midenix.android.web.AliPayOwner;
import com.midenix.android.web.WeChatPayModel;
import com.midenix.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPayHandler extends WebViewJavascriptBridge.BaseHandler {

    public static final String NAME = "orderPay";
    /**
     * Holds the callback of the most recent orderPay message. A second request that arrives before
     * the first WeChat result overwrites it, so that result goes to the newer callback.
     */
    private WebViewJavascriptBridge.ResponseCallback mcallback = null;
    private Activity activity;

    public OrderPayHandler(Activity activity) {
        name = NAME;
        this.activity = activity;
    }

    @Override
    public void handleMessage(Object data, WebViewJavascriptBridge.ResponseCallback callback) {
        if (data == null)
            return;
        try {
            // Saved before parsing, so even a message that later returns early or fails to parse
            // replaces the previous callback.
            mcallback = callback;
            System.out.print(">>22>> " + data.toString());
            JSONObject opt = new JSONObject(data.toString());
            JSONObject d = opt.optJSONObject("data");
            if (d == null)
                return;
            String type = d.optString("type");
            // A missing type reads as an empty string, which matches neither branch, so nothing is
            // sent back.
            if (type.equals("wxpay")) {
                JSONObject wxInfo = d.optJSONObject("pay_info");
                if (wxInfo == null)
                    return;
                WeChatPayModel pay = new WeChatPayModel();
                pay.setAppid(wxInfo.optString("appid"));
                pay.setPartnerid(wxInfo.optString("partnerid"));
                pay.setPrepayid(wxInfo.optString("prepayid"));
                pay.setPackageValue(wxInfo.optString("package"));
                pay.setNoncestr(wxInfo.optString("noncestr"));
                pay.setSign(wxInfo.optString("sign"));
                pay.setTimestamp(wxInfo.optString("timestamp"));
                toWXPayNotSign(pay);
            } else if (type.equals("alipay")) {
                String ordernumber = d.optString("orderSn");
                AliPayOwner.getInstance().toPay(activity, ordernumber, callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private IWXAPI iwxapi;

    private void toWXPayNotSign(final WeChatPayModel weChatPayModel) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                iwxapi = WXAPIFactory.createWXAPI(activity, weChatPayModel.getAppid());
                PayReq request = new PayReq();
                request.appId = weChatPayModel.getAppid();
                request.partnerId = weChatPayModel.getPartnerid();
                request.prepayId = weChatPayModel.getPrepayid();
                request.packageValue = weChatPayModel.getPackageValue();
                request.nonceStr = weChatPayModel.getNoncestr();
                request.timeStamp = weChatPayModel.getTimestamp();
                request.sign = weChatPayModel.getSign();
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe
    public void onEvent(WXPayEntryActivity.WxPayMessageEvent event) {
        if (mcallback != null) {
            String ret = event.toString();
            System.out.print(">>> wxpay result:" + ret);
            mcallback.onCallback(ret);
        }
    }
}
