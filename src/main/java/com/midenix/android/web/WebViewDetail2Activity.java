package com.midenix.android.web;

/**
 * 无权限入口（startWebNP），页面与 WebViewDetailActivity 相同
 */
public class WebViewDetail2Activity extends WebViewDetailActivity {
}
