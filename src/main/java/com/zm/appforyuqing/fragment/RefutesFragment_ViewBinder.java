/*
 * ButterKnife binder that hands a RefutesFragment to a new RefutesFragment_ViewBinding, which
 * performs the lookups and acts as the Unbinder.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefutesFragment_ViewBinder implements ViewBinder<RefutesFragment> {
  @Override public Unbinder bind(Finder finder, RefutesFragment target, Object source) {
    return new RefutesFragment_ViewBinding<>(target, finder, source);
  }
}
