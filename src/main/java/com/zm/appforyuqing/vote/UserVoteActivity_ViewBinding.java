/*
 * Connects UserVoteActivity to its layout. The constructor finds each required view by id, casts
 * it into the activity's fields and attaches debounced click listeners that call onClick or
 * finish. It keeps references to the clickable views so that unbind can detach their listeners and
 * clear every field, after which the binding cannot be used again.
 */
package com.zm.appforyuqing.vote;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.view.VoteLayout;

public class UserVoteActivity_ViewBinding<T extends UserVoteActivity> implements Unbinder {
  protected T target;

  private View votePreBtnView;

  private View voteNextBtnView;

  private View voteSubmitBtnView;

  private View navBackView;

  public UserVoteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.voteTitle = finder.findRequiredViewAsType(source, R.id.vote_title, "field 'voteTitle'", TextView.class);
    target.voteDateRange = finder.findRequiredViewAsType(source, R.id.vote_date_range, "field 'voteDateRange'", TextView.class);
    target.voteProgressBar = finder.findRequiredViewAsType(source, R.id.vote_progress_bar, "field 'voteProgressBar'", ProgressBar.class);
    target.voteProgressLabel = finder.findRequiredViewAsType(source, R.id.vote_progress_label, "field 'voteProgressLabel'", TextView.class);
    // Views that carry a listener are looked up once as plain Views, stored, then cast, so unbind
    // can later remove the listener from the same view.
    view = finder.findRequiredView(source, R.id.vote_pre_btn, "field 'votePreBtn' and method 'onClick'");
    target.votePreBtn = finder.castView(view, R.id.vote_pre_btn, "field 'votePreBtn'", Button.class);
    votePreBtnView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a double tap does
    // not trigger two navigations or two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vote_next_btn, "field 'voteNextBtn' and method 'onClick'");
    target.voteNextBtn = finder.castView(view, R.id.vote_next_btn, "field 'voteNextBtn'", Button.class);
    voteNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vote_submit_btn, "field 'voteSubmitBtn' and method 'onClick'");
    target.voteSubmitBtn = finder.castView(view, R.id.vote_submit_btn, "field 'voteSubmitBtn'", Button.class);
    voteSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleView = finder.findRequiredViewAsType(source, R.id.nav_title, "field 'mTitleView'", TextView.class);
    target.mVoteQuestionLayout = finder.findRequiredViewAsType(source, R.id.vote_container, "field 'mVoteQuestionLayout'", VoteLayout.class);
    // nav_back has no field; it is bound only to finish.
    view = finder.findRequiredView(source, R.id.nav_back, "method 'finish'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voteTitle = null;
    target.voteDateRange = null;
    target.voteProgressBar = null;
    target.voteProgressLabel = null;
    target.votePreBtn = null;
    target.voteNextBtn = null;
    target.voteSubmitBtn = null;
    target.mTitleView = null;
    target.mVoteQuestionLayout = null;

    // Detaching the listeners drops the anonymous listeners that reference target.
    votePreBtnView.setOnClickListener(null);
    votePreBtnView = null;
    voteNextBtnView.setOnClickListener(null);
    voteNextBtnView = null;
    voteSubmitBtnView.setOnClickListener(null);
    voteSubmitBtnView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;

    this.target = null;
  }
}
