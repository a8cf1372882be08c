/*
 * Row holder for a RecyclerView list that shows a title, a time and a container layout. The static
 * factory inflates the row, and the constructor looks up all three views once so binding code can
 * set them directly.
 */
package com.zm.appforyuqing.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zm.appforyuqing.R;

public class RefutestListItemViewHolder extends RecyclerView.ViewHolder {

  public TextView refutesTitle;
  public TextView refutesTime;
  public LinearLayout ll_refutes;


  public static RefutestListItemViewHolder getInstace(final Context context, ViewGroup parent) {
    // attachToRoot is false because RecyclerView attaches row views itself.
    View view = LayoutInflater.from(context).inflate(R.layout.view_holder_refutest_item, parent, false);
    return new RefutestListItemViewHolder(view);
  }

  public RefutestListItemViewHolder(View itemView) {
    super(itemView);
    refutesTitle = (TextView) itemView.findViewById(R.id.tv_refutes_title);
    refutesTime = (TextView) itemView.findViewById(R.id.tv_refutes_time);
    ll_refutes = (LinearLayout) itemView.findViewById(R.id.ll_refutes);
  }
}
