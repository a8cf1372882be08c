/*
 * Fills the list, refresh layout, title and back button fields of a RefutesFragment from its
 * inflated view. On unbind it sets them back to null, so the fragment no longer points at the
 * discarded views.
 */
package com.zm.appforyuqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class RefutesFragment_ViewBinding<T extends RefutesFragment> implements Unbinder {
  protected T target;

  public RefutesFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, with the field name
    // in the message.
    target.refutesListview = finder.findRequiredViewAsType(source, R.id.refutes_listview, "field 'refutesListview'", RecyclerView.class);
    target.refutesRefresh = finder.findRequiredViewAsType(source, R.id.refutes_refresh, "field 'refutesRefresh'", SwipeRefreshLayout.class);
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.btTitleBack = finder.findRequiredViewAsType(source, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against a double unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refutesListview = null;
    target.refutesRefresh = null;
    target.tvActivityTitle = null;
    target.btTitleBack = null;

    this.target = null;
  }
}
