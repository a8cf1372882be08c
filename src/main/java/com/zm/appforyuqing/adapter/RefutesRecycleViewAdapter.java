/*
 * RecyclerView adapter for a list of RefutesList entries, one row each, with every holder produced
 * by RefutestListItemViewHolder.getInstace. Binding sets the title, the publish time prefixed with
 * three spaces, and the rumor id as the row layout's tag. A tap reads that tag and opens the
 * detail screen through ActivityIntent.startRefutesActivity.
 */
package com.zm.appforyuqing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.entity.RefutesList;
import com.zm.appforyuqing.viewholder.RefutestListItemViewHolder;

import java.util.List;

public class RefutesRecycleViewAdapter extends RecyclerView.Adapter {
    List<RefutesList> refutesLists;

    Context context;

    public RefutesRecycleViewAdapter(List<RefutesList> refutesLists, Context context) {
        this.refutesLists = refutesLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return RefutestListItemViewHolder.getInstace(context, parent);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof RefutestListItemViewHolder) {
            RefutestListItemViewHolder refutestListItemViewHolder = (RefutestListItemViewHolder) holder;
            refutestListItemViewHolder.refutesTitle.setText(refutesLists.get(position).getTitle());
            refutestListItemViewHolder.refutesTime.setText("   " + refutesLists.get(position).getPublishTime());
            // The id is stored on the view so the click reads the id of whatever row the recycled
            // view currently shows.
            refutestListItemViewHolder.ll_refutes.setTag(refutesLists.get(position).getRumorsId());
            refutestListItemViewHolder.ll_refutes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the stored rumor id to be a String.
                    String resid = (String) v.getTag();
                    ActivityIntent.startRefutesActivity(context, resid);

                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // There is no header row, so positions map one to one onto list indexes.
        return refutesLists.size();
    }

}
