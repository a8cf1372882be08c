/*
 * Binds HomePageActivity's views through the Finder and routes four tab views to the target's
 * onClick through debouncing listeners. The constructor looks up each required view, casts it into
 * the target's field and keeps a private reference to each clickable one. unbind nulls the target
 * fields, detaches those listeners and drops the target, so it can run only once.
 */
package com.zm.appforyuqing.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.view.PortraitRadioButton;

/**
 * Fills HomePageActivity's fields and routes the four tabs to onClick.
 */
public class HomePageActivity_ViewBinding<T extends HomePageActivity> implements Unbinder {
  protected T target;

  private View llWjView;

  private View llPyView;

  private View llQAQView;

  private View llUsercenterView;

  /**
   * Each findRequired call throws, naming the quoted field, when the id is absent from the source.
   */
  public HomePageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.homePageContent = finder.findRequiredViewAsType(source, R.id.home_page_content, "field 'homePageContent'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.ll_wj, "field 'llWj' and method 'onClick'");
    target.llWj = finder.castView(view, R.id.ll_wj, "field 'llWj'", PortraitRadioButton.class);
    // Kept apart from target.llWj so that unbind can still detach the listener after that field is
    // nulled.
    llWjView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before handing the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_py, "field 'llPy' and method 'onClick'");
    target.llPy = finder.castView(view, R.id.ll_py, "field 'llPy'", PortraitRadioButton.class);
    llPyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_QAQ, "field 'llQAQ' and method 'onClick'");
    target.llQAQ = finder.castView(view, R.id.ll_QAQ, "field 'llQAQ'", PortraitRadioButton.class);
    llQAQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_usercenter, "field 'llUsercenter' and method 'onClick'");
    target.llUsercenter = finder.castView(view, R.id.ll_usercenter, "field 'llUsercenter'", PortraitRadioButton.class);
    llUsercenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLine = finder.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homePageContent = null;
    target.llWj = null;
    target.llPy = null;
    target.llQAQ = null;
    target.llUsercenter = null;
    target.bottomLine = null;

    // These come from the private references because the target fields above are already null.
    llWjView.setOnClickListener(null);
    llWjView = null;
    llPyView.setOnClickListener(null);
    llPyView = null;
    llQAQView.setOnClickListener(null);
    llQAQView = null;
    llUsercenterView.setOnClickListener(null);
    llUsercenterView = null;

    // Clearing target makes any later unbind call throw IllegalStateException.
    this.target = null;
  }
}
