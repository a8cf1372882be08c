/*
 * Lets ButterKnife bind a UserVoteActivity by creating the UserVoteActivity_ViewBinding that fills
 * its fields and click listeners.
 */
package com.zm.appforyuqing.vote;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserVoteActivity_ViewBinder implements ViewBinder<UserVoteActivity> {
  @Override
  public Unbinder bind(Finder finder, UserVoteActivity target, Object source) {
    return new UserVoteActivity_ViewBinding<>(target, finder, source);
  }
}
