/*
 * Extends WebView so pages load with app-specific settings, request headers and a JavaScript
 * bridge. setupWebView must run first: it stores the activity, builds the Base64 device-info
 * string, configures settings and the user agent, installs CustomWebViewClient and creates the
 * bridge, which loadSuperUrl then uses before adding login and device headers. The inner client
 * passes page start, finish and error events to the bridge and toggles the optional loading and
 * error views. destroy uninstalls bridge handlers under the same isADView check that guarded their
 * installation.
 */
package com.midenix.android.web;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.midenix.android.common.MMKVManager;
import com.midenix.android.utils.PhoneInfo;
import com.midenix.android.utils.Utils;
import com.midenix.android.web.bridge.LogicHandlers;
import com.midenix.android.web.bridge.WebViewJavascriptBridge;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * web内容显示工具
 * 
 */
public class SuperWebView extends WebView {
	public final static String TAG = "SuperWebView";

	public static final boolean DEBUG = true;

	/**
	 * Read in both setupWebView and destroy; set it before setupWebView and keep it unchanged so
	 * installed and uninstalled handlers match.
	 */
	public boolean isADView = false; // 广告页

	public Activity mActivity;

	/**
	 * Null until setupWebView and again after destroy; the client callbacks check for null, but
	 * loadSuperUrl does not.
	 */
	private WebViewJavascriptBridge mBridge;

	private View loadingView;

	private View loadErrorView;
	
	/**
	 * Zero or less means onMeasure applies no lower bound.
	 */
	private int minHeight;

	public SuperWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SuperWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SuperWebView(Context context) {
		super(context);
	}

	public WebViewJavascriptBridge getBridge() {
		return mBridge;
	}

	public View getLoadingView() {
		return loadingView;
	}

	public void setLoadingView(View loadingView) {
		this.loadingView = loadingView;
	}

	public View getLoadErrorView() {
		return loadErrorView;
	}

	public void setLoadErrorView(View loadErrorView) {
		this.loadErrorView = loadErrorView;
	}

	public void destroy() {
		if (!isADView && mBridge != null) {
			LogicHandlers.uninstall(mBridge);
		}
		mBridge = null;

		super.destroy();
	}

	public void loadSuperUrl(String url) {
		loadSuperUrl(url, null);
	}

	public void loadSuperUrl(String url, HashMap<String, String> headers) {
		// Dereferences mBridge directly, so calling this before setupWebView throws a
		// NullPointerException.
		mBridge.determineInjectJavascriptBridge(this, url);

		if (null == headers) {
			headers = new HashMap<String, String>();
		}

		// Login token and session id are sent only for a logged-in user, the session as a
		// JSESSIONID cookie header.
		if (MMKVManager.isLoggedIn()) {
			String app_token= MMKVManager.getUserInfo().getApp_token();
			headers.put("app-token", app_token);
			String session_id=MMKVManager.getUserInfo().getSession_id();
			headers.put("Cookie", "JSESSIONID="+session_id);
			Log.d("POST_API", "h5 use token and session");
		}
		// Put unconditionally, so any USERENV entry in the caller's map is overwritten; it is
		// empty until setupWebView has run.
		headers.put("USERENV",mUserENV);

		if (headers.size() > 0) {
			loadUrl(url, headers);
		} else {
			loadUrl(url);
		}
	}

