/*
 * Serves the "PushWithDetails" bridge calls from the web page, switching on data.type to navigate,
 * manage login and cookies, change the status bar, report device info or fetch a location, and
 * casts its activity to WebViewDetailActivity for navigation and dialogs. Location requests go
 * through an AMap location client built in the constructor: get_gps stores the page's callback and
 * restarts the client with a sign-in option, and the listener turns the result into JSON and posts
 * it on the default EventBus. onEvent receives that event, stops the client and answers the stored
 * callback, so a location reply needs this object to be registered with EventBus. Coordinates read
 * through LocationUtils fill the error reply when AMap reports a failure.
 */
package com.midenix.android.web.bridge;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.midenix.android.R;
import com.midenix.android.base.App;
import com.midenix.android.common.MMKVManager;
import com.midenix.android.ui.login.LoginActivity;
import com.midenix.android.utils.PhoneInfo;
import com.midenix.android.utils.QMUIStatusBarHelper;
import com.midenix.android.utils.ToastHelper;
import com.midenix.android.utils.Utils;
import com.midenix.android.web.WebViewDetailActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class PushWithDetailsHandler extends WebViewJavascriptBridge.BaseHandler {

    public static final String NAME = "PushWithDetails";
    private View contentViewGroup;
    private Activity activity;
    /**
     * Latest callback from a get_gps request; onEvent answers it and it is kept afterwards, so
     * each later location event is also sent to it.
     */
    private WebViewJavascriptBridge.ResponseCallback mcallback = null;
    /**
     * Stays null when the user is not logged in at construction, and get_gps then starts no
     * location run.
     */
    public AMapLocationClient mLocationClientG = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Coordinates read through LocationUtils in the constructor and on each get_gps; they only
     * fill the error reply and stay 0.0 when no location was returned.
     */
    double latitude = 0.0;
    double longitude=0.0;

    /**
     * Runs for each AMap result; a null result posts nothing, so the page gets no reply. Error
     * code 0 posts the full location JSON, while any other code shows an error dialog and posts
     * {"type":"gps","latitude":..,"longitude":..} with the cached coordinates, so the page is
     * answered in both cases.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            JSONObject jsonObject = new JSONObject();
            if (null != amapLocation) {
                int errorCode = amapLocation.getErrorCode();
                if(errorCode == 0){
                    try {
                        jsonObject.put("locationType", amapLocation.getLocationType());
                        jsonObject.put("latitude", amapLocation.getLatitude());
                        jsonObject.put("longitude", amapLocation.getLongitude());
                        jsonObject.put("accuracy", amapLocation.getAccuracy());
                        jsonObject.put("address", amapLocation.getAddress());
                        jsonObject.put("country", amapLocation.getCountry());
                        jsonObject.put("province", amapLocation.getProvince());
                        jsonObject.put("city", amapLocation.getCity());
                        jsonObject.put("district", amapLocation.getDistrict());
                        jsonObject.put("street", amapLocation.getStreet());
                        jsonObject.put("streetNum", amapLocation.getStreetNum());
                        jsonObject.put("cityCode", amapLocation.getCityCode());
                        jsonObject.put("adCode", amapLocation.getAdCode());
                        jsonObject.put("aoiName", amapLocation.getAoiName());
                        jsonObject.put("buildingId", amapLocation.getBuildingId());
                        jsonObject.put("floor", amapLocation.getFloor());
                        jsonObject.put("gpsAccuracyStatus", amapLocation.getGpsAccuracyStatus());
                        jsonObject.put("time", amapLocation.getTime());
                        String jsonStr = jsonObject.toString();
                        System.out.println(">>> callback gps:" + jsonStr);
                        // Posted as a type 0 event, which onEvent forwards to the page instead of
                        // only logging it.
                        GDLocalMessageEvent event = new GDLocalMessageEvent(jsonStr);
                        EventBus.getDefault().post(event);
                    } catch (JSONException e) {
                        // The JSONException leaves the listener as an unchecked exception, and no
                        // event is posted for that result.
                        throw new RuntimeException(e);
                    }

                }else {
                    //其他失败标记
                    JSONObject errObject = new JSONObject();
                    try{
                        errObject.put("type", "gps");
                        errObject.put("latitude", latitude);
                        errObject.put("longitude", longitude);
                        ((WebViewDetailActivity)activity).dialogError("latitude: "+ latitude +
                                "longitude: "+ longitude +
                                "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());

                        //定位错误
                        Log.e("AmapError","location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        String jsonStr = errObject.toString();
                        System.out.println(">>> callback gps:" + jsonStr);
                        GDLocalMessageEvent event = new GDLocalMessageEvent(jsonStr);
                        EventBus.getDefault().post(event);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }
            }
        }
    };

    /**
     * Sign-in purpose, high accuracy and no cache; get_gps swaps this in, so the constructor's
     * default option only applies until the first get_gps.
     */
    public AMapLocationClientOption mLocationOption = null;
    public String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
    };

    /**
     * Sets the bridge name first, then returns early for a logged-out user, leaving no location
     * client. Otherwise it builds the client, both options and the first cached coordinates.
     */
    public PushWithDetailsHandler(Activity activity) {
        this.name = NAME;
        this.activity = activity;
        if (!MMKVManager.isLoggedIn()) {
            return;
        }

        boolean isNeedCheckPermission;
        if (activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            //android6.0之上
            isNeedCheckPermission =  ((WebViewDetailActivity)activity).isNeedCheckD;
        }else {
            isNeedCheckPermission = false;
        }
        // Any failure here, including one from the AMap client, is rethrown unchecked and aborts
        // construction of the handler.
        try {
            //初始化定位
            locationOption = getDefaultOption();
            mLocationClientG = new AMapLocationClient(activity);
            //设置定位参数
            mLocationClientG.setLocationOption(locationOption);
            // 设置定位监听
            mLocationClientG.setLocationListener(mLocationListener);

            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位场景为签到
            mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //设置定位模式为高精度
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //关闭缓存定位
            mLocationOption.setLocationCacheEnable(false);

            //获取当前经纬度
            Location location = LocationUtils.getInstance(activity).showLocation();
            if (location != null) {
                Log.d("FLY.LocationUtils", "纬度："+location.getLatitude()+ "经度："+location.getLongitude());
                latitude = location.getLatitude();
                longitude=location.getLongitude();
                Log.d("FLY.LocationUtils",latitude+"     "+longitude);
            } else {
                Log.i("FLY.LocationUtils","address");
            }
            LocationUtils.getInstance(activity).remove();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when the location permission is granted and GPS or network location is on.
     * Otherwise it shows a toast, and opens location settings when both providers are off. A false
     * result leaves the get_gps callback stored but unanswered.
     */
    private boolean checkGPS() {
        //判断定位权限是否开启
        if (ContextCompat.checkSelfPermission(activity,android.Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED){
            Toast.makeText(activity, "请确保已经获取定位权限!", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            //判断系统定位是否开启
            LocationManager locationManager = (LocationManager)activity.getSystemService(Context.LOCATION_SERVICE);

            // Either provider is enough, so network location alone passes even with GPS switched
            // off.
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {

                // 开启定位
                return true;
            } else {
                Toast.makeText(activity, "请打开网络或GPS定位功能!", Toast.LENGTH_SHORT).show();
                //没有定位开启则跳转设置定位界面
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
                return false;
            }
        }
    }

    /**
     * 获取默认的AmapLocationClientOption配置
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous mode: with single-shot off and a 2000 ms interval the client keeps producing
        // results until stopped, which onEvent does after the first one.
        AMapLocationClientOption mOption = new AMapLocationClientOption();


        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式为高精度

        mOption.setGpsFirst(false);// 可选，关闭gps优先

        mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间

        mOption.setInterval(2000);// 可选，设置定位间隔

        mOption.setNeedAddress(true);// 可选，设置返回逆地理地址信息

        mOption.setOnceLocation(false);// 可选，设置是否单次定位

        mOption.setOnceLocationLatest(false);// 可选，设置是否只返回最新的定位结果

        mOption.setLocationCacheEnable(true); //可选，开启缓存

        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理地址的语言

        // Called on the class rather than on mOption, so the protocol applies to every option and
        // client in the process, not just this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);// 可选， 设置网络请求的协议

        mOption.setSensorEnable(false); // 可选， 设置是否使用传感器

        mOption.setWifiScan(true); // 可选，开启wifi扫描

        return mOption;
    }

    /**
     * The message is the bridge's whole JSON string, and the command is in data.type; an unknown
     * type is ignored without a reply. Only JSONException is caught here, so a missing data object
     * gives a NullPointerException that passes up to the caller, where the bridge's dispatcher
     * catches and logs it.
     */
    @Override
    public void handleMessage(Object message, WebViewJavascriptBridge.ResponseCallback callback) {
        if (message == null) {
            return;
        }
        try{
            System.out.print(">>11>> " + message.toString());
            JSONObject jsonObject = new JSONObject(message.toString());
            JSONObject dataObj = jsonObject.optJSONObject("data");
            String type = dataObj.optString("type", "");
            if(type.equals("home")){
                ((WebViewDetailActivity)this.activity).goBackHome();
            }else if(type.equals("backpage")){
                ((WebViewDetailActivity)this.activity).doPageBack();
            }else if(type.equals("del_cookie")){
                Utils.clearCookies();
                if(callback != null){
                    // Replies with an empty string once cookies are cleared.
                    callback.onCallback("");
                }
            }else if(type.equals("autologin")){
                //页面自动登录
            }else if(type.equals("loginout")){
                //退出
                MMKVManager.clearLoginData();
                ToastHelper.showToast(App.getAppContext(), "退出成功");
            }else if(type.equals("login")){
                //登录
                if(!MMKVManager.isLoggedIn()) {
                    // A logged-out login request opens LoginActivity and sends no reply; a
                    // logged-in one replies with the stored user info as JSON.
                    Intent intent = new Intent(this.activity, LoginActivity.class);
                    this.activity.startActivity(intent);
                }else {
                    if(callback != null){
                        callback.onCallback(new Gson().toJson(MMKVManager.getUserInfo()));
                    }
                }
            }else if(type.equals("get_barstatus")){
                //状态栏状态查询
                if(callback != null){
                    boolean isFullscreen = QMUIStatusBarHelper.isFullScreen(this.activity);
                    // Replies with a boolean, which reaches the page as JSON true or false.
                    callback.onCallback(isFullscreen);
                }
            }else if(type.equals("barstatus")){
                //状态栏状态变更 status：true 隐藏 false:显示
                boolean is_hidden = dataObj.optBoolean("status", false);
                int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this.activity);
                System.out.println(">>>>barstatus:" +is_hidden+ "| statusH:"+statusBarHeight);
                // true makes the status bar transparent and lets the layout extend under it; false
                // restores a white bar with a stable layout. No reply is sent.
                if(is_hidden){
                    this.activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                    this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }else{
                    this.activity.getWindow().setStatusBarColor(this.activity.getResources().getColor(R.color.white));
                    this.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }else if(type.equals("stop_gps")){
                WebViewDetailActivity webViewDetailActivity = ((WebViewDetailActivity)this.activity);

                if(callback != null){
                    // Answers with fixed zero coordinates without reading any location.
                    String pos = "{\"latitude\":0,\"longitude\":0}";
                    callback.onCallback(pos);
                }

            }else if(type.equals("get_gps")){
                // Stored before the checks so onEvent can reply later; when checkGPS fails nothing
                // answers it.
                this.mcallback = callback;
                if(!checkGPS()){
                    return;
                }
                //获取当前经纬度
                Location location = LocationUtils.getInstance(this.activity).showLocation();
                if (location != null) {
                    Log.d("FLY.LocationUtils", "纬度："+location.getLatitude()+ "经度："+location.getLongitude());
                    // Refreshes the cached coordinates used by the listener's error reply.
                    latitude = location.getLatitude();
                    longitude=location.getLongitude();
                    Log.d("FLY.LocationUtils",latitude+"     "+longitude);
                } else {
                    Log.i("FLY.LocationUtils","address");
                }
                LocationUtils.getInstance(this.activity).remove();

                if (null != mLocationClientG) {
                    // Swaps in the sign-in option, then stops and starts so the new option takes
                    // effect on a fresh run.
                    mLocationClientG.setLocationOption(mLocationOption);
                    mLocationClientG.stopLocation();
                    //开始定位
                    mLocationClientG.startLocation();
                }

            }else if(type.equals("get_env")){
                String env = PhoneInfo.getInstance().getPhoneInfo(this.activity);
                // NO_WRAP keeps the encoded text on one line; the bytes come from the platform
                // default charset.
                String base64Env = Base64.encodeToString(env.getBytes(), Base64.NO_WRAP);
                if(callback != null){
                    callback.onCallback(base64Env);
                }
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Looks up the first child of the activity's content frame on the first call and reuses it
     * afterwards.
     */
    protected void setFitSystemWindow(boolean fitSystemWindow) {
        if (contentViewGroup == null) {
            contentViewGroup = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        }
        contentViewGroup.setFitsSystemWindows(fitSystemWindow);
    }


    /**
     * Type 0 events are answered to the page by onEvent and type 1 events are only logged; the
     * one-argument constructor gives type 0.
     */
    public class GDLocalMessageEvent {
        public String message;
        public int type;

        public GDLocalMessageEvent(String message) {
            this.message = message;
            this.type = 0;
        }

        public GDLocalMessageEvent(String message, int stype) {
            this.message = message;
            this.type = stype;
        }
    }

    /**
     * Stops the client on every event, so a continuous run yields one reply per get_gps. Runs only
     * while this object is registered with the default EventBus; the handler does not register
     * itself.
     */
    @Subscribe
    public void onEvent(GDLocalMessageEvent event) {
        String message = event.message;
        mLocationClientG.stopLocation();
        if(event.type == 1){
            Log.d(">>> GPS", message);
            return;
        }

        if (null != mcallback) {
            mcallback.onCallback(message);
        }
    }
}
