/*
 * Sets the layout before ButterKnife.bind so the bound fields can be found. It then fills the
 * title text and loads the page from the Intent's extras. The back button only finishes the
 * activity.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.webview_content)
    WebView webviewContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // bind must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
        tvActivityTitle.setText(getIntent().getStringExtra("title"));
        webviewContent.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.bt_title_back)
    public void onClick() {
        finish();
    }
}
