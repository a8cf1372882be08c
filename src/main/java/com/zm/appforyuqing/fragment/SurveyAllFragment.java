/*
 * Fragment listing all survey entries in a RecyclerView, with pull-to-refresh and further pages
 * loaded when the list is scrolled to its end. SurveyBusiness fetches a page and calls back
 * controlSureyList with the rows, a list of Notify items and a possible NetError. The refresh, the
 * scroll loader and the callback all share curentPage. A page-1 reply replaces listdata and may
 * replace notify, later pages append, and a failed or empty later page lowers the counter again.
 * The adapter is built over listdata, notify and this fragment.
 */
package com.zm.appforyuqing.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.BaseActivity;
import com.zm.appforyuqing.adapter.SurveyAllRecycleViewAdapter;
import com.zm.appforyuqing.business.SurveyBusiness;
import com.zm.appforyuqing.contorl.SurveyListControl;
import com.zm.appforyuqing.entity.Notify;
import com.zm.appforyuqing.entity.SurveyList;
import com.zm.appforyuqing.net.NetError;

import java.util.ArrayList;
import java.util.List;

/**
 * 调查问答显示全部问答
 */
public class SurveyAllFragment extends BaseFragment implements SurveyListControl, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_survey_all)
    RecyclerView rvSurveyAll;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    View contentView;
    SurveyAllRecycleViewAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * getInstance returns this one instance, so listdata, notify and curentPage carry over to each
     * new view.
     */
    public static SurveyAllFragment mSurveyAllFragment;
    SurveyBusiness surveyBusiness;
    List<SurveyList> listdata = new ArrayList<>();
    private final String TAG = "SurveyAllFragment";
    /**
     * Notices for the list; a page-1 reply clears and refills this list in place instead of
     * assigning a new one.
     */
    List<Notify> notify = new ArrayList<>();
    /**
     * Last visible row position, refreshed on each scroll and read when scrolling stops.
     */
    int lastVisibleItem = 0;
    int curentPage = 1;

    public static final SurveyAllFragment getInstance() {
        if (mSurveyAllFragment == null) {
            mSurveyAllFragment = new SurveyAllFragment();
        }
        return mSurveyAllFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.d(TAG, "onAttach() returned: ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the first page before any view exists.
        initdata();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_survey_all, container, false);
        ButterKnife.bind(this, contentView);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvSurveyAll.setLayoutManager(linearLayoutManager);
        adapter = new SurveyAllRecycleViewAdapter((BaseActivity) getActivity(), listdata, notify, this);
        rvSurveyAll.setAdapter(adapter);
        refreshView.setOnRefreshListener(this);
        rvSurveyAll.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 20 rows, stopping at position 19 gives 19 + 1 == 20, so page 2 is
                // requested. The isRefreshing check stops a second stop at the end from asking
                // again before the reply arrives.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount() && !refreshView.isRefreshing()) {
                    curentPage += 1;
                    refreshView.setRefreshing(true);
                    surveyBusiness.querySurveyList(curentPage, SurveyAllFragment.this);

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        Log.d(TAG, "onCreateView() returned: ");
        return contentView;
    }

    public void initdata() {
        // Created here so it already exists when onRefresh or the scroll loader run, since both
        // use it.
        surveyBusiness = new SurveyBusiness(getActivity());
        // Each creation starts again at page 1, whose reply replaces the retained list.
        curentPage = 1;
        surveyBusiness.querySurveyList(curentPage, this);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume() returned: ");
        // Redraws the rows on every resume; the adapter is set in onCreateView, which runs before
        // onResume.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void controlSureyList(List<SurveyList> surveyLists, List<Notify> notify, NetError netError) {
        // Stops the spinner first on every reply, which also re-enables the scroll-to-end loader.
        refreshView.setRefreshing(false);
        if (netError != null || surveyLists.size() == 0) {
            // Example: page 4 fails, so curentPage returns to 3 and the next scroll to the end
            // retries page 4; page 1 stays at 1.
            if (curentPage > 1) {
                curentPage -= 1;
            }
            return;
        }
        if (curentPage == 1) {
            listdata.clear();
            // Current notices are kept when the page-1 reply brings a null or empty list.
            if (notify != null && !notify.isEmpty()) {
                this.notify.clear();
                this.notify.addAll(notify);
                // Tells the adapter that the notice header changed, separately from the row
                // refresh below.
                adapter.notiyTitleChange();
            }
        }
        listdata.addAll(surveyLists);
        adapter.notifyDataSetChanged();
    }

    public List<Notify> getNotify() {
        return notify;
    }

    public void setNotify(List<Notify> notify) {
        this.notify = notify;
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Pull-to-refresh restarts at page 1; the reply then clears and refills listdata.
        curentPage = 1;
        surveyBusiness.querySurveyList(curentPage, this);
    }
}
