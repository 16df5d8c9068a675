/*
 * Shows the service agreement by loading a bundled HTML page from the app assets into a web view,
 * scaled to fit the screen width, with zoom turned off.
 */
package com.tb.cx.mainmine.register;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tb.cx.R;
import com.tb.cx.basis.BaseAppCompatActivity;

/**
 * 注册协议
 */
public class AgreementActivity extends BaseAppCompatActivity {
    private WebView webView;
    private WebSettings webSettings ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarTitle().setText("云途出行服务协议");
        webView = (WebView) findViewById(R.id.agreeement_webview);
        webView.getSettings().setLoadWithOverviewMode(true);
        webSettings = webView.getSettings();
        // 设置webview推荐使用的窗口
        webSettings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //该方法主要实现html的自适应
        webSettings.setLoadWithOverviewMode(true);
        webView.loadUrl("file:///android_asset/COZYTRIPService.htm");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
