/*
 * Connects UserInfoViewHolder's fields to its layout. The constructor finds each required view in
 * source through finder, casts it to the field's type and assigns it on target. Clickable views
 * are also kept here and given a listener that forwards to target.onClick. unbind undoes all of
 * this in one pass and may run only once, since it clears target and a second call throws.
 */
package com.zm.appforyuqing.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;

/**
 * Fills UserInfoViewHolder's fields and routes its buttons and picker fields to onClick.
 */
public class UserInfoViewHolder_ViewBinding<T extends UserInfoViewHolder> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * Each saved clickable view lets unbind remove its listener even after target's matching field
   * has been nulled.
   */
  private View btTitleBackView;

  private View btMenuView;

  private View imEditUserinfoUserfaceView;

  private View tvEditUserinfoSexView;

  private View tvEditUserinfoBirthdayView;

  private View tvEditUserinfoAreaView;

  private View tvEditUserinfoSchoolAgeView;

  private View tvEditUserinfoPostView;

  private View tvEditUserinfoEarningView;

  /**
   * findRequiredView throws when an id is absent, using the description string to name the field
   * and method, so every id here must exist in the bound layout.
   */
  public UserInfoViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that also takes clicks is looked up raw and then cast, so the same instance can be
    // stored and given a listener.
    view = finder.findRequiredView(source, R.id.bt_title_back, "field 'btTitleBack' and method 'onClick'");
    target.btTitleBack = finder.castView(view, R.id.bt_title_back, "field 'btTitleBack'", ImageView.class);
    btTitleBackView = view;
    // All nine listeners call the same target.onClick with the tapped view, so onClick has to tell
    // them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view without a click handler is found and cast in one step and is not kept here.
    target.tvActivityTitle = finder.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.bt_menu, "field 'btMenu' and method 'onClick'");
    target.btMenu = finder.castView(view, R.id.bt_menu, "field 'btMenu'", TextView.class);
    btMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_edit_userinfo_userface, "field 'imEditUserinfoUserface' and method 'onClick'");
    // The face view must be a RoundImageView in the layout, or castView fails.
    target.imEditUserinfoUserface = finder.castView(view, R.id.im_edit_userinfo_userface, "field 'imEditUserinfoUserface'", RoundImageView.class);
    imEditUserinfoUserfaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Nickname and phone, like mail further down, get no listener.
    target.tvEditUserinfoNickname = finder.findRequiredViewAsType(source, R.id.tv_edit_userinfo_nickname, "field 'tvEditUserinfoNickname'", EditText.class);
    target.tvEditUserinfoPhone = finder.findRequiredViewAsType(source, R.id.tv_edit_userinfo_phone, "field 'tvEditUserinfoPhone'", EditText.class);
    // From sex on, each of these EditTexts also routes taps to onClick and is saved for unbind.
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_sex, "field 'tvEditUserinfoSex' and method 'onClick'");
    target.tvEditUserinfoSex = finder.castView(view, R.id.tv_edit_userinfo_sex, "field 'tvEditUserinfoSex'", EditText.class);
    tvEditUserinfoSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_birthday, "field 'tvEditUserinfoBirthday' and method 'onClick'");
    target.tvEditUserinfoBirthday = finder.castView(view, R.id.tv_edit_userinfo_birthday, "field 'tvEditUserinfoBirthday'", EditText.class);
    tvEditUserinfoBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditUserinfoMail = finder.findRequiredViewAsType(source, R.id.tv_edit_userinfo_mail, "field 'tvEditUserinfoMail'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_area, "field 'tvEditUserinfoArea' and method 'onClick'");
    target.tvEditUserinfoArea = finder.castView(view, R.id.tv_edit_userinfo_area, "field 'tvEditUserinfoArea'", EditText.class);
    tvEditUserinfoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_school_age, "field 'tvEditUserinfoSchoolAge' and method 'onClick'");
    target.tvEditUserinfoSchoolAge = finder.castView(view, R.id.tv_edit_userinfo_school_age, "field 'tvEditUserinfoSchoolAge'", EditText.class);
    tvEditUserinfoSchoolAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_post, "field 'tvEditUserinfoPost' and method 'onClick'");
    target.tvEditUserinfoPost = finder.castView(view, R.id.tv_edit_userinfo_post, "field 'tvEditUserinfoPost'", EditText.class);
    tvEditUserinfoPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_userinfo_earning, "field 'tvEditUserinfoEarning' and method 'onClick'");
    target.tvEditUserinfoEarning = finder.castView(view, R.id.tv_edit_userinfo_earning, "field 'tvEditUserinfoEarning'", EditText.class);
    tvEditUserinfoEarningView = view;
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
    // A null target means unbind already ran, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btTitleBack = null;
    target.tvActivityTitle = null;
    target.btMenu = null;
    target.imEditUserinfoUserface = null;
    target.tvEditUserinfoNickname = null;
    target.tvEditUserinfoPhone = null;
    target.tvEditUserinfoSex = null;
    target.tvEditUserinfoBirthday = null;
    target.tvEditUserinfoMail = null;
    target.tvEditUserinfoArea = null;
    target.tvEditUserinfoSchoolAge = null;
    target.tvEditUserinfoPost = null;
    target.tvEditUserinfoEarning = null;

    // Each listener captures target, so leaving it on the view would keep target reachable and let
    // taps call into it.
    btTitleBackView.setOnClickListener(null);
    btTitleBackView = null;
    btMenuView.setOnClickListener(null);
    btMenuView = null;
    imEditUserinfoUserfaceView.setOnClickListener(null);
    imEditUserinfoUserfaceView = null;
    tvEditUserinfoSexView.setOnClickListener(null);
    tvEditUserinfoSexView = null;
    tvEditUserinfoBirthdayView.setOnClickListener(null);
    tvEditUserinfoBirthdayView = null;
    tvEditUserinfoAreaView.setOnClickListener(null);
    tvEditUserinfoAreaView = null;
    tvEditUserinfoSchoolAgeView.setOnClickListener(null);
    tvEditUserinfoSchoolAgeView = null;
    tvEditUserinfoPostView.setOnClickListener(null);
    tvEditUserinfoPostView = null;
    tvEditUserinfoEarningView.setOnClickListener(null);
    tvEditUserinfoEarningView = null;

    // Cleared last, which makes any later unbind call throw.
    this.target = null;
  }
}
