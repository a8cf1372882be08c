/*
 * Drives a survey screen: fetches the survey by id, shows one question at a time in the container,
 * slides between questions, stores each answer and posts all answers back. loadVoteDetail leads to
 * onVoteDetailSuccess, which shows question 0. showNextQuestion and showPreQuestion pick a target
 * index (following jump ids forward and the recorded upid back) and call animteToQuestion. Answers
 * live in mIndexedResultMap, the same list mResultMap.votes points to, and question views are
 * reused through a RecycledViewPool.
 */
package com.zm.appforyuqing.vote;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zm.appforyuqing.net.ApiServices;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.ResponseBody;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.vote.options.BaseVoteView;
import com.zm.appforyuqing.vote.options.CheckVoteView;
import com.zm.appforyuqing.vote.options.GridCheckVoteView;
import com.zm.appforyuqing.vote.options.GridRadioVoteView;
import com.zm.appforyuqing.vote.options.GroupCheckVoteView;
import com.zm.appforyuqing.vote.options.GroupRadioVoteView;
import com.zm.appforyuqing.vote.options.RadioVoteView;
import com.zm.appforyuqing.vote.options.ScoreVoteView;
import com.zm.appforyuqing.vote.options.SpinnerVoteView;
import com.zm.appforyuqing.vote.options.TextVoteView;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;
import com.zm.appforyuqing.vote.vo.VoteResp;
import com.zm.appforyuqing.vote.vo.VotesRes;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class VoteManager {

  private final String TAG= VoteManager.class.getSimpleName();

  private UserVoteActivity mContext;
  private ViewGroup mVoteContainer;

  private int mVoteQuestionIndex = 0;
  private boolean mVoteIsFinish = false;

  private RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();
  private List<VoteRes> mVoteOptionResultList;
  /**
   * Answer entries, one per question id, created on demand; replaced by the server's earlier
   * answers when the user has voted before.
   */
  List<VoteRes> mIndexedResultMap;
  private int preQuestionIndex = 0;
  private ApiServices mAPIServer;


  public VoteManager(UserVoteActivity context, ViewGroup container) {
    mVoteOptionResultList = new ArrayList<>();
    mIndexedResultMap = new ArrayList<>();
    mAPIServer = NetApiClient.getInstense(context).getApiServices();
    this.mContext = context;
    this.mVoteContainer = container;
  }

  public void loadVoteDetail(String voteId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("voteId", voteId);
    Call<VoteResp> voteListCall = mAPIServer.loadVoteDetail(params, NetApiClient.getInstense(mContext).getAppId() );
    voteListCall.enqueue(new Callback<VoteResp>() {
      @Override public void onResponse(Response<VoteResp> response, Retrofit retrofit) {
        // Success needs an HTTP success, a body and header error code "00" compared ignoring case;
        // anything else shows a load-failure toast.
        if (response.isSuccess() && null != response.body() && response.body().getHeader().getErrorCode().equalsIgnoreCase("00")) {
          // A null result means no earlier answers, so expiry is checked; with a result the survey
          // opens read-only.
          if( null == response.body().getResult()){
            Date enddate = response.body().getBody().endDate;
            long endLong = enddate.getTime();
            long nowLong = System.currentTimeMillis();
            // Integer division truncates toward zero, so this is negative only once the end date
            // is a full hour past; 30 minutes past gives 0.
            long timeLong = (endLong-nowLong)/3600000;
            if( timeLong < 0){
              ToastUtils.toastMsg(mContext, "投票已经过期");
              mContext.finish();
              return;
            }
            onVoteDetailSuccess(response.body().getBody(), null);
          }else
            //已经投过票
          onVoteDetailSuccess(response.body().getBody(), response.body().getResult().getVotes());
        } else {
          ToastUtils.toastMsg(mContext, "加载失败");
        }
      }

      @Override public void onFailure(Throwable t) {
        t.printStackTrace();
        ToastUtils.toastMsg(mContext, "加载失败");

      }
    });
  }

  private VotesRes mVoteRes;
  private VotesRes mResultMap = new VotesRes();

  private void onVoteDetailSuccess(VotesRes body, List<VoteRes> resultList) {
    mVoteRes = body;
    mContext.setVoteData(body);
    mResultMap = new VotesRes();
    //已经投过票也加载结果
    if (resultList != null){
      mVoteIsFinish =true;
      mIndexedResultMap = resultList;
    }
    //超时
    if( body.isTimeOut !=0){
      mVoteIsFinish = true;
    }
    mResultMap.id = body.id;
    // Shares the list rather than copying it, so entries added later by obtainQuestionResultMap
    // appear in the submitted payload.
    mResultMap.votes =  mIndexedResultMap;

    animteToQuestion(0);
  }


  /**
   * Linear search returning the first entry with this id; when none matches it appends an empty
   * entry, so the result is never null.
   */
  public VoteRes obtainQuestionResultMap(String idStr){
    Iterator<VoteRes> incident = mIndexedResultMap.iterator();
    while (incident.hasNext()){
      VoteRes inciden = incident.next();
      if(inciden.id.equals(idStr)){
        return inciden;
      }
    }
    //加入数组
    VoteRes newIncident = new VoteRes();
    newIncident.id =  idStr;

    mIndexedResultMap.add(newIncident);
    return newIncident;
  }



  private BaseVoteView obtainViewByVoteRes( VoteRes vote) {
    if(vote == null){
      return null;
    }
    // Reuses a pooled view stored under this questionType; only newly built views get their
    // enabled state set from mVoteIsFinish.
    BaseVoteView voteView = (BaseVoteView) mViewPool.getRecycledView(vote.questionType);
    if (voteView == null) {
      //题型 * 10 + 是否带图
      int type = vote.questionType * 10 + vote.imgRequired;
      voteView = newVoteView(type, mContext, mVoteContainer);
      if (voteView != null)
        voteView.voteIsEnable(!ismVoteIsFinish());
    }
    return voteView;
  }

  private BaseVoteView newVoteView(int type, Context context, ViewGroup parent) {
    BaseVoteView voteView = null;
    switch (type) {
      case 00://评分无图
        voteView = new ScoreVoteView(context, parent);
        break;
      case 10://单选无图
        voteView = new RadioVoteView(context, parent);
        break;
      case 11://单选有图
        voteView = new GridRadioVoteView(context, parent);
        break;
      case 20://多选无图
        voteView = new CheckVoteView(context, parent);
        break;
      case 21://多选有图
        voteView= new GridCheckVoteView(context, parent);
        break;
      case 30:
        voteView = new TextVoteView(context, parent);
        break;
      case 40:
        voteView = new SpinnerVoteView(context, parent);
        break;
      case 50://分组单选
        voteView = new GroupRadioVoteView(context, parent);
        break;
      case 60://分组多选
        voteView = new GroupCheckVoteView(context, parent);
        break;
      default:
          break;
    }
    return voteView;
  }



  /**
   * A jumpVoteId on the question wins; otherwise the first chosen option's jumpVoteId is used once
   * the answer validates; failing both, index + 1.
   */
  private int getNextIndex() {
    preQuestionIndex = mVoteQuestionIndex;
    VoteRes voteRes = getVoteByIndex(mVoteQuestionIndex);

    String voteResid = voteRes.id;
    VoteRes questionResultMap = obtainQuestionResultMap(voteResid);

    String junmpid = null;

    if ( voteRes.jumpVoteId!=null && !voteRes.jumpVoteId.equals("") ) {
      junmpid = voteRes.jumpVoteId;
    } else if (commitVoteItemResult() && questionResultMap!=null && questionResultMap.options!=null && !questionResultMap.options.isEmpty()){
      List<VoteOptionRes> optionslist  = questionResultMap.options;
      VoteOptionRes res = optionslist.get(0);
      String resid =res.id;
      if (resid != null) {
        List<VoteOptionRes> voteOptionRes = voteRes. options;
        for (VoteOptionRes voteOptionRes1 : voteOptionRes) {
          if (voteOptionRes1.id.equals(resid))
            junmpid = voteOptionRes1.jumpVoteId;
        }
      }
    }

    // The jump id is resolved to its position in the full list; an unknown id falls back to index
    // + 1.
    if ( junmpid != null) {
      List<VoteRes> voteResList = mVoteRes.getVotes();
          int jumpitem = -1;
        for ( int i=0;i<voteResList.size() ; i++) {
          if ( voteResList.get(i).id.equals(junmpid)){
            jumpitem=i;
            break;
          }
        }
      if( jumpitem != -1){
        voteRes.downid = jumpitem;
        return Math.max(Math.min( jumpitem, getVoteQuestionCount()), 0);
      }else
        return Math.max(Math.min(mVoteQuestionIndex + 1, getVoteQuestionCount()), 0);
     }
      // Clamped to 0..count: with 5 questions, index 2 and no jump gives min(3, 5) = 3.
      return Math.max(Math.min(mVoteQuestionIndex + 1, getVoteQuestionCount()), 0);
  }

  private int getVoteQuestionCount() {
    return mVoteRes.votes.size();
  }

  /**
   * Back returns to the recorded upid, which is where this question was first reached from. A upid
   * of -1 (not recorded) falls through to index - 1, clamped at 0.
   */
  private int getPrevIndex() {
    VoteRes voteRes = getVoteByIndex(mVoteQuestionIndex);
    if (voteRes.upid != -1)
      return voteRes.upid;
    return Math.max(Math.min(mVoteQuestionIndex - 1, getVoteQuestionCount()), 0);
  }

  public void showNextQuestion() {
    if(!inAnimate)
      animteToQuestion(getNextIndex());
  }

  private VoteRes getVoteByIndex(int index) {
    return mVoteRes == null ? null : mVoteRes.getVote(index);
  }




  /**
   * Target index of the latest move; a larger new index marks a forward move, which must first
   * save a valid answer.
   */
  private int curentitem = 0;
  private void animteToQuestion( int index) {

    // Child 0 is the view being replaced; it is null for the first question, which is then added
    // without animation.
    final View preVoteView = mVoteContainer.getChildAt(0);

    // 前进时需先保存当前题目的结果
    if( curentitem < index && !commitVoteItemResult())
      return;
    // A forward move that fails validation returns above and leaves the screen unchanged.
    curentitem = index;

     BaseVoteView voteView = obtainViewByVoteRes(getVoteByIndex(index));
     if (voteView != null) {
       VoteRes curentvotes =  getVoteByIndex(index);
       // upid is recorded only when a question is first reached, so Back returns there even after
       // later jumps.
       if( curentvotes.upid ==-1)
         curentvotes.upid = mVoteQuestionIndex;

       Gson gson = new Gson();
       // The question goes to the view as a JSON string, with the full question list and the
       // shared answers list.
       String votestr = gson.toJson(getVoteByIndex(index));
       voteView.bindQuestion(votestr, mVoteRes.getVotes(), mIndexedResultMap);

       final View curVoteView = voteView.itemView;

       mContext.updateVoteProcess(index, mVoteRes.votes.size());

       if (preVoteView == null) {
         mVoteContainer.addView(curVoteView);

         VoteRes questionResult = obtainQuestionResultMap(voteView.getIdStr());
         if(questionResult != null)
           voteView.updateResult(questionResult);

       } else {
         mVoteContainer.addView(curVoteView);

         final int direction = index > mVoteQuestionIndex ? 1 : -1;

         VoteRes questionResult = obtainQuestionResultMap(voteView.getIdStr());
         if(questionResult != null)
           voteView.updateResult(questionResult);

         // Waits for the first pre-draw so the container width is known; the listener removes
         // itself so it runs once.
         curVoteView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
           @Override public boolean onPreDraw() {
             curVoteView.getViewTreeObserver().removeOnPreDrawListener(this);
             inAnimate = true;

             // With a 1080-pixel container moving forward, the new view starts at x = 1080 and the
             // old one ends at -1080.
             curVoteView.setTranslationX(mVoteContainer.getWidth() * direction);
             curVoteView.animate().translationX(0).setDuration(300).start();
             preVoteView.animate()
                 .translationX(-mVoteContainer.getWidth() * direction)
                 .setDuration(300)
                 .withEndAction(new Runnable() {
                   @Override public void run() {
                     // The old view's tag holds its view holder, which goes back to the pool
                     // before the view leaves the container.
                     mViewPool.putRecycledView((RecyclerView.ViewHolder)preVoteView.getTag());
                     mVoteContainer.removeView(preVoteView);
                     inAnimate = false;
                   }
                 }).start();
             // Returning false skips this draw, so the new view is never drawn at its untranslated
             // position.
             return false;
           }
         });
       }
       mVoteQuestionIndex = index;
     }
  }

  boolean inAnimate = false;
  /**
   * Saves the answer of the view in child 0 if it validates; returns false on invalid input, and
   * true when the container is empty.
   */
  private boolean commitVoteItemResult() {
    if (mVoteContainer.getChildCount() >=1) {
      BaseVoteView voteItem =  ((BaseVoteView)(mVoteContainer.getChildAt(0).getTag()));
      if(voteItem.validateResult()) {
        voteItem.getResult(obtainQuestionResultMap(voteItem.getIdStr()));
        return true;
      }else
        return false;
    }
    return true;
  }

  public void showPreQuestion() {
    if(!inAnimate)
      animteToQuestion(getPrevIndex());
  }

  public void commitVoteResult() {
    // The last question's answer is validated and saved first; an invalid answer cancels the
    // submission.
    if(commitVoteItemResult()) {
      Gson g = new Gson();
      Log.d(TAG, "commitVoteResult() returned: " + g.toJson(mResultMap));
      mAPIServer.commitVoteResult(mResultMap, NetApiClient.getInstense(mContext).getAppId()).enqueue(new Callback<com.zm.appforyuqing.net.response.Response<ResponseBody>>() {
        @Override public void onResponse(Response<com.zm.appforyuqing.net.response.Response<ResponseBody>> response, Retrofit retrofit) {
          if (response.body() == null) {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
            return;
          }
          // The server's header message is shown on every response with a body; only code "00"
          // with HTTP success closes the screen.
          Toast.makeText(mContext, response.body().getHeader().getErrorMsg(), Toast.LENGTH_SHORT).show();
          if(response.isSuccess() && "00".equals(response.body().getHeader().getErrorCode()))
            mContext.finish();
        }

        @Override public void onFailure(Throwable t) {
          Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        }
      });
    }
  }

  public boolean ismVoteIsFinish() {
    return mVoteIsFinish;
  }
}
