/*
 * Shows a grid-style single-choice question. A header row lists the column choices from
 * getTitleList(), and each option row under it holds one radio button per column, so each row has
 * at most one chosen column. Answers are kept in reqOptions, where each entry carries a row
 * option's id and puts the chosen column in horizontalOptions. mSelectRes maps a row id to the
 * button currently checked in that row. Binding rebuilds every row's buttons and re-checks those
 * found in reqOptions, clicks record new entries and uncheck the row's previous button, and
 * getResult and updateResult move reqOptions to and from a VoteRes.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupRadioVoteView extends BaseListVoteView{
    private final String TAG = "GroupRadioVoteView";

    public GroupRadioVoteView(Context context, @Nullable ViewGroup parent) {
        super(context, parent);
    }

    Map<String,Object> mRes =new HashMap<>();
    /**
     * Maps a row option's id to the RadioButton currently checked in that row, so a new click can
     * uncheck the old one.
     */
    Map<String,Object> mSelectRes = new HashMap<>();
    /**
     * Answer list, one entry per row choice. id is the row option's id, and horizontalOptions
     * holds the single chosen column option.
     */
    List<VoteOptionRes> reqOptions = new ArrayList<>();
    @Override
    protected void initListView() {
        // The divider is added after the base list setup, so mVoteListView already exists here.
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
                Log.d(TAG, "onCreateViewHolder() returned: " + viewType);
                View view ;
                // View type 2 inflates the header layout, and every other type inflates an option
                // row.
                if(viewType==2){//表头
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_item_grid_title,parent,false);
                }else{
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vote_item_group_checkbox, parent, false);
                }
                return new RecyclerView.ViewHolder(view){};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View itmeView = holder.itemView;
                if(holder.getItemViewType() == 2){
                    final LinearLayout linearLayout = (LinearLayout) itmeView.findViewById(R.id.horizontal_title);
                    List<VoteOptionRes> titlettLIst = getTitleList();
                    // Recycled holders keep the views built by an earlier bind, so they are
                    // cleared before rebuilding. Without this, column labels would pile up.
                    linearLayout.removeAllViews();
                    for (VoteOptionRes voteOptionRes :titlettLIst){
                        TextView textView = new TextView(mContext);
                        textView.setText(voteOptionRes.title);
                        // Each label gets weight 1, the same weight as the row buttons, so header
                        // columns line up with the buttons below them.
                        linearLayout.addView(textView,new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1));
                    }
                }else {
                    TextView textView = (TextView) itmeView.findViewById(R.id.option_title);
                    // Row positions are offset by one from option indexes: adapter position 1
                    // shows getOption(0).
                    textView.setText(getOption(position-1).title);
                    final LinearLayout linearLayout = (LinearLayout) itmeView.findViewById(R.id.optionsidtem);
                    List<VoteOptionRes> titlettLIst = getTitleList();
                    linearLayout.removeAllViews();
                    for (final VoteOptionRes voteOptionRes : titlettLIst) {
                        // The buttons sit directly in a LinearLayout, not a RadioGroup, so Android
                        // does not make them exclusive. The click handler below does that by hand.
                        RadioButton radioButton = (RadioButton) LayoutInflater.from(mContext).inflate(R.layout.vote_item_radio,null);
                        radioButton.setText("");
                        linearLayout.addView(radioButton,new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,1));
                        // key1 carries the row option and key2 the column option, and the click
                        // handler reads both back.
                        radioButton.setTag(R.id.key1,getOption(position-1));
                        radioButton.setTag(R.id.key2,voteOptionRes);
                        // Re-checks this button when reqOptions holds an entry for this row whose
                        // horizontalOptions contain this column. It also records the button in
                        // mSelectRes so a later click in the row can uncheck it.
                        if(!reqOptions.isEmpty()){
                            for (VoteOptionRes voteOptionRes1:reqOptions){
                                if(voteOptionRes1.id.equals(getOption(position-1).id)){
                                    for(VoteOptionRes option:voteOptionRes1.horizontalOptions){
                                        if(option.id.equals(voteOptionRes.id)){
                                            radioButton.setChecked(true);
                                            mSelectRes.put(getOption(position-1).id, radioButton);
                                        }
                                    }

                                }
                            }
                        }
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only clicks that check a button other than the row's current choice
                                // record an answer.
                                boolean isChecked = ((RadioButton) v).isChecked() && mSelectRes.get(((VoteOptionRes) v.getTag(R.id.key1)).id) != v;
                                VoteOptionRes child = null;
                                VoteOptionRes group= null;
                                // A click on a button the row already has checked does nothing.
                                if (isChecked) {
                                    child = (VoteOptionRes) v.getTag(R.id.key2);
                                    group = (VoteOptionRes) v.getTag(R.id.key1);
                                    List<VoteOptionRes> optionss = new ArrayList<>();
                                    optionss.add(child);
                                    // Builds the answer entry: the row's id with the clicked
                                    // column as its only horizontal option. For example, row id
                                    // "a" and column id "x" give {id "a", horizontalOptions [x]}.
                                    VoteOptionRes multi = new VoteOptionRes();
                                    multi.horizontalOptions = optionss;
                                    multi.id = group.id;
                                    reqOptions.add(multi);
                                    // If the row already had a checked button, that button is
                                    // unchecked here, which keeps one choice per row.
                                    if (mSelectRes.containsKey(group.id)) {
                                        ((RadioButton)mSelectRes.get(group.id)).setChecked(false);
                                        VoteOptionRes parentid= (VoteOptionRes) ((RadioButton)mSelectRes.get(group.id)).getTag(R.id.key2);
                                        VoteOptionRes unquestion = ((VoteOptionRes) v.getTag(R.id.key1));
                                        VoteOptionRes unselectid = null;
                                        for(VoteOptionRes voteOptionRes:reqOptions){
                                            if(voteOptionRes.id.equals(unquestion.id)){
                                                unselectid = voteOptionRes;
                                            }
                                        }
                                        if(unselectid!=null){
                                            reqOptions.remove(unquestion);
                                        }


                                    }
                                    // Records the clicked button as the row's current choice, for
                                    // the next click's check and uncheck.
                                    mSelectRes.put(group.id, v);
                                }
                        }
                        });
                    }
                }
            }

        };
    }
    @Override
    public void getResult(VoteRes resultMap){
        super.getResult(resultMap);
        // Hands over the reqOptions list itself, not a new list.
        resultMap.options = reqOptions;
    }

    @Override
    public void updateResult(VoteRes resultMap) {
        super.updateResult(resultMap);
        // A null options list leaves the current answers in place. A non-null list replaces them
        // and is used to re-check buttons on the next bind.
        if(resultMap.options!=null){
            reqOptions = resultMap.options;
        }
    }
}
