/*
 * Multiple-choice question shown as a vertical list of check boxes separated by dividers. The
 * chosen options live in mCheckedList. The check box listeners add to and remove from it,
 * onBindViewHolder reads it to restore each row's state, updateResult fills it from a saved
 * answer, and getResult copies it into the answer.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteOptionRes;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CheckVoteView extends BaseListVoteView {

    /**
     * Holds the chosen option objects, compared by VoteOptionRes equals and hashCode.
     * GridCheckVoteView shares this set.
     */
    Set<VoteOptionRes> mCheckedList = new HashSet<>();

    public CheckVoteView(Context context, @Nullable ViewGroup container) {
        super(context, container);
    }

    @Override
    protected void initListView() {
        super.initListView();
        // Adds a divider drawn with div_list_option between rows, on top of the base non-scrolling
        // vertical layout.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.div_list_option));
        mVoteListView.addItemDecoration(itemDecoration);
    }

    @Override
    public boolean validateResult() {
        // Fails only when the question is required (isRequired == 1) and nothing is checked, and
        // shows a toast in that case.
        if (mVoteQuestion.isRequired == 1 && mCheckedList.isEmpty()) {
            ToastUtils.toastMsg(mContext, "请至少选择一项");
            return false;
        }
        return true;
    }

    @Override
    protected OptionAdapter createOptionAdapter() {
        return new OptionAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                CheckBox view = (CheckBox) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vote_item_check, parent, false);
                // The listener is set once per created row and reads the option from the button's
                // tag, so it follows whatever option the row is currently bound to.
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        VoteOptionRes optionRes = (VoteOptionRes) buttonView.getTag();
                        if (optionRes != null) {
                            if (isChecked) {
                                mCheckedList.add(optionRes);
                            } else {
                                mCheckedList.remove(optionRes);
                            }
                        }
                    }
                });
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CheckBox radioButton = (CheckBox) holder.itemView;
                // The tag is set before setChecked because setChecked fires the listener when the
                // state changes, and the listener must update the set for this row's option.
                // Re-adding an option that is already present, or removing one that is absent,
                // leaves the set unchanged.
                radioButton.setTag(getOption(position));
                radioButton.setText(getOption(position).title);
                if (mCheckedList.contains(getOption(position))) {
                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }

            }
        };
    }

    @Override
    public void updateResult(VoteRes resultMap) {
        super.updateResult(resultMap);
        // Each current option whose id appears in the saved options is marked as checked. Matching
        // by id means the saved option objects need not be the same instances.
        List<VoteOptionRes> hashMaps = resultMap.options;
        // A null or empty saved list leaves the set as it is.
        if (hashMaps != null && !hashMaps.isEmpty())
            for (VoteOptionRes v : mVoteQuestion.options
                    ) {
                for (VoteOptionRes h : hashMaps
                        ) {
                    if (v.id.equals(h.id)) {
                        mCheckedList.add(v);
                    }

                }
            }
    }


    @Override
    public void getResult(VoteRes mResultMap) {
        super.getResult(mResultMap);
        // Always writes a new list, which is empty when nothing is checked. Its order follows
        // HashSet iteration, not the on-screen order.
        List<VoteOptionRes> optionList = new ArrayList<>();
        if (mCheckedList != null && !mCheckedList.isEmpty())
            for (VoteOptionRes optionRes : mCheckedList
                    ) {
                optionList.add(optionRes);
            }
        mResultMap.options = optionList;

    }

}
