/*
 * Personal-centre screen: it shows the logged-in user's avatar, name and counters, opens other
 * screens from its rows, shares an invite and logs out. The user is read from the host activity in
 * onCreate, so initView can fill the views from it when the view is created. Pull-to-refresh asks
 * for fresh UserCenterData, and the reply rewrites only the counters and percentage through
 * initData. The invite row and the logout button start network calls whose results come back to
 * contoler_shearInfo and controlerGetCheckCode, the share and logout callbacks this class
 * implements.
 */
package com.zm.appforyuqing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.HomePageActivity;
import com.zm.appforyuqing.activity.intent.ActivityIntent;
import com.zm.appforyuqing.business.ShareBusiness;
import com.zm.appforyuqing.business.UserCenterBusiness;
import com.zm.appforyuqing.contorl.BaseControler;
import com.zm.appforyuqing.contorl.ShearInfoContorler;
import com.zm.appforyuqing.contorl.UserCenterDataControler;
import com.zm.appforyuqing.entity.ShearInfno;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.entity.UserCenterData;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.RoundImageView;

/**
 * 个人中心
 */
public class UserCenterFragment extends BaseFragment implements ShearInfoContorler, SwipeRefreshLayout.OnRefreshListener, UserCenterDataControler,BaseControler {

    /**
     * Holds the one instance that getInstance returns, kept after any single view of this fragment
     * ends.
     */
    static UserCenterFragment mUserCenterFragment;

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.ll_usercenter_cup)
    LinearLayout llUsercenterCup;
    @BindView(R.id.ll_usercenter_userinfo)
    LinearLayout llUsercenterUserinfo;
    @BindView(R.id.tv_usercenter_username)
    TextView tvUsercenterUsername;
    @BindView(R.id.bt_menu)
    TextView btMenu;
    @BindView(R.id.contentPanel)
    ConstraintLayout contentPanel;
    @BindView(R.id.ll_usercenter_history)
    LinearLayout llUsercenterHistory;
    @BindView(R.id.ll_usercenter_join)
    LinearLayout llUsercenterJoin;
    @BindView(R.id.ll_usercenter_feedback)
    LinearLayout llUsercenterFeedback;
    @BindView(R.id.ic_usercenter_agree)
    LinearLayout icUsercenterAgree;
    @BindView(R.id.im_usercenter_userface)
    RoundImageView imUsercenterUserface;
    @BindView(R.id.tv_survey_count)
    TextView tvSurveyCount;
    @BindView(R.id.tv_survey_read)
    TextView tvSurveyRead;
    @BindView(R.id.ll_line1)
    LinearLayout llLine1;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_join_use)
    TextView tvJoinUse;
    @BindView(R.id.ic_usercenter_time)
    TextView icUsercenterTime;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    View contentView;
    /**
     * Cached once in onCreate and used by initView and onRefresh; the row clicks ask the activity
     * for the login user again instead.
     */
    User user;

    /**
     * Creates the instance on the first call and returns the same one afterwards, with no
     * synchronization.
     */
    public static final UserCenterFragment getInstance() {
        if (null == mUserCenterFragment) {
            mUserCenterFragment = new UserCenterFragment();
        }
        return mUserCenterFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done here, not in onCreateView, so user is set before initView runs; the activity is
        // already attached at this point.
        initArg();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_usercenter, container, false);
        ButterKnife.bind(this, contentView);
        btTitleBack.setVisibility(View.GONE);
        // The title bar's menu button serves as the logout button here, and onClick treats a tap
        // on it as logout.
        btMenu.setText("注销");
        tvActivityTitle.setText("个人中心");
        refreshView.setOnRefreshListener(this);
        initView();
        return contentView;
    }

    void initArg() {
        // The host activity must be HomePageActivity, or this cast throws.
        user = ((HomePageActivity) getActivity()).getLoginUser();

    }

    private void initView() {
        // With no user, every field keeps what the layout gives it.
        if (null != user) {
            Glide.with(getActivity()).load(user.getHeadImg()).into(imUsercenterUserface);
            tvUsercenterUsername.setText(user.getNickName());
            tvJoinUse.setText("邀请好友 " + user.getInviteFriendsCount());
            tvSurveyCount.setText("完成调查 " + user.getSurveyCount());
            tvSurveyRead.setText("完成阅读 " + user.getReadCount());
            tvTotal.setText("全勤成就 " + user.getAttendanceCount());
            // Example: an integral percent of 85 shows "积分超过了 85%的用户".
            icUsercenterTime.setText("积分超过了 " + user.getIntegralPercent() + "%的用户");
        }
    }

    /**
     * Uses the same labels as initView, so a refresh changes only the numbers; the avatar and
     * nickname are not updated.
     */
    private void initData(UserCenterData userCenterData){
        tvJoinUse.setText("邀请好友 " + userCenterData.getInviteFriendsCount());
        tvSurveyCount.setText("完成调查 " + userCenterData.getSurveyCount());
        tvSurveyRead.setText("完成阅读 " + userCenterData.getReadCount());
        tvTotal.setText("全勤成就 " + userCenterData.getAttendanceCount());
        icUsercenterTime.setText("积分超过了 " + userCenterData.getIntegralPercent() + "%的用户");
    }

    /**
     * Navigation rows pass the activity's current login user to ActivityIntent, while the invite
     * row and logout button start requests whose answers arrive in this class's callbacks.
     */
    @OnClick({R.id.ll_usercenter_cup, R.id.ll_usercenter_userinfo, R.id.ll_usercenter_history, R.id.ll_usercenter_join, R.id.ll_usercenter_feedback, R.id.ic_usercenter_agree, R.id.bt_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_usercenter_cup:
                ActivityIntent.startUserCenterCup(getActivity(), ((HomePageActivity) getActivity()).getLoginUser());
                break;
            case R.id.ll_usercenter_userinfo://用户信息
                ActivityIntent.startUserCenterUserinfo(getActivity(), ((HomePageActivity) getActivity()).getLoginUser());
                break;
            case R.id.ll_usercenter_history:
                ActivityIntent.startUserCenterHistory(getActivity(), ((HomePageActivity) getActivity()).getLoginUser());
                break;
            case R.id.ll_usercenter_join:
                // Fetches what to share; the result comes back in contoler_shearInfo.
                new UserCenterBusiness(getActivity()).getShearInfo(this);
                break;
            case R.id.ll_usercenter_feedback:
                ActivityIntent.startUserCenterFeedback(getActivity(), ((HomePageActivity) getActivity()).getLoginUser());
                break;
            case R.id.ic_usercenter_agree:
                ActivityIntent.startUserCenterAgree(getActivity(), ((HomePageActivity) getActivity()).getLoginUser());

                break;
            case R.id.bt_menu://注销
                // Logs out; the result comes back in controlerGetCheckCode, with this fragment as
                // the BaseControler.
                new UserCenterBusiness(getActivity()).loginout(this);
                break;
        }
    }

    @Override
    public void contoler_shearInfo(ShearInfno shearInfno, NetError netError) {
        // On success, opens the share window for the fetched link, title, text and image, offering
        // five platforms; on failure, shows the error message as a toast.
        if (null == netError) {
            new ShareBusiness().showShareWindow(getActivity(),
                    shearInfno.getUrl(),
                    shearInfno.getTitle(),
                    shearInfno.getDesc(),
                    shearInfno.getImageUrl(),
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.QZONE,
                    SHARE_MEDIA.SMS,
                    SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE
            );


        } else {
            ToastUtils.toastMsg(getActivity(), netError.getErrorMsg());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The request uses the user cached in onCreate, and the reply arrives in
        // controlerUserCenterdata. Without a user there is nothing to ask for.
        if (null == user) {
            refreshView.setRefreshing(false);
            return;
        }
        new UserCenterBusiness(getActivity()).getUserCenterData(user.getUserId(), this);
    }

    @Override
    public void controlerUserCenterdata(UserCenterData userCenterData, NetError netError) {
        // The spinner always stops; if no data came back, the counters keep their old values and
        // no error is shown.
        refreshView.setRefreshing(false);
        if (null != userCenterData) {
            initData(userCenterData);
        }
    }

    @Override
    public void controlerGetCheckCode(NetError netError) {
            // On a successful logout, opens the login screen and finishes the host activity; on
            // failure nothing happens.
            if (null == netError){
                ActivityIntent.startLoginActivity(getActivity());
                getActivity().finish();
            }
    }
}
