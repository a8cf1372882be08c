/*
 * Fragment listing refutation items in a RecyclerView, with pull-to-refresh and page-by-page
 * loading at the end of the list. Requests go through RefutesBusiness, which calls back
 * controlRefutesList with a page of RefutesList rows or a NetError. The refresh, the scroll loader
 * and the callback all share the curentpage field. A page-1 reply replaces listdata and later
 * pages append to it. A failed or empty later page lowers the counter again. listdata is a field
 * of the fragment rather than the view, so a rebuilt adapter starts with the rows already loaded.
 */
package com.zm.appforyuqing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.adapter.RefutesRecycleViewAdapter;
import com.zm.appforyuqing.business.RefutesBusiness;
import com.zm.appforyuqing.contorl.RefutesListControl;
import com.zm.appforyuqing.entity.RefutesList;
import com.zm.appforyuqing.net.NetError;

import java.util.ArrayList;
import java.util.List;

public class RefutesFragment extends BaseFragment implements RefutesListControl, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;

    @BindView(R.id.refutes_listview)
    RecyclerView refutesListview;
    @BindView(R.id.refutes_refresh)
    SwipeRefreshLayout refutesRefresh;
    /**
     * Lets getInstance return the same fragment each time, and with it the same listdata and page
     * counter.
     */
    static RefutesFragment mRefutesFragment;
    View contentView;
    List<RefutesList> listdata = new ArrayList<>();
    RefutesRecycleViewAdapter mAdapter;
    RefutesBusiness mRefutesBusiness;
    LinearLayoutManager linearLayoutManager;
    /**
     * Position of the last visible row, updated on each scroll and read when scrolling stops.
     */
    int lastitem;

    /**
     * Pages start at 1; the counter is raised before a request and lowered again if that page
     * fails.
     */
    int curentpage = 1;

    public static RefutesFragment getInstance() {
        if (mRefutesFragment == null) {
            mRefutesFragment = new RefutesFragment();
        }
        return mRefutesFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The business object must exist before initdata uses it; the first request goes out
        // before any view is built.
        mRefutesBusiness = new RefutesBusiness(getActivity());
        initdata();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_refutes, container, false);
        ButterKnife.bind(this, contentView);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        refutesListview.setLayoutManager(linearLayoutManager);

        mAdapter = new RefutesRecycleViewAdapter(listdata, getActivity());
        refutesListview.setAdapter(mAdapter);
        btTitleBack.setVisibility(View.GONE);
        refutesRefresh.setOnRefreshListener(this);
        refutesListview.setOnScrollListener(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 10 rows and last visible position 9, 9 + 1 == 10, so page 2 is
                // requested. Setting the spinner blocks a second trigger until the reply clears
                // it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastitem + 1 == mAdapter.getItemCount() && !refutesRefresh.isRefreshing()) {
                    curentpage += 1;
                    refutesRefresh.setRefreshing(true);
                    mRefutesBusiness.queryRefutesList(curentpage, RefutesFragment.this);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastitem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
        tvActivityTitle.setText("辟谣专栏");
        return contentView;
    }

    public void initdata() {
        // Each creation starts again at page 1, whose reply replaces the retained list.
        curentpage = 1;
        mRefutesBusiness.queryRefutesList(curentpage, this);
    }

    @Override
    public void controlRefutesList(List<RefutesList> refutesLists, NetError netError) {
        // Clears the spinner on every reply, success or failure, which also reopens the scroll
        // trigger.
        refutesRefresh.setRefreshing(false);
        if (netError != null || refutesLists.size() == 0) {
            // Example: page 3 comes back empty, so curentpage drops to 2 and the next scroll to
            // the end asks for page 3 again; page 1 is never lowered.
            if (curentpage > 1) {
                curentpage -= 1;
            }
            return;
        }
        // A page-1 reply comes from creation or pull-to-refresh and replaces the list instead of
        // appending.
        if (curentpage == 1) {
            listdata.clear();
        }
        listdata.addAll(refutesLists);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {//下拉刷新
        // Restarts at the first page; the pull gesture already shows the spinner, so it is not set
        // here.
        curentpage = 1;
        mRefutesBusiness.queryRefutesList(curentpage, this);
    }
}
