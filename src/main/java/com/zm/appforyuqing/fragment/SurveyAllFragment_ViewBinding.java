/*
 * Looks up the recycler view and refresh layout of a SurveyAllFragment from its view, and clears
 * both fields on unbind.
 */
package com.zm.appforyuqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class SurveyAllFragment_ViewBinding<T extends SurveyAllFragment> implements Unbinder {
  protected T target;

  public SurveyAllFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if either id is missing or has another view type, naming the field.
    target.rvSurveyAll = finder.findRequiredViewAsType(source, R.id.rv_survey_all, "field 'rvSurveyAll'", RecyclerView.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSurveyAll = null;
    target.refreshView = null;

    this.target = null;
  }
}
