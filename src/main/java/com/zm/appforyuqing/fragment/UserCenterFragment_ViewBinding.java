/*
 * Wires the user-center fragment's views and click handling. The constructor looks up each view by
 * id in the given source through the Finder, casts it and stores it in a field of the target
 * fragment. For seven clickable views it also keeps its own reference and attaches a debouncing
 * listener that forwards to the fragment's single onClick. unbind reverses this: it clears every
 * fragment field and every listener, then drops the target. Construct this once the layout exists,
 * and call unbind only once afterwards, since a second call throws.
 */
package com.zm.appforyuqing.fragment;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.view.RoundImageView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept apart from the fragment's field so that unbind can remove this view's listener after the
   * fragment fields are already nulled. The same holds for the six view fields below.
   */
  private View llUsercenterCupView;

  private View llUsercenterUserinfoView;

  private View llUsercenterHistoryView;

  private View llUsercenterJoinView;

  private View llUsercenterFeedbackView;

  private View icUsercenterAgreeView;

  private View btMenuView;

  /**
   * Every lookup is a required one. A layout lacking any of these ids makes the Finder throw here,
   * naming the field and method from the description string, rather than leaving a null field to
   * fail later.
   */
  public UserCenterFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.btTitleBack = finder.findRequiredViewAsType(source, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvUsercenterUsername = finder.findRequiredViewAsType(source, R.id.tv_usercenter_username, "field 'tvUsercenterUsername'", TextView.class);
    target.icUsercenterTime = finder.findRequiredViewAsType(source, R.id.ic_usercenter_time, "field 'icUsercenterTime'", TextView.class);
    target.contentPanel = finder.findRequiredViewAsType(source, R.id.contentPanel, "field 'contentPanel'", ConstraintLayout.class);
    // For clickable views the view is found once, then cast for the field and reused for the
    // listener, instead of being looked up twice.
    View view = finder.findRequiredView(source, R.id.ll_usercenter_cup, "field 'llUsercenterCup' and method 'onClick'");
    target.llUsercenterCup = finder.castView(view, R.id.ll_usercenter_cup, "field 'llUsercenterCup'", LinearLayout.class);
    llUsercenterCupView = view;
    // DebouncingOnClickListener drops clicks arriving in quick succession, so a double tap
    // triggers onClick once. All seven listeners call the same onClick, which must tell the views
    // apart by the view passed in, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usercenter_userinfo, "field 'llUsercenterUserinfo' and method 'onClick'");
    target.llUsercenterUserinfo = finder.castView(view, R.id.ll_usercenter_userinfo, "field 'llUsercenterUserinfo'", LinearLayout.class);
    llUsercenterUserinfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usercenter_history, "field 'llUsercenterHistory' and method 'onClick'");
    target.llUsercenterHistory = finder.castView(view, R.id.ll_usercenter_history, "field 'llUsercenterHistory'", LinearLayout.class);
    llUsercenterHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usercenter_join, "field 'llUsercenterJoin' and method 'onClick'");
    target.llUsercenterJoin = finder.castView(view, R.id.ll_usercenter_join, "field 'llUsercenterJoin'", LinearLayout.class);
    llUsercenterJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usercenter_feedback, "field 'llUsercenterFeedback' and method 'onClick'");
    target.llUsercenterFeedback = finder.castView(view, R.id.ll_usercenter_feedback, "field 'llUsercenterFeedback'", LinearLayout.class);
    llUsercenterFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_usercenter_agree, "field 'icUsercenterAgree' and method 'onClick'");
    target.icUsercenterAgree = finder.castView(view, R.id.ic_usercenter_agree, "field 'icUsercenterAgree'", LinearLayout.class);
    icUsercenterAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imUsercenterUserface = finder.findRequiredViewAsType(source, R.id.im_usercenter_userface, "field 'imUsercenterUserface'", RoundImageView.class);
    target.tvSurveyCount = finder.findRequiredViewAsType(source, R.id.tv_survey_count, "field 'tvSurveyCount'", TextView.class);
    target.tvSurveyRead = finder.findRequiredViewAsType(source, R.id.tv_survey_read, "field 'tvSurveyRead'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJoinUse = finder.findRequiredViewAsType(source, R.id.tv_join_use, "field 'tvJoinUse'", TextView.class);
    target.refreshView = finder.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onClick'");
    // This clickable view is cast to TextView, unlike the six LinearLayouts above, so the layout's
    // bt_menu must be a TextView or a subclass.
    target.btMenu = finder.castView(view, R.id.bt_menu, "field 'btMenu'", TextView.class);
    btMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLine1 = finder.findRequiredViewAsType(source, R.id.ll_line1, "field 'llLine1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Nulling the fragment's view fields lets the views be collected even while the fragment
    // instance lives on.
    target.btTitleBack = null;
    target.tvActivityTitle = null;
    target.tvUsercenterUsername = null;
    target.icUsercenterTime = null;
    target.contentPanel = null;
    target.llUsercenterCup = null;
    target.llUsercenterUserinfo = null;
    target.llUsercenterHistory = null;
    target.llUsercenterJoin = null;
    target.llUsercenterFeedback = null;
    target.icUsercenterAgree = null;
    target.imUsercenterUserface = null;
    target.tvSurveyCount = null;
    target.tvSurveyRead = null;
    target.tvTotal = null;
    target.tvJoinUse = null;
    target.refreshView = null;
    target.btMenu = null;
    target.llLine1 = null;

    // Each listener is an inner class holding the fragment, so clearing it removes the path from
    // view back to fragment. The stored view reference is then dropped as well.
    llUsercenterCupView.setOnClickListener(null);
    llUsercenterCupView = null;
    llUsercenterUserinfoView.setOnClickListener(null);
    llUsercenterUserinfoView = null;
    llUsercenterHistoryView.setOnClickListener(null);
    llUsercenterHistoryView = null;
    llUsercenterJoinView.setOnClickListener(null);
    llUsercenterJoinView = null;
    llUsercenterFeedbackView.setOnClickListener(null);
    llUsercenterFeedbackView = null;
    icUsercenterAgreeView.setOnClickListener(null);
    icUsercenterAgreeView = null;
    btMenuView.setOnClickListener(null);
    btMenuView = null;

    // Cleared last, so the check at the top rejects any later call.
    this.target = null;
  }
}
