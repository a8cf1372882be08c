/*
 * Vote question views that list their options in a RecyclerView inside the shared vote layout.
 * Subclasses supply the adapter through createOptionAdapter, and getOptionAdapter creates it once
 * and caches it. onViewCreated, which the base constructor calls, finds the list and attaches that
 * adapter. bindQuestion later pushes the parsed question's options into it.
 */
package com.zm.appforyuqing.vote.options;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.vote.options.adapter.OptionAdapter;
import com.zm.appforyuqing.vote.vo.VoteRes;

import java.util.List;

public abstract class BaseListVoteView extends BaseVoteView {

    protected RecyclerView mVoteListView;
    protected OptionAdapter mOptionAdapter;

    public BaseListVoteView(Context context, @Nullable ViewGroup container) {
        super(context, container, R.layout.vote_base_list);
    }

    /**
     * The adapter is created on the first call, so initListView and bindQuestion get the same
     * instance whichever of them runs first.
     */
    public OptionAdapter getOptionAdapter() {
        if (mOptionAdapter == null) {
            mOptionAdapter = createOptionAdapter();
        }
        return mOptionAdapter;
    }

    protected abstract OptionAdapter createOptionAdapter();


    /**
     * This runs from the base-class constructor, before any subclass field initialisers have run,
     * so it may only use fields that are set here or created lazily.
     */
    @Override
    protected void onViewCreated(View itemView) {
        super.onViewCreated(itemView);
        mVoteListView = (RecyclerView) itemView.findViewById(R.id.vote_listview);
        initListView();
    }

    @Override
    public void bindQuestion(String res, List<VoteRes> allQuestion, List<VoteRes> answer) {
        super.bindQuestion(res, allQuestion, answer);
        if (getOptionAdapter() != null) {
            mOptionAdapter.updateOptionList(mVoteQuestion.options, mVoteQuestion.horizontalOptions);
        }
    }

    protected void initListView() {
        // Vertical scrolling is turned off, so the option list never scrolls by itself.
        mVoteListView.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mVoteListView.setAdapter(getOptionAdapter());
    }


}