	public int getStatusBarHeight() {
		int result = 0;
		// Looks the platform dimension up by name; an id of 0 means it was not found, and the
		// method then returns 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	private String mUserENV = "";

	public void setupWebView(Activity activity, WebChromeClient webChromeClient) {
		this.mActivity=activity;
		// NO_WRAP keeps the encoded device info on one line so it is usable as a header value.
		mUserENV = Base64.encodeToString(PhoneInfo.getInstance().getPhoneInfo(activity).getBytes(), Base64.NO_WRAP);

		WebSettings settings = this.getSettings();
		settings.setLoadsImagesAutomatically(true);

		// 设置User-Agent
		String userAgent = settings.getUserAgentString();
		// Appends build up in a local string, so an exception keeps whatever was appended before
		// it and the rest is skipped.
		try {
			String appInfo = PhoneInfo.getAppName(mActivity);
			// URLEncoder form-encodes the name, e.g. a space becomes "+", so it cannot break the
			// user-agent token.
			appInfo = URLEncoder.encode(new String(appInfo.getBytes(),"UTF-8"),"UTF-8");
			userAgent += " appName/" + appInfo;

			userAgent += " BundleID/"+mActivity.getPackageName();
			userAgent += " baoku";
			userAgent += " BundleIDNew/newbkapp";

			userAgent += " barHeight/"+getStatusBarHeight();
			userAgent += " Version/"+ Utils.getAppVersionName();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("toURLEncoded error", e.getMessage());
		}
		settings.setUserAgentString(userAgent);

		// 固定字体缩放比例
		settings.setTextZoom(100);
		// 禁止缩放
		settings.setSupportZoom(false);

		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// 缓存处理
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);

		// 设置可访问本地文件
		settings.setAllowFileAccess(true);

		// 开启定位功能
		settings.setGeolocationEnabled(true);
		settings.setJavaScriptEnabled(true);
		// 允许js打开新窗口(js window.open())
		settings.setJavaScriptCanOpenWindowsAutomatically(true);

		// 开启DOM storage API 功能（h5存储）
		settings.setDomStorageEnabled(true);

		// 具体配置
		setWebViewClient(new CustomWebViewClient());
		if (null != webChromeClient) {
			setWebChromeClient(webChromeClient);
		}

		// 为Js方法注入(与js交互设置)
		mBridge = new WebViewJavascriptBridge(this);
		// Ad views get a bridge but no logic handlers, matching the check in destroy.
		if (!isADView) {
			LogicHandlers.install(mBridge, activity);
		}
	}

	public boolean existVerticalScrollbar() {
		// True when the content is taller than the visible area, i.e. the page can scroll
		// vertically.
		return computeVerticalScrollRange() > computeVerticalScrollExtent();
	}

	/**
	 * 最小高度
	 */
	public void setMinHeight(int minHeight) {
		this.minHeight = minHeight;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only raises the height: measured 300 with minHeight 500 becomes 500; measured 700 stays
		// 700.
		if (minHeight > 0) {
			if (getMeasuredHeight() < minHeight) {
				setMeasuredDimension(getMeasuredWidth(), minHeight);
			}
		}
	}

	/* Start Web Client for Android */
	public class CustomWebViewClient extends WebViewClient {

		/**
		 * 拦截处理TEL电话
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.d(TAG, "shouldOverrideUrlLoading:" + url);

			// 协议为 tel
			if (url.startsWith("tel")) {
				String mobile = url.substring(url.lastIndexOf("/") + 1);
				Log.e("mobile----------->", mobile);

				Intent intent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse(mobile);
				intent.setData(data);

				// Without the permission it is requested instead of dialing; either way true is
				// returned so the WebView never loads the tel url itself.
				if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					mActivity.startActivity(intent);
				} else {
					ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, 1);
				}
				return true;
			}

			// Lets the bridge consume its own urls before default handling.
			if (mBridge != null && mBridge.shouldOverrideUrlLoading(view, url)) {
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);

			if (!view.getSettings().getLoadsImagesAutomatically()) {
				view.getSettings().setLoadsImagesAutomatically(true);
			}

			// Urls starting with "javascript" are skipped so script calls do not trigger bridge
			// page events or hide the loading view.
			if (mBridge != null && !url.startsWith("javascript")) {
				mBridge.onPageFinished(view);
				if (loadingView != null) {
					loadingView.setVisibility(View.GONE);
				}

			}
			String cookieStr = CookieManager.getInstance().getCookie(url);
			if(cookieStr!=null){
				Log.i(" >>> cookie：","cookie present");
			}


		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

			if (mBridge != null && !url.startsWith("javascript")) {
				mBridge.onPageStarted(view);
				if (loadingView != null) {
					loadingView.setVisibility(View.VISIBLE);
					// The error view is hidden only when a loading view exists, since this check
					// is nested inside it.
					if (loadErrorView != null) {
						loadErrorView.setVisibility(View.GONE);
					}
				}
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (mBridge != null) {
				mBridge.onReceiveError(view);
			}
			// The loading view is not hidden here; it stays visible until onPageFinished.
			if (loadErrorView != null) {
				loadErrorView.setVisibility(View.VISIBLE);
			}

			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}
	/* End Web Client for Android */
}
