/*
 * Entry point ButterKnife uses for UserCupActivity: it creates a UserCupActivity_ViewBinding over
 * the given source.
 */
package com.zm.appforyuqing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCupActivity_ViewBinder implements ViewBinder<UserCupActivity> {
  @Override public Unbinder bind(Finder finder, UserCupActivity target, Object source) {
    return new UserCupActivity_ViewBinding<>(target, finder, source);
  }
}
