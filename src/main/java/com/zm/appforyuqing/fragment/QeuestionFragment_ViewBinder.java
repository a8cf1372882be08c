/*
 * ButterKnife binder that passes a QeuestionFragment to a new QeuestionFragment_ViewBinding, which
 * does the lookups and also serves as the returned Unbinder.
 */
package com.zm.appforyuqing.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QeuestionFragment_ViewBinder implements ViewBinder<QeuestionFragment> {
  @Override public Unbinder bind(Finder finder, QeuestionFragment target, Object source) {
    return new QeuestionFragment_ViewBinding<>(target, finder, source);
  }
}
