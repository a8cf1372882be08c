/*
 * Binds LoginActivityViewHanlder's fields from any source object the Finder can search, not only
 * an activity. Two inputs are plain assignments; the three clickable views each get a debouncing
 * listener that calls the target's onClick. Their references are kept privately so unbind can
 * remove those listeners after clearing the fields. After one unbind the target is gone and a
 * repeat call throws.
 */
package com.zm.appforyuqing.activity.activityViewHanlder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

/**
 * Fills LoginActivityViewHanlder's fields and routes its three buttons to onClick.
 */
public class LoginActivityViewHanlder_ViewBinding<T extends LoginActivityViewHanlder> implements Unbinder {
  protected T target;

  private View btLoginView;

  private View btLoginForgetView;

  private View btLoginRegisterView;

  public LoginActivityViewHanlder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Plain lookups: these views get no click handling, so unbind just nulls them.
    target.etLoginUsername = finder.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.etLoginPassword = finder.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // findRequiredView throws when the id is missing, and its message names the field and onClick.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    // Quick repeat taps are suppressed by DebouncingOnClickListener, so not every tap reaches
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_forget, "field 'btLoginForget' and method 'onClick'");
    target.btLoginForget = finder.castView(view, R.id.bt_login_forget, "field 'btLoginForget'", TextView.class);
    btLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_register, "field 'btLoginRegister' and method 'onClick'");
    target.btLoginRegister = finder.castView(view, R.id.bt_login_register, "field 'btLoginRegister'", TextView.class);
    btLoginRegisterView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etLoginUsername = null;
    target.etLoginPassword = null;
    target.btLogin = null;
    target.btLoginForget = null;
    target.btLoginRegister = null;

    // The private references stay valid here even though the matching target fields were just set
    // to null.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    btLoginForgetView.setOnClickListener(null);
    btLoginForgetView = null;
    btLoginRegisterView.setOnClickListener(null);
    btLoginRegisterView = null;

    // Dropping target means a second unbind fails the IllegalStateException check.
    this.target = null;
  }
}
