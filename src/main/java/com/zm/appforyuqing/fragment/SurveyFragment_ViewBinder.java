/*
 * Builds a SurveyFragment_ViewBinding for the fragment and source view and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SurveyFragment_ViewBinder implements ViewBinder<SurveyFragment> {
  @Override public Unbinder bind(Finder finder, SurveyFragment target, Object source) {
    return new SurveyFragment_ViewBinding<>(target, finder, source);
  }
}
