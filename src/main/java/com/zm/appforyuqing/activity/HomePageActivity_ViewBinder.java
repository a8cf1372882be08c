/*
 * Butter Knife entry point for HomePageActivity: bind builds a HomePageActivity_ViewBinding and
 * returns it as the Unbinder that later clears the bindings.
 */
package com.zm.appforyuqing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HomePageActivity_ViewBinder implements ViewBinder<HomePageActivity> {
  @Override
  public Unbinder bind(Finder finder, HomePageActivity target, Object source) {
    return new HomePageActivity_ViewBinding<>(target, finder, source);
  }
}
