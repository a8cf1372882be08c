/*
 * Generated binder for ForgetPasswordActivity. The constructor finds each bound view by id, casts
 * it to its field type and assigns it to the target. It gives the back, send-code and submit views
 * debouncing listeners that all call the same target.onClick, which tells them apart by view id.
 * Required lookups fail with the quoted description if an id is missing from the layout. unbind
 * nulls every target field, detaches the three listeners, then drops the target so a repeat call
 * throws.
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
public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View btTitleBackView;

  /**
   * Held separately from the target field so the listener can still be removed after that field is
   * nulled.
   */
  private View etForgetSendCheckCodeView;

  private View btForgetCommitView;

  public ForgetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    btTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.etForgetPhone = finder.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    target.etForgetCheckCode = finder.findRequiredViewAsType(source, R.id.et_forget_check_code, "field 'etForgetCheckCode'", EditText.class);
    // The send-code view is bound as a TextView and also wired to onClick, so it takes both a
    // field and a listener.
    view = finder.findRequiredView(source, R.id.et_forget_send_check_code, "field 'etForgetSendCheckCode' and method 'onClick'");
    target.etForgetSendCheckCode = finder.castView(view, R.id.et_forget_send_check_code, "field 'etForgetSendCheckCode'", TextView.class);
    etForgetSendCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etForgetPassword = finder.findRequiredViewAsType(source, R.id.et_forget_password, "field 'etForgetPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_forget_commit, "field 'btForgetCommit' and method 'onClick'");
    target.btForgetCommit = finder.castView(view, R.id.bt_forget_commit, "field 'btForgetCommit'", TextView.class);
    btForgetCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btTitleBack = null;
    target.tvActivityTitle = null;
    target.etForgetPhone = null;
    target.etForgetCheckCode = null;
    target.etForgetSendCheckCode = null;
    target.etForgetPassword = null;
    target.btForgetCommit = null;

    // Listeners are removed after the fields are cleared, using the views this binding kept
    // itself.
    btTitleBackView.setOnClickListener(null);
    btTitleBackView = null;
    etForgetSendCheckCodeView.setOnClickListener(null);
    etForgetSendCheckCodeView = null;
    btForgetCommitView.setOnClickListener(null);
    btForgetCommitView = null;

    this.target = null;
  }
}
