/*
 * Screen for one survey. It reads the survey id from the launching Intent, binds its views with
 * ButterKnife and hands loading, question paging and submission to a VoteManager. The manager
 * calls back setVoteData and updateVoteProcess to fill the header, the progress bar and the nav
 * buttons. Button clicks go through onClick to the manager, and the back button finishes the
 * screen.
 */
package com.zm.appforyuqing.vote;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.utils.DateUtils;
import com.zm.appforyuqing.vote.view.VoteLayout;
import com.zm.appforyuqing.vote.vo.VotesRes;

/**
 * 调查问卷页面
 */

public class UserVoteActivity extends AppCompatActivity {

  /**
   * Intent extra key under which the caller passes the survey id.
   */
  public static final String VOTEID = "VOTEID";

  String voteid;
  @BindView(R.id.vote_container) VoteLayout mVoteQuestionLayout;
  @BindView(R.id.vote_title) TextView voteTitle;
  @BindView(R.id.vote_date_range) TextView voteDateRange;
  @BindView(R.id.vote_progress_bar) ProgressBar voteProgressBar;
  @BindView(R.id.vote_progress_label) TextView voteProgressLabel;
  @BindView(R.id.vote_pre_btn) Button votePreBtn;
  @BindView(R.id.vote_next_btn) Button voteNextBtn;
  @BindView(R.id.vote_submit_btn) Button voteSubmitBtn;
  @BindView(R.id.nav_title) TextView mTitleView;

  private VoteManager mVoteManager;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_vote);
    // Must run before the VoteManager is created, since the manager receives the bound
    // mVoteQuestionLayout.
    ButterKnife.bind(this);
    setTitle("调查详情");
    initArg();
    mVoteManager = new VoteManager(this, mVoteQuestionLayout);
    mVoteManager.loadVoteDetail(voteid);
    mVoteQuestionLayout = (VoteLayout) findViewById(R.id.vote_container);
  }

  private void initArg() {
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // Expects the launching Intent to carry extras; getExtras returns null when none were put.
    voteid = bundle.getString(VOTEID);
  }

  public void setVoteData(VotesRes res) {
    voteTitle.setText(res.title);
    voteDateRange.setText(
        DateUtils.formateRange(res.beginDate, res.endDate, "yyyy-MM-dd", "%s至%s"));
  }

  public void updateVoteProcess(int curIndex, int count) {
    // Progress counts the shown question as done: with curIndex 2 and count 5, (2 + 1) / 5 = 0.6
    // gives 60%.
    float fold = (float)(curIndex + 1)/ count;
    int process = (int)  (fold * 100);
    voteProgressBar.setProgress( process);
    voteProgressLabel.setText(voteProgressBar.getProgress() + "%");
    voteNextBtn.setVisibility(curIndex == count - 1 ? View.GONE : View.VISIBLE);
    votePreBtn.setVisibility(curIndex == 0 ? View.GONE : View.VISIBLE);
    // Submit shows only on the last question, and only while the vote is not already finished
    // (already voted or timed out).
    voteSubmitBtn.setVisibility(
        curIndex == count - 1 && !mVoteManager.ismVoteIsFinish() ? View.VISIBLE : View.GONE);
  }

  @OnClick({ R.id.vote_pre_btn, R.id.vote_next_btn, R.id.vote_submit_btn })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.vote_pre_btn:
        mVoteManager.showPreQuestion();
        return;
      case R.id.vote_next_btn:
        mVoteManager.showNextQuestion();
        return;
      case R.id.vote_submit_btn:
        submitVote();
        return;
    }
  }

  private void updateVoteNavButtonState(){

  }

  private void gotoVoteQuestion(int direction) {
    updateVoteNavButtonState();
  }

  private void submitVote() {
    mVoteManager.commitVoteResult();
  }

  /**
   * The nav back view is bound to this override, so tapping it closes the screen.
   */
  @OnClick(R.id.nav_back) @Override public void finish() {
    super.finish();
  }

  /**
   * The null check covers title changes made before ButterKnife.bind has set mTitleView.
   */
  @Override protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if (null != mTitleView) {
      mTitleView.setText(title);
    }
  }
}
