/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start() sets. Each load asks api/getPolicyInfo for a page path. On code 200 it opens
 * serverUrl + "m/" + path; on any other code or on error it opens a bundled asset page. After each
 * page finishes, two JavaScript calls pass the company name and app name into the page. A loading
 * dialog covers the request and is dismissed on error or completion.
 */
package com.elnodor.image.nten.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.gnnghson.puoyiakt.iitgi.R;
import com.elnodor.image.nten.base.BaseActivity;
import com.elnodor.image.nten.data.HttpInitializer;
import com.elnodor.image.nten.entity.ChannelIdConfig;
import com.elnodor.image.nten.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;
import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void init() {
        // A value of 0, or no extra at all, selects the privacy policy; any other value selects
        // the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls in onPageFinished to run the
        // page's functions.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs for every loaded page, server or asset, calling the page functions
                // setCompany and textModify. The returned values are ignored.
                webView.evaluateJavascript("setCompany('"+getString(R.string.companyname)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('"+getString(org.litepal.R.string.app_name)+"')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
        if (type==0){
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        }else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        // The umengid value selects the document on the server. The user agreement request adds
        // ".UserRule" to the same key.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.gnnghson.puoyiakt.iitgi")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                dismissLoadingDialog();
                // On a request or parse error the bundled privacy page is shown instead.
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                // Codes other than 200 fall back to the bundled asset. On 200 the returned pageUrl
                // is appended to the server base under "m/".
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(HttpInitializer.serverUrl() + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }
        });
    }

    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        // Same flow as loadPrivacyPolicy, with the user agreement key and its own bundled fallback
        // page.
        RxHttp.postForm("api/getPolicyInfo")
                .add("umengid", "com.gnnghson.puoyiakt.iitgi.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<PolicyInfoModel>() {
            @Override
            public void onError(Throwable e) {
                System.out.println("onError: " + e.getMessage());
                dismissLoadingDialog();
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl(HttpInitializer.serverUrl() + "m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }
        });
    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * Pass 0 for the privacy policy and any other int for the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
