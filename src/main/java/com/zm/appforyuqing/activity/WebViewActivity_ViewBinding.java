/*
 * Looks up WebViewActivity's title text, back button and web view in the source, assigns them to
 * the target's fields and routes back-button clicks to target.onClick(). unbind clears those
 * fields and the listener again.
 */
package com.zm.appforyuqing.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  protected T target;

  private View btTitleBackView;

  public WebViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    // The back view is kept in a field so unbind can remove its click listener later.
    View btTitleBackView = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(btTitleBackView, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    this.btTitleBackView = btTitleBackView;
    // The debouncing listener drops a click that follows another too quickly.
    btTitleBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.webviewContent = finder.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityTitle = null;
    target.btTitleBack = null;
    target.webviewContent = null;

    btTitleBackView.setOnClickListener(null);
    btTitleBackView = null;

    this.target = null;
  }
}
