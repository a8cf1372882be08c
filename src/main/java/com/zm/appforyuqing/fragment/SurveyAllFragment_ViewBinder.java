/*
 * ButterKnife binder that gives a SurveyAllFragment to a new SurveyAllFragment_ViewBinding, which
 * performs the lookups and serves as the Unbinder.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SurveyAllFragment_ViewBinder implements ViewBinder<SurveyAllFragment> {
  @Override public Unbinder bind(Finder finder, SurveyAllFragment target, Object source) {
    return new SurveyAllFragment_ViewBinding<>(target, finder, source);
  }
}
