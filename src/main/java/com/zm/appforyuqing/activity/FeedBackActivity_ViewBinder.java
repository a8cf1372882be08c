/*
 * Butter Knife entry point for FeedBackActivity: bind builds a FeedBackActivity_ViewBinding, which
 * does the lookups and click wiring, and returns it as the Unbinder.
 */
package com.zm.appforyuqing.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class FeedBackActivity_ViewBinder implements ViewBinder<FeedBackActivity> {
  @Override
  public Unbinder bind(Finder finder, FeedBackActivity target, Object source) {
    return new FeedBackActivity_ViewBinding<>(target, finder, source);
  }
}
