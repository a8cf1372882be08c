/*
 * Inflates the vote_item_score layout through BaseVoteView and adds no answer handling: getResult
 * is empty and does not call super, so nothing is written to the VoteRes.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.vo.VoteRes;

public class ScoreVoteView extends BaseVoteView {


    public ScoreVoteView(Context context, @Nullable ViewGroup parent) {
        super(context,parent, R.layout.vote_item_score);
    }




    @Override
    public void getResult(VoteRes mResultMap) {

    }


}
