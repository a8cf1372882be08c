/*
 * Generated binder for FeedBackActivity. Its constructor finds each bound view in the source,
 * casts it to the field's type and assigns it to the target. It also attaches click listeners on
 * the back and submit views that forward to target.onClick. The lookups are required, so a missing
 * id fails with the quoted field description. unbind reverses all of this and then drops the
 * target, so a second call throws.
 */
package com.zm.appforyuqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

// Generated code from Butter Knife. Do not modify!
public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach this listener after the target's fields are cleared.
   */
  private View btTitleBackView;

  private View btLoginView;

  public FeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    btTitleBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etFeedbackContent = finder.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvActivityTitle = null;
    target.btTitleBack = null;
    target.btLogin = null;
    target.etFeedbackContent = null;

    btTitleBackView.setOnClickListener(null);
    btTitleBackView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}
