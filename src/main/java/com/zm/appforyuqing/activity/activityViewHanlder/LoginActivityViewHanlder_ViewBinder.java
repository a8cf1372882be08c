/*
 * Butter Knife binder that creates a LoginActivityViewHanlder_ViewBinding for the given handler
 * and source view.
 */
package com.zm.appforyuqing.activity.activityViewHanlder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivityViewHanlder_ViewBinder implements ViewBinder<LoginActivityViewHanlder> {
  @Override public Unbinder bind(Finder finder, LoginActivityViewHanlder target, Object source) {
    return new LoginActivityViewHanlder_ViewBinding<>(target, finder, source);
  }
}
