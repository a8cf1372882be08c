/*
 * Connects RegisterActivity's annotated fields to the views in its layout and forwards clicks on
 * five views to its onClick. The constructor looks each view up by id, casts it to the field's
 * type and stores it in the target. The clickable views are also kept in private fields so unbind
 * can detach their listeners. unbind reverses all of this once and sets every bound field back to
 * null.
 */
package com.zm.appforyuqing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.view.RoundImageView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These five views are kept only so unbind can remove the click listeners set on them.
   */
  private View titleBackView;

  private View sendCheckCodeView;

  private View commitView;

  private View agreeView;

  private View userfaceView;

  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description in its message when the id is missing from
    // the layout, so every listed view must exist.
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    // The click that gets through goes to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call.
    target.etRegisterPhone = finder.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    target.etRegisterCheckCode = finder.findRequiredViewAsType(source, R.id.et_register_check_code, "field 'etRegisterCheckCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_register_send_check_code, "field 'tvRegisterSendCheckCode' and method 'onClick'");
    target.tvRegisterSendCheckCode = finder.castView(view, R.id.tv_register_send_check_code, "field 'tvRegisterSendCheckCode'", TextView.class);
    sendCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRegisterPassword = finder.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_register_commit, "field 'btRegisterCommit' and method 'onClick'");
    target.btRegisterCommit = finder.castView(view, R.id.bt_register_commit, "field 'btRegisterCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.rbRegisterMan = finder.findRequiredViewAsType(source, R.id.rb_register_man, "field 'rbRegisterMan'", RadioButton.class);
    target.rbRegisterWomen = finder.findRequiredViewAsType(source, R.id.rb_register_women, "field 'rbRegisterWomen'", RadioButton.class);
    target.rgRegisterSex = finder.findRequiredViewAsType(source, R.id.rg_register_sex, "field 'rgRegisterSex'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.tv_register_agree, "field 'tvRegisterAgree' and method 'onClick'");
    target.tvRegisterAgree = finder.castView(view, R.id.tv_register_agree, "field 'tvRegisterAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imRegisterUserface = finder.findRequiredViewAsType(source, R.id.im_register_userface, "field 'imRegisterUserface'", RoundImageView.class);
    view = finder.findRequiredView(source, R.id.rl_register_userface, "field 'rlRegisterUserface' and method 'onClick'");
    target.rlRegisterUserface = finder.castView(view, R.id.rl_register_userface, "field 'rlRegisterUserface'", RelativeLayout.class);
    userfaceView = view;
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
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btTitleBack = null;
    target.etRegisterPhone = null;
    target.etRegisterCheckCode = null;
    target.tvRegisterSendCheckCode = null;
    target.etRegisterPassword = null;
    target.btRegisterCommit = null;
    target.tvActivityTitle = null;
    target.rbRegisterMan = null;
    target.rbRegisterWomen = null;
    target.rgRegisterSex = null;
    target.tvRegisterAgree = null;
    target.imRegisterUserface = null;
    target.rlRegisterUserface = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendCheckCodeView.setOnClickListener(null);
    sendCheckCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    userfaceView.setOnClickListener(null);
    userfaceView = null;

    this.target = null;
  }
}
