/*
 * Assigns the title text, back button and web view fields of a QeuestionFragment from its bound
 * view, and sets them back to null on unbind.
 */
package com.zm.appforyuqing.fragment;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class QeuestionFragment_ViewBinding<T extends QeuestionFragment> implements Unbinder {
  protected T target;

  public QeuestionFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has another view type, naming the field
    // in the message.
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.btTitleBack = finder.findRequiredViewAsType(source, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    target.webvContentView = finder.findRequiredViewAsType(source, R.id.webv_content_view, "field 'webvContentView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityTitle = null;
    target.btTitleBack = null;
    target.webvContentView = null;

    this.target = null;
  }
}
