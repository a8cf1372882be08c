/*
 * Binds UserCupActivity's title, back button and list views by id and forwards back-button clicks
 * to its onClick. unbind clears those fields and the listener, and it throws if called a second
 * time.
 */
package com.zm.appforyuqing.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class UserCupActivity_ViewBinding<T extends UserCupActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the back button's click listener.
   */
  private View titleBackView;

  public UserCupActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    titleBackView = view;
    // Rapid repeat clicks are dropped, and the rest are passed to onClick, which closes the
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvCupList = finder.findRequiredViewAsType(source, R.id.rv_cup_list, "field 'rvCupList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityTitle = null;
    target.btTitleBack = null;
    target.rvCupList = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
