/*
 * Shows a single-choice question as a drop-down Spinner filled with the question's options.
 * bindQuestion loads the options, updateResult selects the saved answer, and getResult reports the
 * id of the currently selected item.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.List;

public class SpinnerVoteView extends BaseVoteView {

    private Spinner mSpinnner ;
    private ArrayAdapter<VoteOptionRes> mArrayAdapter;

    public SpinnerVoteView(Context context, @Nullable ViewGroup parent) {
        super(context, parent, R.layout.vote_item_spinner);
        mSpinnner = itemView.findViewById(R.id.vote_spinner);
        // ArrayAdapter labels each VoteOptionRes with its toString().
        mArrayAdapter = new ArrayAdapter<VoteOptionRes>(context, android.R.layout.simple_spinner_item);
        mArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnner.setAdapter(mArrayAdapter);
    }


    @Override
    public void bindQuestion(String voteType,List<VoteRes> allQuestion,List<VoteRes> answer) {
        super.bindQuestion(voteType,allQuestion,answer);
        // Clearing first means binding the view to another question does not add its options on
        // top of the old ones.
        mArrayAdapter.clear();
        mArrayAdapter.addAll(mVoteQuestion.options);
        mArrayAdapter.notifyDataSetChanged();
    }

    @Override
    public void voteIsEnable(boolean isEnable) {
    }


    /**
     * 填充投票结果
     * */
    public void updateResult(VoteRes resultMap){
        super.updateResult(resultMap);
        List<VoteOptionRes> optionMapList = resultMap.options;
        if(optionMapList!=null&&!optionMapList.isEmpty()){
            // Uses only the first saved entry's id. Its index in mVoteQuestion.options becomes the
            // spinner selection, so id q in [p, q, r] selects index 1.
            String selectOptionId = optionMapList.get(0).id.toString();
            int i=0;
            for(VoteOptionRes option : mVoteQuestion.options){
                if(option.id.equals(selectOptionId)) {
                    mSpinnner.setSelection(i);
                }
                i++;
            }
        }
    }

    /**
     * 每种类型的投票填写选项。
     * */
    public void getResult(VoteRes mResultMap){
        super.getResult(mResultMap);
        List<VoteOptionRes> optionList = new ArrayList<>();
        // The selected item is null when the adapter is empty, and options is then set to an empty
        // list.
        VoteOptionRes optionRes = (VoteOptionRes)mSpinnner.getSelectedItem();

        if(optionRes!=null){
            VoteOptionRes voteOptionRes = new VoteOptionRes();
            voteOptionRes.id = optionRes.id;
            optionList.add(voteOptionRes);
        }
        mResultMap.options = optionList;
    }


}
