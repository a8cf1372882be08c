/*
 * Fragment showing a web chat page in a WebView, titled 咨询 with the back button hidden.
 * onCreateView binds the views, enables JavaScript and copies a cookie string saved in the
 * netcookie preferences into the WebView cookie store for the chat page address.
 * onActivityCreated, which runs after onCreateView, then loads that page with the logged-in user's
 * id appended, so the cookie is already in place for the load. getInstance hands out one shared
 * instance.
 */
package com.zm.appforyuqing.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.HomePageActivity;

public class QeuestionFragment extends BaseFragment {
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.webv_content_view)
    WebView webvContentView;
    /**
     * Created lazily by getInstance and then reused; getInstance has no locking.
     */
    static QeuestionFragment mQeuestionFragment;
    View contentView;
    private final String TAG = "QeuestionFragment";

    public static QeuestionFragment getInstance() {
        if (mQeuestionFragment == null) {
            mQeuestionFragment = new QeuestionFragment();
        }
        return mQeuestionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach() returned: ");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_question, container, false);
        ButterKnife.bind(this, contentView);

        tvActivityTitle.setText("咨询");
        btTitleBack.setVisibility(View.GONE);

        initWebView();



        // The CookieSyncManager instance must exist before the getInstance() call further down,
        // which throws otherwise.
        CookieSyncManager.createInstance(getActivity());  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.setAcceptCookie(true); // 允许接受 cookies
        // Session cookies are dropped before the saved string is set.
        cookieManager.removeSessionCookie(); // 移除
        SharedPreferences settings = getActivity().getSharedPreferences(
                "netcookie", Context.MODE_PRIVATE);
        // Falls back to an empty string when nothing was saved, and that value is still passed to
        // setCookie.
        String cookiestring = settings.getString("stringcookie", "");


        cookieManager.setCookie("https://chat.service.example:8082/web/chat.html", cookiestring);



        // Flushes the cookie store so the page load in onActivityCreated sees the cookie.
        CookieSyncManager.getInstance().sync();




        return contentView;
    }

    private void initWebView() {
        webvContentView.getSettings().setJavaScriptEnabled(true);// 设置使WebView能够执行javascript脚本
        webvContentView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 设置允许JS弹窗
        // A WebChromeClient is needed for JavaScript dialogs such as alert to appear; without one
        // the WebView ignores them.
        webvContentView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Casts the host to HomePageActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        webvContentView.loadUrl("https://chat.service.example:8082/web/chat.html?userId=" + ((HomePageActivity) getActivity()).getLoginUser().getUserId());
    }
}
