/*
 * Builds a UserCenterFragment_ViewBinding for the fragment and source view and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCenterFragment_ViewBinder implements ViewBinder<UserCenterFragment> {
  @Override public Unbinder bind(Finder finder, UserCenterFragment target, Object source) {
    return new UserCenterFragment_ViewBinding<>(target, finder, source);
  }
}
