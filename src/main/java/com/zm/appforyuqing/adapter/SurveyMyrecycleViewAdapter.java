/*
 * Shows one row per entry of the caller's mySurveyLists, with its title and survey period. Tapping
 * a row opens the vote screen for that survey through ActivityIntent.
 */
package com.zm.appforyuqing.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.entity.MySurveyList;

import java.util.List;

public class SurveyMyrecycleViewAdapter extends RecyclerView.Adapter {
    List<MySurveyList> mySurveyLists;
    Context context;

    public SurveyMyrecycleViewAdapter(List<MySurveyList> mySurveyLists, Context context) {

        this.mySurveyLists = mySurveyLists;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItmeViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_survey_my_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItmeViewHolder itemholder = (ItmeViewHolder) holder;
        itemholder.surveyTitle.setText( mySurveyLists.get(position).getTitle());
        // Keeps the first 11 characters of each date, so a value in yyyy-MM-dd HH:mm:ss form shows
        // its date plus the space after it; a string shorter than 11 characters throws here.
        itemholder.time.setText("调查时间"+mySurveyLists.get(position).getBeginDate().substring(0,11)+"至"+mySurveyLists.get(position).getEndDate().substring(0,11));
        itemholder.goon.setText("点击查看答案");
        // The whole entry rides on the tag, so the listener reads the entry the row is bound to
        // now and uses its survey id.
        itemholder. item_content.setTag(mySurveyLists.get(position));
        itemholder. item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MySurveyList mySurveyList= (MySurveyList) v.getTag();
                ActivityIntent.startUserVoteActivity(context,mySurveyList.getSurveyId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no header row, so positions map straight onto the list.
        return mySurveyLists.size();
    }

    class ItmeViewHolder extends RecyclerView.ViewHolder {
        public TextView surveyTitle,time,goon;
        public ConstraintLayout item_content;

        public ItmeViewHolder(View itemView) {
            super(itemView);
            surveyTitle = (TextView) itemView.findViewById(R.id.tv_survey_my_tilte);
            time=(TextView) itemView.findViewById(R.id.tv_survey_my_time);
            goon=(TextView) itemView.findViewById(R.id.tv_survey_my_gono);
            item_content= (ConstraintLayout) itemView.findViewById(R.id.item_content);
        }
    }

}
