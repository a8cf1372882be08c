/*
 * Shows a single-choice question as a list of radio buttons. RadioIndex holds the checked position
 * and mSelectedOption holds the option at that position. A click sets both and redraws the whole
 * list so only one button shows as checked. updateResult restores the choice from a saved answer,
 * getResult emits the chosen option's id, and validateResult rejects a required question that has
 * no choice.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选
 */

public class RadioVoteView extends BaseListVoteView {


    // 当前选项
    int RadioIndex = -1;
    // 选择后的结果
    VoteOptionRes mSelectedOption;

    public RadioVoteView(Context context, @Nullable ViewGroup parent) {
        super(context,parent);
    }


    @Override
    protected void initListView() {
        super.initListView();
        DividerItemDecoration itemDecoration =  new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.div_list_option));
        mVoteListView.addItemDecoration(itemDecoration);

    }

    @Override
    protected OptionAdapter createOptionAdapter() {
        return new OptionAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_item_radio, parent, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position comes from the tag set in onBindViewHolder, because
                        // the listener is attached once per holder and holders are reused for
                        // other positions.
                        RadioIndex = Integer.parseInt(v.getTag().toString());
                        mSelectedOption=getOption(RadioIndex);
                        // Rebinding every row unchecks the previous choice, since each bind checks
                        // only the row where position equals RadioIndex.
                        notifyDataSetChanged();
                    }
                });
                return new RecyclerView.ViewHolder(view){};
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                RadioButton radioButton = (RadioButton) holder.itemView;
                radioButton.setText(getOption(position).title);
                radioButton.setChecked(position == RadioIndex);
                // The tag is reset on every bind, so it always matches the row's current position.
                radioButton.setTag(position);
            }
        };
    }

    @Override
    public void updateResult(VoteRes resultMap) {
        super.updateResult(resultMap);
        //选中记录
        List<VoteOptionRes> optionMap = resultMap.options;
        if( resultMap.options != null && !optionMap.isEmpty() ) {
            // Only the first saved entry's id is used. It is searched for in
            // mVoteQuestion.options: with options [p, q, r] and saved id q, RadioIndex becomes 1.
            // If no id matches, the earlier selection stays.
            String selectOptionId = optionMap.get(0).id;
            int i=0;
            for(VoteOptionRes option: mVoteQuestion.options){
                if(option.id.equals(selectOptionId)){
                    RadioIndex = i;
                    mSelectedOption = option;
                }
                i++;
            }
        }
    }

    @Override
    public void getResult(VoteRes mResultMap) {
        super.getResult(mResultMap);
        List<VoteOptionRes> optionList = new ArrayList<>();
        if( mSelectedOption != null ){
            // The answer carries only the chosen option's id, in a new object. With no choice
            // made, options is set to an empty list.
            VoteOptionRes voteOptionRes = new VoteOptionRes();
            voteOptionRes.id = mSelectedOption.id;
            optionList.add(voteOptionRes);
        }
        mResultMap.options = optionList;
    }

    @Override
    public boolean validateResult() {
        // Only questions with isRequired equal to 1 need a choice. Optional ones always pass.
        if(mVoteQuestion.isRequired==1 && mSelectedOption==null) {
            ToastUtils.toastMsg(mContext,"请选择一个答案！");
            return false;
        }
        return true;
    }

}
