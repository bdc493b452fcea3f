/*
 * Shows one of two fixed web pages, the privacy policy or the user service agreement, in a
 * WebView, with a matching title. An int intent extra chooses the page, and initData reads it
 * before it builds the title and the WebView, since both branch on it. A loading dialog opens once
 * while progress is below 100 and closes at 100, and the back icon finishes the screen.
 */
package com.synerel.pet.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.synerel.pet.R;
import com.synerel.pet.databinding.ActivityPetWebviewBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

public class PetWebViewActivity extends BaseActivity<ActivityPetWebviewBinding, BaseViewModel> implements View.OnClickListener {
    /**
     * Intent extra key. A value of 0, or no extra at all, selects the privacy page and title; any
     * other int selects the service agreement.
     */
    public static final String webViewTypeKey = "webView";
    public static final String userAgreementHtml = "http://pet.example/aggreement.html";//用户服务协议
    public static final String privacyHtml = "http://pet.example/private.html";//隐私政策
    private int webViewType;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_pet_webview;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        super.initData();
        // This must run before initTitleView and initWebView, because both read webViewType.
        webViewType =  getIntent().getIntExtra(webViewTypeKey,0);
        initTitleView();
        initWebView();
    }

    private void initTitleView(){
        ImageView ivBack=findViewById(R.id.iv_left_back);
        TextView titleView=findViewById(R.id.tv_middle_title);
        titleView.setVisibility(View.VISIBLE);
        if(webViewType==0){
            titleView.setText("隐私政策");
        }else{
            titleView.setText("用户服务协议");
        }
        ivBack.setOnClickListener(this);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        WebSettings localWebSettings=binding.wvPetWebView.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        localWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if(webViewType==0){
            binding.wvPetWebView.loadUrl(privacyHtml);
        }else{
            binding.wvPetWebView.loadUrl(userAgreementHtml);
        }
        binding.wvPetWebView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch each page from the network instead of from its
        // cache.
        binding.wvPetWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.wvPetWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView wv, String url) {
                // Returning true after loading the URL here keeps every followed link inside this
                // WebView, so the host handles the navigation itself.
                wv.loadUrl(url);
                return true;
            }
        });
        binding.wvPetWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if(i==100){
                    dismissDialog();
                    isShow=false;
                }else{
                    // The isShow guard means repeated progress updates below 100 open only one
                    // dialog. Resetting it at 100 lets a later navigation show the dialog again.
                    if(!isShow){
                        isShow=true;
                        showDialog("加载中...");
                    }

                }
            }
        });
    }

    /**
     * True while the loading dialog is showing. It is read and written only in the progress
     * callback.
     */
    private boolean isShow=false;
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_left_back){
            finish();
        }
    }
}
