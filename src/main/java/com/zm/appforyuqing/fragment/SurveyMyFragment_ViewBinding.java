/*
 * Fills SurveyMyFragment's four annotated fields with views found in the source, each one required
 * and checked against its type, so a missing or wrong view fails while binding. unbind nulls those
 * fields, and because this binding adds no listeners there is nothing else to detach. target is
 * nulled at the end, so a second unbind throws.
 */
package com.zm.appforyuqing.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.view.RoundImageView;

public class SurveyMyFragment_ViewBinding<T extends SurveyMyFragment> implements Unbinder {
  protected T target;

  public SurveyMyFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recycleSurveyMyList = finder.findRequiredViewAsType(source, R.id.recycle_survey_my_list, "field 'recycleSurveyMyList'", RecyclerView.class);
    target.imUsercenterUserface = finder.findRequiredViewAsType(source, R.id.im_usercenter_userface, "field 'imUsercenterUserface'", RoundImageView.class);
    target.tvFinishSurveyCount = finder.findRequiredViewAsType(source, R.id.tv_finish_survey_count, "field 'tvFinishSurveyCount'", TextView.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleSurveyMyList = null;
    target.imUsercenterUserface = null;
    target.tvFinishSurveyCount = null;
    target.refreshView = null;

    this.target = null;
  }
}
