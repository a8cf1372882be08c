/*
 * Assigns each view field of a RefutesDetailActivity from the source by resource id with a type
 * check, and wires the back button to target.onClick. The target and the back button view are kept
 * so unbind can null every bound field, remove the listener and drop the target; a second unbind
 * throws IllegalStateException.
 */
package com.zm.appforyuqing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class RefutesDetailActivity_ViewBinding<T extends RefutesDetailActivity> implements Unbinder {
  protected T target;

  private View btTitleBackView;

  public RefutesDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    // The back button is looked up once as a plain View so the same instance takes the click
    // listener and is kept for unbind.
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    btTitleBackView = view;
    // The debouncing listener forwards a click to onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.llTitleLine = finder.findRequiredViewAsType(source, R.id.ll_title_line, "field 'llTitleLine'", RelativeLayout.class);
    target.tvRefutesTitle = finder.findRequiredViewAsType(source, R.id.tv_refutes_title, "field 'tvRefutesTitle'", TextView.class);
    target.tvRefutesTime = finder.findRequiredViewAsType(source, R.id.tv_refutes_time, "field 'tvRefutesTime'", TextView.class);
    target.tvRefutesContent = finder.findRequiredViewAsType(source, R.id.tv_refutes_content, "field 'tvRefutesContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityTitle = null;
    target.btTitleBack = null;
    target.llTitleLine = null;
    target.tvRefutesTitle = null;
    target.tvRefutesTime = null;
    target.tvRefutesContent = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    btTitleBackView.setOnClickListener(null);
    btTitleBackView = null;

    this.target = null;
  }
}
