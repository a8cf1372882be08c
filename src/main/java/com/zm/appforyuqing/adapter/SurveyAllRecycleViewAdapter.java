/*
 * Feeds a RecyclerView whose row 0 is a header and whose other rows each show one survey, so row p
 * binds listdata[p - 1]. The header holds an image pager of notices that turns by itself. The
 * listdata and notifies lists are held by reference and shared with the caller, which refreshes
 * the header through notiyTitleChange. Each header holder creates an ImagePagerAdapter and stores
 * it in the public field, and a ViewPagerHandler moves the pager on every five seconds while it is
 * attached. Tapping a survey row opens UserVoteActivity with that survey's id.
 */
package com.zm.appforyuqing.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.BaseActivity;
import com.zm.appforyuqing.entity.Notify;
import com.zm.appforyuqing.entity.SurveyList;
import com.zm.appforyuqing.fragment.ImageViewFragment;
import com.zm.appforyuqing.fragment.SurveyAllFragment;
import com.zm.appforyuqing.vote.UserVoteActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SurveyAllRecycleViewAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private final String TAG = "SurveyAllRecycleViewAdapter";
    BaseActivity activity;
    List<SurveyList> listdata;
    List<Notify> notifies;
    SurveyAllFragment mSurveyAllFragment;
    /**
     * Set by each header holder as it is built, so it points to the pager adapter of the most
     * recently created header; it is null until the header row exists.
     */
    public ImagePagerAdapter imagePagerAdapter;
    public SurveyAllRecycleViewAdapter(BaseActivity activity, List<SurveyList> listdata, List<Notify> notifies, SurveyAllFragment surveyAllFragment) {
        this.activity = activity;
        this.listdata = listdata;
        this.mSurveyAllFragment=surveyAllFragment;
        this.notifies = notifies;
    }


    /**
     * Row 0 is type 1, the header, and every other row is type 2, a survey item;
     * onCreateViewHolder picks the layout by these values.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ImageViewHodler(LayoutInflater.from(activity).inflate(R.layout.layout_survey_all_list_image, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_survey_all_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is filled by its holder's constructor and the pager adapter, so binding skips
        // it; this also keeps position - 1 from reaching -1.
        if (position < 1) {
            return;
        }
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        itemViewHolder.itemName.setText(listdata.get(position - 1).getTopicName());
        itemViewHolder.itemTitle.setText(listdata.get(position - 1).getTitle());
        itemViewHolder.itemCountDown.setText("预计耗时" + listdata.get(position - 1).getTakenTime() + "分钟");
        // A max limit of "0" leaves the remaining-count text blank; any other value shows 还剩 N 份
        // with the left count.
        if (listdata.get(position - 1).getMaxLimit().equals("0")) {
            itemViewHolder.itemCountNum.setText("");
        } else {
            itemViewHolder.itemCountNum.setText("还剩" + listdata.get(position - 1).getLeftCount() + "份");
        }
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date enddate = dateFormat.parse(listdata.get(position - 1).getEndDate());
            // Whole hours until the end date, truncated toward zero by integer division. 30 hours
            // ahead gives 30, shown as 1 day below; 5 hours ahead shows 5 hours. An end less than
            // an hour past also gives 0, so only a full hour past reaches the expired branch.
            long l = (enddate.getTime() - System.currentTimeMillis()) / (1000 * 60 * 60);

            if (l < 0) {
                itemViewHolder.itemTime.setText("已过期");
            } else if (l < 24) {
                itemViewHolder.itemTime.setText("剩余 " + l + " 小时");
            } else {
                itemViewHolder.itemTime.setText("剩余 " + (int) (l / 24) + " 天");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        Glide.with(activity).load(listdata.get(position - 1).getImageUrl()).into(itemViewHolder.itemImge);

        listdata.get(position - 1).getEndDate();
        // A price of 0 hides the price view, and any other price makes it visible again, because a
        // recycled row may have been hidden before.
        if (listdata.get(position - 1).getPrice() == 0) {
            itemViewHolder.tvPrice.setVisibility(View.GONE);
        } else {
            itemViewHolder.tvPrice.setVisibility(View.VISIBLE);
            itemViewHolder.tvPrice.setText("￥" + listdata.get(position - 1).getPrice());
        }
        // The survey id travels on the tag so the single shared onClick can read it back; the
        // adapter itself is the listener for every row.
        itemViewHolder.item.setTag(listdata.get(position - 1).getSurveyId());

        itemViewHolder.item.setOnClickListener(this);


    }


    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty survey list still shows the header.
        return listdata.size() + 1;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemImge;
        public TextView itemName;
        public TextView itemTitle;
        public TextView itemCountDown;
        public TextView itemCountNum;
        public TextView itemTime;
        public TextView tvPrice;
        public LinearLayout item;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemImge = (ImageView) itemView.findViewById(R.id.im_survey_image);
            itemName = (TextView) itemView.findViewById(R.id.tv_survey_name);
            itemTitle = (TextView) itemView.findViewById(R.id.tv_survey_title);
            itemCountDown = (TextView) itemView.findViewById(R.id.tv_survey_count_down);
            itemCountNum = (TextView) itemView.findViewById(R.id.tv_survey_count_num);
            itemTime = (TextView) itemView.findViewById(R.id.tv_survey_count_time);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_survey_money);
            item = (LinearLayout) itemView.findViewById(R.id.ll_survey_all_item);

        }
    }

    /**
     * Builds the header: it wires the pager to a new ImagePagerAdapter made with the activity's
     * support fragment manager, and keeps the notice title text in step with the selected page.
     */
    class ImageViewHodler extends RecyclerView.ViewHolder {
        public ViewPager view_flipper;
        public TextView tvNofity;

        public ImageViewHodler(View itemView) {
            super(itemView);
            tvNofity= (TextView) itemView.findViewById(R.id.tv_survey_notify);
            view_flipper = (ViewPager) itemView.findViewById(R.id.view_flipper);
            // Overwrites the outer field, so notiyTitleChange reaches this header's adapter.
            imagePagerAdapter = new ImagePagerAdapter(activity.getSupportFragmentManager(), tvNofity);
            view_flipper.setAdapter(imagePagerAdapter);
            // The first page of notices may have arrived before this header row was laid out.
            if (!notifies.isEmpty()) imagePagerAdapter.notifyDataSetChanged();
            final ViewPagerHandler pagerHandler = new ViewPagerHandler(view_flipper);
            // The pager turns while the header is on screen; it stops when the row or screen goes.
            view_flipper.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Each tick posts the next one, so this single send starts the loop of message
                    // code 1.
                    pagerHandler.sendEmptyMessageDelayed(1, 5000);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removing the pending message ends the loop, since a tick only schedules the
                    // next one when it runs.
                    pagerHandler.removeMessages(1);
                }
            });
            view_flipper.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Indexes notifies by page, which lines up because getCount returns
                    // notifies.size().
                    tvNofity.setText(notifies.get(position).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }



    /**
     * Builds one ImageViewFragment per notice from its image URL. The page count reads notifies
     * directly, so changes to that list appear after notifyDataSetChanged.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {

        TextView textView;

        public ImagePagerAdapter(FragmentManager fm, TextView textView) {
            super(fm);
            this.textView=textView;
        }




        @Override
        public Fragment getItem(int position) {
            ImageViewFragment imageViewFragment = new ImageViewFragment(notifies.get(position).getImageUrl());

            return imageViewFragment;
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Resets the title to the first notice after every refresh, so notifies must be
            // non-empty whenever this runs.
            textView.setText(notifies.get(0).getTitle());
        }

        @Override
        public int getCount() {
            return notifies.size();
        }


    }

    /**
     * Bound to the Looper of the thread that builds the holder. Each message moves the pager on by
     * one page, wraps to page 0 after the last, then schedules the next turn in 5000 ms. With 3
     * pages and page 2 showing, 2 + 1 < 3 fails, so the pager goes back to page 0.
     */
    public class ViewPagerHandler extends Handler {
        ViewPager viewPager;
        public ViewPagerHandler(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewPager != null && viewPager.getAdapter() != null) {
                //大于当前的Count，当前项设置为0
                if (viewPager.getCurrentItem() + 1 < viewPager.getAdapter().getCount())
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                else
                    viewPager.setCurrentItem(0);
            }
            // Rescheduled even when the pager or adapter is missing, so the cycle runs until
            // removeMessages is called.
            sendEmptyMessageDelayed(1, 5000);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent=new Intent(activity, UserVoteActivity.class);
        // The tag set in onBindViewHolder is read back as a String for the VOTEID extra.
        intent.putExtra("VOTEID", (String) v.getTag());
        activity.startActivity(intent);

    }

    /**
     * Refreshes the pager and the header title after the caller changes notifies; it does nothing
     * before any header holder exists.
     */
    public void notiyTitleChange() {
        if (imagePagerAdapter != null) imagePagerAdapter.notifyDataSetChanged();
    }
}
