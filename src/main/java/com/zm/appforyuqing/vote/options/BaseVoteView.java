/*
 * ViewHolder base for one vote question. The constructor inflates a shared frame holding a title
 * and an options container, inflates the subclass layout into that container, then calls
 * onViewCreated so subclasses can find their views. bindQuestion parses the question from JSON and
 * builds the title, filling a bracketed [q...] placeholder with an earlier answer. When the
 * question quotes another vote, bindQuestion also narrows the options to those forwarded from the
 * options chosen there. getResult and updateResult move answers out of and into the view, and
 * subclasses extend both.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public abstract class BaseVoteView extends RecyclerView.ViewHolder {

    private final String TAG = "BaseVoteView";

    protected VoteRes mVoteQuestion;//vote 问题
    /**
     * Every question of the vote and the answers given so far, both kept from the last
     * bindQuestion call.
     */
    protected List<VoteRes> mAllVoteQuestion;
    private List<VoteRes> mAnswer;
    protected Context mContext = null;
    private LayoutInflater mInflater;
    private TextView mVoteTitleTv;//vote 标题
    private ViewGroup mOptionsContainer;//放置 各种 vote 选项 的 控件

    public BaseVoteView(Context context, @Nullable ViewGroup container, int layoutRes) {
        super(LayoutInflater.from(context).inflate(R.layout.vote_base_layout, container, false));
        // itemView is the shared frame, and the tag lets code that holds only the view get back to
        // this holder.
        itemView.setTag(this);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mOptionsContainer = (ViewGroup) itemView.findViewById(R.id.question_options);
        // attachToRoot is true, so the subclass layout becomes a child of the options container.
        // onViewCreated runs last so its lookups see both layouts.
        mInflater.inflate(layoutRes, mOptionsContainer, true);
        onViewCreated(itemView);
    }

    public void voteIsEnable(boolean isEnable) {
        if (mOptionsContainer != null) {
            mOptionsContainer.setEnabled(isEnable);
        }
    }

    protected void onViewCreated(View itemView) {
        mVoteTitleTv = (TextView) itemView.findViewById(R.id.question_title);
    }

    /**
     * The base check always passes; subclasses override it to enforce required answers.
     */
    public boolean validateResult() {
        return true;
    }


    /**
     * Must run before getResult or getIdStr, which both read mVoteQuestion. res is one question as
     * JSON, and allQuestion and answer are searched by id for any quoted question.
     */
    public void bindQuestion(String res, List<VoteRes> allQuestion, List<VoteRes> answer) {
        mAllVoteQuestion = allQuestion;
        mAnswer = answer;
        Gson gson = new Gson();
        mVoteQuestion = gson.fromJson(res, VoteRes.class);
        String title = mVoteQuestion.title;
        // A non-empty quoteContentVoteId means the title quotes the answer to that question. The
        // question is looked up in allQuestion and its answer in answer, and the text is built
        // only when both are found.
        if (mVoteQuestion != null && !mVoteQuestion.quoteContentVoteId.equals("")) {
            String qid = mVoteQuestion.quoteContentVoteId;
            Log.d(TAG, "bindQuestion() returned: " + qid);
            StringBuilder stringBuilder = new StringBuilder();
            VoteRes option1 = null;
            for (VoteRes v : allQuestion
                    ) {
                if (v.id.equals(qid)
                        )
                    option1 = v;

            }
            VoteRes answer1 = null;
            for (VoteRes a : answer) {
                if (a.id.equals(qid))
                    answer1 = a;
            }

            if (option1 != null && answer1 != null) {
                // Type 3 answers come from inputContent. Other types join the titles of the chosen
                // options with commas, in the question's option order; for example, choosing A and
                // C gives "A,C".
                if (option1.questionType == 3) {
                    stringBuilder.append(answer1.inputContent);
                } else {
                    for (VoteOptionRes o : option1.options
                            ) {
                        for (VoteOptionRes o1 : answer1.options
                                ) {
                            if (o.id.equals(o1.id)) {
                                if (stringBuilder.length() == 0)
                                    stringBuilder.append(o.title);
                                else
                                    stringBuilder.append("," + o.title);
                            }
                        }
                    }
                }
            }

            // Each [q...] token, matched lazily up to the first ], is replaced by the built text.
            // quoteReplacement keeps any $ or \ in an answer literal. If no answer was found, the
            // token is replaced by an empty string.
            String newtitle = title.replaceAll("\\[q.*?\\]", Matcher.quoteReplacement(stringBuilder.toString()));
            mVoteTitleTv.setText(newtitle);
        } else {
            mVoteTitleTv.setText(mVoteQuestion.title);
        }


        // A non-empty quoteVoteId makes the options depend on an earlier answer. The list is
        // rebuilt from this question's entry in allQuestion, keeping each option whose
        // forwardOptionId matches an option chosen in the quoted answer.
        if (mVoteQuestion.quoteVoteId != null && !mVoteQuestion.quoteVoteId.equals("")) {
            VoteRes quote = null;
            for (VoteRes v : answer
                    ) {
                if (mVoteQuestion.quoteVoteId.equals(v.id))
                    quote = v;
            }
            VoteRes question = null;
            for (VoteRes v : allQuestion
                    ) {
                if (v.id.equals(mVoteQuestion.id))
                    question = v;
            }
            // The options are cleared before the lookups, so if either lookup fails the question
            // ends up with no options.
            if (mVoteQuestion.options != null) {
                mVoteQuestion.options.clear();
            } else {
                mVoteQuestion.options = new ArrayList<>();
            }
            if (question != null && quote != null) {

                for (VoteOptionRes q : question.options
                        ) {
                    for (VoteOptionRes a : quote.options
                            ) {
                        if (q.forwardOptionId.equals(a.id)) {
                            mVoteQuestion.options.add(q);
                        }
                    }
                }
            }

        }
    }

    public void updateResult(VoteRes resultMap) {

    }


    /**
     * Writes only the question id; subclasses add the chosen options. A null map is ignored.
     */
    public void getResult(VoteRes resultMap) {
        if (resultMap == null) {
            return;
        }
        resultMap.id = mVoteQuestion.id;

    }

    public String getIdStr() {

        return mVoteQuestion.id;
    }

    public ViewGroup getmOptionsContainer() {
        return mOptionsContainer;
    }

    public void setmOptionsContainer(ViewGroup mOptionsContainer) {
        this.mOptionsContainer = mOptionsContainer;
    }
}
