/*
 * Opens a web page in a WebView with JavaScript on; start builds the launching intent, initView
 * loads the page, and back steps through the page history before leaving the screen.
 */
package com.prisatec.android.base.common.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prisatec.android.R;
import com.prisatec.android.base.BaseActivity;
import com.prisatec.android.binding.WebBaseBinding;

/** Shows a web page (the "url" extra) under its title (the "title" extra, if any). */
public class WebViewActivity extends BaseActivity<WebBaseBinding> {

    public static void start(Context context, String url) {
        start(context, url, null);
    }

    public static void start(Context context, String url, String title) {
        // NEW_TASK lets a context that is not an activity start this screen.
        context.startActivity(new Intent(context, WebViewActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("url", url)
                .putExtra("title", title));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_manager;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        // A missing title extra gives null, which shows as empty text.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.root.setOnClickListener(v -> onBackPressed());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the spinner when a page finishes; nothing here shows it again for later
                // pages.
                binding.progress.setVisibility(View.GONE);
            }
        });
        // Loads only after the client is set, so the first page's finish reaches onPageFinished.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
