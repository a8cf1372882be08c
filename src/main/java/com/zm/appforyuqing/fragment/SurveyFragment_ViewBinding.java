/*
 * Fills SurveyFragment's annotated fields from views found in the source and routes clicks on both
 * tab texts to the fragment's onClick. The constructor resolves every view as required, so a
 * missing id or wrong view type fails while binding and not later. unbind nulls the fragment's
 * fields and removes the two click listeners. After that the binding refuses a second unbind.
 */
package com.zm.appforyuqing.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

public class SurveyFragment_ViewBinding<T extends SurveyFragment> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept here as well, so unbind can still detach its listener after the
   * matching target field has been nulled.
   */
  private View tvSurveyAllFragmentView;

  private View tvSurveyMyFragmentView;

  public SurveyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_survey_all_fragment, "field 'tvSurveyAllFragment' and method 'onClick'");
    target.tvSurveyAllFragment = finder.castView(view, R.id.tv_survey_all_fragment, "field 'tvSurveyAllFragment'", TextView.class);
    tvSurveyAllFragmentView = view;
    // The debouncing listener drops further clicks that come before the main thread has handled
    // the first one, so a double tap switches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_survey_my_fragment, "field 'tvSurveyMyFragment' and method 'onClick'");
    target.tvSurveyMyFragment = finder.castView(view, R.id.tv_survey_my_fragment, "field 'tvSurveyMyFragment'", TextView.class);
    tvSurveyMyFragmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flSurveyContentView = finder.findRequiredViewAsType(source, R.id.fl_survey_content_view, "field 'flSurveyContentView'", FrameLayout.class);
    target.btTitleBack = finder.findRequiredViewAsType(source, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind and serves as the flag, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSurveyAllFragment = null;
    target.tvSurveyMyFragment = null;
    target.flSurveyContentView = null;
    target.btTitleBack = null;
    target.tvActivityTitle = null;

    tvSurveyAllFragmentView.setOnClickListener(null);
    tvSurveyAllFragmentView = null;
    tvSurveyMyFragmentView.setOnClickListener(null);
    tvSurveyMyFragmentView = null;

    this.target = null;
  }
}
