/*
 * Shows the logged-in user's own surveys as a paged list with pull-to-refresh and load-more on
 * scroll. onCreateView gives the adapter the listdata list and adds a scroll listener. It then
 * runs initArg, initdata and initView in that order, because the page-1 request in initdata reads
 * the user that initArg fetches from the host activity. Every reply comes back through
 * controlMySureyList, which replaces or appends rows, updates the completed count and undoes the
 * page step when a load-more fails. page, listdata and the refresh spinner's state are shared by
 * the scroll listener, onRefresh and that callback.
 */
package com.zm.appforyuqing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.adapter.SurveyMyrecycleViewAdapter;
import com.zm.appforyuqing.business.SurveyBusiness;
import com.zm.appforyuqing.contorl.MySurveyListControl;
import com.zm.appforyuqing.entity.MySurveyList;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的问卷
 */
public class SurveyMyFragment extends BaseFragment implements MySurveyListControl, SwipeRefreshLayout.OnRefreshListener {

    private final String TAG = "SurveyMyFragment";

    @BindView(R.id.recycle_survey_my_list)
    RecyclerView recycleSurveyMyList;


    SurveyMyrecycleViewAdapter myrecycleViewAdapter;
    /**
     * The adapter holds this same list object, so changing it and then calling
     * notifyDataSetChanged updates the rows; the list lives in the reused instance, not in the
     * view.
     */
    List<MySurveyList> listdata = new ArrayList<>();

    static SurveyMyFragment mSurveyMyFramgent;
    @BindView(R.id.im_usercenter_userface)
    RoundImageView imUsercenterUserface;
    @BindView(R.id.tv_finish_survey_count)
    TextView tvFinishSurveyCount;//完成问卷数
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;

    View contentView;

    LinearLayoutManager layoutManager;
    /**
     * Adapter position of the last visible row, updated on every scroll and read when scrolling
     * stops.
     */
    int lastItem;

    SurveyBusiness surveyBusiness;
    User user;


    /**
     * One-based number of the page most recently asked for; it goes up before a load-more request
     * and back down if that request fails.
     */
    int page = 1;

    public static SurveyMyFragment getInstance() {
        if (null == mSurveyMyFramgent) {
            mSurveyMyFramgent = new SurveyMyFragment();
        }
        return mSurveyMyFramgent;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_survey_my, container, false);
        ButterKnife.bind(this, contentView);

        layoutManager = new LinearLayoutManager(getActivity());
        myrecycleViewAdapter = new SurveyMyrecycleViewAdapter(listdata, getActivity());
        recycleSurveyMyList.setLayoutManager(layoutManager);
        recycleSurveyMyList.setAdapter(myrecycleViewAdapter);
        recycleSurveyMyList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped, the last visible row is the
                // final item (20 items means lastItem 19) and no request is running. The spinner's
                // refreshing state serves as the busy flag, which is why it is turned on before
                // the request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItem + 1 == myrecycleViewAdapter.getItemCount() && !refreshView.isRefreshing()) {
                    page++;
                    refreshView.setRefreshing(true);
                    surveyBusiness.queryMySurveyList(user.getUserId(), page, SurveyMyFragment.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastItem = layoutManager.findLastVisibleItemPosition();

            }
        });
        refreshView.setOnRefreshListener(this);
        // Order matters: initdata reads user.getUserId(), so initArg must fill user first.
        initArg();
        initdata();
        initView();
        return contentView;
    }

    private void initArg() {
        // The host activity must be HomePageActivity, or this cast throws.
        user = ((HomePageActivity) getActivity()).getLoginUser();
    }

    private void initView() {
        Log.d(TAG, "initView() returned: " + user);
        if (null != user) {
            Glide.with(getActivity()).load(user.getHeadImg()).into(imUsercenterUserface);
            tvFinishSurveyCount.setText("完成的问卷" + user.getSurveyCount());
        }
    }

    public void initdata() {
        // A new SurveyBusiness is made for each view, and later load-more and refresh calls reuse
        // it.
        surveyBusiness = new SurveyBusiness(getActivity());
        // A new view starts again at page 1, whose reply replaces the retained list.
        page = 1;
        surveyBusiness.queryMySurveyList(user.getUserId(), page, this);


    }


    @Override
    public void controlMySureyList(List<MySurveyList> list, int surveyCount, NetError netError) {
        // The spinner stops on success and on failure alike, which also lets the scroll listener
        // load more again.
        refreshView.setRefreshing(false);
        if (null == netError) {
            // Example: page 3 coming back empty skips this block, so the rows stay as they are and
            // page stays 3, and the next scroll to the end asks for page 4.
            if (list.size() > 0 || page == 1) {
                Log.d(TAG, "controlMySureyList() returned: " + list.size());
                // A page-1 reply (first load or pull-to-refresh) replaces the list, and later
                // pages append. An empty later page leaves the list alone but still updates the
                // completed count.
                if (page == 1) listdata.clear();
                listdata.addAll(list);
                myrecycleViewAdapter.notifyDataSetChanged();
            }
            Log.d(TAG, "controlMySureyList() returned: " + list.size());
            tvFinishSurveyCount.setText("完成的问卷" + surveyCount);
        } else {
            // A failed load-more steps page back, so the next scroll asks for the same page again
            // (page 2 fails, page returns to 1, the next try asks for 2). A failed page-1 request
            // shows no message and leaves the list as it was.
            if (page > 1) {
                page--;
                ToastUtils.toastMsg(getActivity(), netError.getErrorMsg());
            }
        }

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts over at page 1, so the reply replaces the list; the layout
        // already shows its spinner while the user drags.
        page = 1;
        surveyBusiness.queryMySurveyList(user.getUserId(), page, this);
    }
}
