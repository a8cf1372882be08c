/*
 * Builds a SurveyMyFragment_ViewBinding for the fragment and source view and returns it as the
 * Unbinder that later clears those bindings.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SurveyMyFragment_ViewBinder implements ViewBinder<SurveyMyFragment> {
  @Override public Unbinder bind(Finder finder, SurveyMyFragment target, Object source) {
    return new SurveyMyFragment_ViewBinding<>(target, finder, source);
  }
}
