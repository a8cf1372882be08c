/*
 * Binds a RefutesDetailActivity by returning a new RefutesDetailActivity_ViewBinding, which fills
 * the activity's view fields and serves as the Unbinder.
 */
package com.zm.appforyuqing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefutesDetailActivity_ViewBinder implements ViewBinder<RefutesDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, RefutesDetailActivity target, Object source) {
    return new RefutesDetailActivity_ViewBinding<>(target, finder, source);
  }
}
