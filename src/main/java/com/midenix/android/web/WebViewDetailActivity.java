package com.midenix.android.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.midenix.android.R;
import com.midenix.android.databinding.InclueTitleBinding;
import com.midenix.android.databinding.LayoutLoadErrorBinding;
import com.midenix.android.ui.main.MainActivity;
import com.midenix.android.utils.ToastHelper;

/**
 * 网页详情页：extras url、title、isPermission（YesPermission / NoPermission）
 */
public class WebViewDetailActivity extends AppCompatActivity {

    /** isPermission 为 YesPermission 时为 true（PushWithDetailsHandler 读取） */
    public boolean isNeedCheckD = false;

    private SuperWebView webview;
    private InclueTitleBinding titleBinding;
    private LayoutLoadErrorBinding errorBinding;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_detail);

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Only the exact value YesPermission sets this; a missing or other extra leaves it false.
        isNeedCheckD = "YesPermission".equals(intent.getStringExtra("isPermission"));

        titleBinding = InclueTitleBinding.bind(findViewById(R.id.tab));
        errorBinding = LayoutLoadErrorBinding.bind(findViewById(R.id.layout_error));
        webview = findViewById(R.id.webview);

        // Without a title extra the header stays empty until the page reports its own title.
        if (!TextUtils.isEmpty(title)) {
            titleBinding.tvTitle.setText(title);
        }
        titleBinding.ivLeft.setOnClickListener(v -> doPageBack());
        // The error view is hidden before reloading so a successful reload shows the page.
        errorBinding.btnReload.setOnClickListener(v -> {
            errorBinding.getRoot().setVisibility(View.GONE);
            webview.reload();
        });
        errorBinding.btnGoback.setOnClickListener(v -> finish());

        // 没有传标题时用网页标题
        webview.setupWebView(this, new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Checks the title captured in onCreate, so a passed title is never overwritten by
                // the page.
                if (TextUtils.isEmpty(title)) {
                    titleBinding.tvTitle.setText(pageTitle);
                }
            }
        });
        webview.setLoadErrorView(errorBinding.getRoot());
        webview.loadSuperUrl(url);
    }

    public void dialogError(String msg) {
        ToastHelper.showToast(this, msg);
    }

    /** 回到首页 */
    public void goBackHome() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing MainActivity and
        // hands it the intent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /** 网页能后退则后退，否则关闭页面 */
    public void doPageBack() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key and the header arrow share the same rule.
        doPageBack();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate stopped before the view was found.
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
