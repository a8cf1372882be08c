/*
 * Connects ButterKnife to UserInfoViewHolder: bind passes the target, finder and source to a new
 * UserInfoViewHolder_ViewBinding and returns it.
 */
package com.zm.appforyuqing.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserInfoViewHolder_ViewBinder implements ViewBinder<UserInfoViewHolder> {
  @Override
  public Unbinder bind(Finder finder, UserInfoViewHolder target, Object source) {
    return new UserInfoViewHolder_ViewBinding<>(target, finder, source);
  }
}
