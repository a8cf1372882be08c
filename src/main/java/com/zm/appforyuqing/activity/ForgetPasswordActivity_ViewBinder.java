/*
 * Butter Knife entry point for ForgetPasswordActivity: bind builds a
 * ForgetPasswordActivity_ViewBinding, which does the lookups and click wiring, and returns it as
 * the Unbinder.
 */
package com.zm.appforyuqing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ForgetPasswordActivity_ViewBinder implements ViewBinder<ForgetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPasswordActivity target, Object source) {
    return new ForgetPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
