/*
 * RecyclerView adapter that shows a header row followed by one row per CupList. Position 0 is the
 * header (view type 1), showing the achievement credit read from the context, which is cast to
 * UserCupActivity. Positions 1 to n map to cupLists index position - 1 and show the cup's title,
 * grade, progress, "+" added count, count text and up to three lit stars.
 */
package com.zm.appforyuqing.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.UserCupActivity;
import com.zm.appforyuqing.entity.CupList;

import java.util.List;

public class MyCupViewAdapter extends RecyclerView.Adapter {

    Context context;
    List<CupList> cupLists;

    public MyCupViewAdapter(Context context, List<CupList> cupLists) {
        this.context = context;
        this.cupLists = cupLists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 inflates the header layout; every other type inflates a cup item.
        return viewType == 1 ? new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_user_cup_list_title, parent, false))
                : new CupItemHolder(LayoutInflater.from(context).inflate(R.layout.layout_user_cup_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof CupItemHolder) {
            CupItemHolder cupItemHolder = (CupItemHolder) holder;

            // Offset by the header: position 1 reads cupLists.get(0), and the last position,
            // cupLists.size(), reads the last element.
            CupList cupList = cupLists.get(position - 1);

            cupItemHolder.tvCupName.setText(cupList.getTitle());
            cupItemHolder.tvGrade.setText(cupList.getGrade());
            cupItemHolder.pbCupProgress.setProgress(cupList.getPercent());
            cupItemHolder.tvAddCupCount.setText("+" + cupList.getAdd());
            cupItemHolder.tvCupDetail.setText(cupList.getCount());

            // All stars are reset first because recycled holders may still show another row's
            // stars.
            cupItemHolder.star1.setImageResource(R.drawable.ic_star_off);
            cupItemHolder.star2.setImageResource(R.drawable.ic_star_off);
            cupItemHolder.star3.setImageResource(R.drawable.ic_star_off);
            // fall through: a higher star count also lights the lower stars
            switch (cupList.getStar()) {
                // For example a star value of 2 enters at case 2, lights star2, then falls into
                // case 1 and lights star1, leaving star3 off; values outside 1 to 3 leave all
                // three off.
                case 3:
                    cupItemHolder.star3.setImageResource(R.drawable.ic_star_on);
                case 2:
                    cupItemHolder.star2.setImageResource(R.drawable.ic_star_on);
                case 1:
                    cupItemHolder.star1.setImageResource(R.drawable.ic_star_on);
            }
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            // The context must be a UserCupActivity, otherwise this cast throws.
            titleViewHolder.tv_cupContent.setText("" + ((UserCupActivity) context).getAchievementCredit());
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only the first position is the header; every other position is a cup row.
        if (position == 0) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows it.
        return cupLists.size() + 1;
    }

    /**
     * Header row holding the text view for the achievement credit.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_cupContent;

        public TitleViewHolder(View itemView) {

            super(itemView);
            tv_cupContent = (TextView) itemView.findViewById(R.id.tv_user_cup_count);

        }
    }

    /**
     * Cup row holding the name, grade, added-count and detail texts, the progress bar and the
     * three star images.
     */
    class CupItemHolder extends RecyclerView.ViewHolder {
        public TextView tvCupName;
        public TextView tvGrade;
        public TextView tvAddCupCount;
        public TextView tvCupDetail;
        public ProgressBar pbCupProgress;
        public ImageView star1;
        public ImageView star2;
        public ImageView star3;

        public CupItemHolder(View itemView) {
            super(itemView);
            tvCupName = (TextView) itemView.findViewById(R.id.tv_cup_name);
            tvGrade = (TextView) itemView.findViewById(R.id.tv_cup_level);
            tvAddCupCount = (TextView) itemView.findViewById(R.id.tv_cup_add);
            tvCupDetail = (TextView) itemView.findViewById(R.id.tv_cup_detail);
            pbCupProgress = (ProgressBar) itemView.findViewById(R.id.pb_cup_press);
            star1 = (ImageView) itemView.findViewById(R.id.ic_cup_star_1);
            star2 = (ImageView) itemView.findViewById(R.id.ic_cup_star_2);
            star3 = (ImageView) itemView.findViewById(R.id.ic_cup_star_3);

        }
    }

}
