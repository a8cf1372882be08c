/*
 * Shows a free-text answer box. updateResult fills it from inputContent, getResult copies its text
 * back, and validateResult rejects empty text for required questions.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.vote.vo.VoteRes;

/**
 * 输入框
 */

public class TextVoteView extends BaseVoteView {

    private EditText mVoteEditView;

    public TextVoteView(Context context, @Nullable ViewGroup parent) {
        super(context, parent, R.layout.vote_item_text);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // mVoteEditView is set here, and updateResult, getResult and validateResult all read it.
        mVoteEditView = view.findViewById(R.id.vote_text);
    }


    @Override
    public void updateResult(VoteRes resultMap) {
        super.updateResult(resultMap);
        if(resultMap != null && resultMap.inputContent != null){
            mVoteEditView.setText(resultMap.inputContent.toString());
        }
    }

    @Override
    public void getResult(VoteRes mResultMap) {
        super.getResult(mResultMap);
        // The text is written even when empty, so inputContent becomes "" rather than staying
        // null.
        mResultMap.inputContent = mVoteEditView.getText().toString();
    }


    @Override
    public boolean validateResult(){
        // TextUtils.isEmpty checks only for zero length, so text made of spaces passes as an
        // answer.
        if(mVoteQuestion.isRequired == 1 && TextUtils.isEmpty(mVoteEditView.getText().toString())){
            ToastUtils.toastMsg(mContext,"亲，还是填点什么吧");
            return false;
        }
        return true;
    }
}
