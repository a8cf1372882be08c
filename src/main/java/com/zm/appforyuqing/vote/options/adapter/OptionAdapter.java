/*
 * Holds one question's options and an optional list of horizontal title options as RecyclerView
 * data. updateOptionList replaces both lists and triggers a full refresh. When any title option
 * exists, getItemCount adds one row and getItemViewType gives that row, at position 0, type 2.
 * getOption reads the option list directly by index, without that title row offset.
 */
package com.zm.appforyuqing.vote.options.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;

import com.zm.appforyuqing.vote.vo.VoteOptionRes;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "OptionAdapter";
    List<VoteOptionRes> mOptionList;
    private List<VoteOptionRes> titleList;

    public OptionAdapter() {
        mOptionList = new ArrayList<>();
        titleList = new ArrayList<>();
    }


    /**
     * Both lists are cleared first, so a null argument leaves that list empty. Elements are copied
     * into the adapter's own lists, so later changes to the caller's lists only show after the
     * next call.
     */
    public void updateOptionList(List<VoteOptionRes> optionList, List<VoteOptionRes> horizontalOptions) {
        mOptionList.clear();
        titleList.clear();
        if (optionList != null)
            mOptionList.addAll(optionList);
        if (horizontalOptions != null)
            titleList.addAll(horizontalOptions);
        notifyDataSetChanged();
    }


    public VoteOptionRes getOption(int index) {
        return mOptionList.get(index);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 options and any titles there are 4 rows, and row 0 is type 2 while rows
        // 1 to 3 use the default type.
        if (position == 0 && titleList.size() > 0)
            return 2;
        else
            return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {

        if (titleList.size() > 0) {
            Log.d(TAG, "getItemCount() returned: " + (mOptionList.size() + 1));

            return mOptionList.size() + 1;//多了一个标题
        } else {
            Log.d(TAG, "getItemCount() returned: " + mOptionList.size());

            return mOptionList.size();
        }
    }

    /**
     * Returns the internal list itself, so changes made through it alter the row count and view
     * types with no change notification.
     */
    public List<VoteOptionRes> getTitleList() {
        return titleList;
    }


}
