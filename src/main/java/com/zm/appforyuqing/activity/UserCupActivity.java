/*
 * Shows a user's achievement list. onCreate binds the views, attaches an adapter to an empty list,
 * then asks UserCenterBusiness for the cups of the user passed in the intent. The reply arrives in
 * controlerUserCupList, which refills the list, stores the credit value and refreshes the adapter.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.adapter.MyCupViewAdapter;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.contorl.UserCupControler;
import com.zm.appforyuqing.entity.CupList;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetError;

import java.util.ArrayList;
import java.util.List;

public class UserCupActivity extends BaseActivity implements UserCupControler {

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;

    @BindView(R.id.rv_cup_list)
    RecyclerView rvCupList;
    User user;
    UserCenterBusiness mUserCenterBusniess;
    /**
     * The adapter holds this same list object, so it is refilled in place rather than replaced.
     */
    List<CupList> cuplists = new ArrayList<>();
    MyCupViewAdapter adapter;
    int achievementCredit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cup_userinfo);
        ButterKnife.bind(this);
        tvActivityTitle.setText("个人成就");
        mUserCenterBusniess = new UserCenterBusiness(this);
        initView();
        initData();
    }

    private void initView() {
        adapter = new MyCupViewAdapter(this, cuplists);
        rvCupList.setLayoutManager(new LinearLayoutManager(this));
        rvCupList.setAdapter(adapter);

    }

    public void initData() {

        // getExtras must not be null, so the starting intent has to carry extras. If the "USER"
        // entry is absent, no request is made.
        user = (User) getIntent().getExtras().getSerializable("USER");

        if (user != null)
            mUserCenterBusniess.userCupList(
                    user.getUserId(),this
            );

    }


    /**
     * 页面点击事件监听
     *
     * @param view
     */
    @OnClick(R.id.bt_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_title_back:
                finish();
                break;
        }
    }



    @Override
    public void controlerUserCupList(List<CupList> cupList, int achievementCredit, NetError netError) {
        // On an error or a null list, the shown list and the credit stay as they were.
        if (netError == null) {
            if (cupList != null) {
                // clear and addAll keep the adapter's list object; assigning a new list would
                // leave the adapter showing the old one.
                cuplists.clear();
                cuplists.addAll(cupList);
                setAchievementCredit(achievementCredit);
                adapter.notifyDataSetChanged();
            }
        }

    }

    public int getAchievementCredit() {
        return achievementCredit;
    }

    public void setAchievementCredit(int achievementCredit) {
        this.achievementCredit = achievementCredit;
    }
}
