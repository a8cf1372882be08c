/*
 * Main tabbed screen. Four PortraitRadioButton tabs each select a fragment from a getInstance
 * call, shown in the home_page_content frame. On each tap, changeViewState moves the highlight
 * from the previous tab to the new one. changeContentView then hides the current fragment and
 * either adds the new one, tagged with its class simple name, or shows the one already added under
 * that tag. So each tab's fragment enters the manager once and is afterwards only shown or hidden.
 * The activity also holds the User from its intent through getLoginUser and setUser, forwards
 * activity results to UMShareAPI and needs two back presses within a second to exit.
 */
package com.zm.appforyuqing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.zm.appforyuqing.R;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.fragment.BaseFragment;
import com.zm.appforyuqing.fragment.QeuestionFragment;
import com.zm.appforyuqing.fragment.RefutesFragment;
import com.zm.appforyuqing.fragment.SurveyFragment;
import com.zm.appforyuqing.fragment.UserCenterFragment;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.PortraitRadioButton;

public class HomePageActivity extends BaseActivity {
    /**
     * Intent extra key for the logged-in User; FeedBackActivity reads the same key.
     */
    public static final String USER = "USER";
    @BindView(R.id.home_page_content)
    FrameLayout homePageContent;
    @BindView(R.id.ll_wj)
    PortraitRadioButton llWj;
    @BindView(R.id.ll_py)
    PortraitRadioButton llPy;
    @BindView(R.id.ll_QAQ)
    PortraitRadioButton llQAQ;
    @BindView(R.id.ll_usercenter)
    PortraitRadioButton llUsercenter;
    @BindView(R.id.bottom_line)
    LinearLayout bottomLine;

    FragmentManager mFramgentManager;

    /**
     * Tab currently highlighted; it is null only before the first changeViewState.
     */
    PortraitRadioButton curentPortaitid;
    /**
     * Fragment currently shown, so the next switch knows what to hide.
     */
    Fragment curentFragment;

    User user;
    private final String TAG = "HomePageActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        ButterKnife.bind(this);
        initArg();
        mFramgentManager = getSupportFragmentManager();
        // Starts on the llWj tab with SurveyFragment; nothing is current yet, so nothing is
        // hidden.
        changeViewState(llWj);
        changeContentView(SurveyFragment.getInstance());
    }

    void initArg() {
        user = (User) getIntent().getSerializableExtra(HomePageActivity.USER);
    }


    @OnClick({R.id.ll_wj, R.id.ll_py, R.id.ll_QAQ, R.id.ll_usercenter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wj: {
                changeViewState(llWj);
                changeContentView(SurveyFragment.getInstance());
                break;
            }
            case R.id.ll_py: {
                changeViewState(llPy);
                changeContentView(RefutesFragment.getInstance());
                break;
            }
            case R.id.ll_QAQ: {
                changeViewState(llQAQ);
                changeContentView(QeuestionFragment.getInstance());
                break;
            }
            case R.id.ll_usercenter: {
                changeViewState(llUsercenter);
                changeContentView(UserCenterFragment.getInstance());
                break;
            }
        }
    }

    private void changeViewState(PortraitRadioButton portraitRadioButton) {
        if (curentPortaitid != null) {
            // Child 0 is toggled with setEnabled and child 1 is cast to TextView, so every tab
            // needs a view at index 0 and a TextView at index 1.
            curentPortaitid.getChildAt(0).setEnabled(false);
            ((TextView) curentPortaitid.getChildAt(1)).setTextColor(getResources().getColor(R.color.font_normal_333));
        }
        portraitRadioButton.getChildAt(0).setEnabled(true);
        ((TextView) portraitRadioButton.getChildAt(1)).setTextColor(getResources().getColor(R.color.appthem));
        curentPortaitid = portraitRadioButton;
    }

    private void changeContentView(BaseFragment baseFragment) {
        if (baseFragment != null) {
            Log.d(TAG, "changeContentView() returned: " + baseFragment);
            // Uses the same tag as the add below, so an instance the manager already holds is
            // found and reused even if getInstance returns a new object.
            Fragment fragmet = mFramgentManager.findFragmentByTag(baseFragment.getClass().getSimpleName());
            if (curentFragment != null) {
                // Tapping the current tab hides it and then shows it again in a separate, later
                // transaction, so it stays visible.
                mFramgentManager.beginTransaction().hide(curentFragment).commit();
            }
            if (fragmet == null) {
                mFramgentManager.beginTransaction().add(R.id.home_page_content, baseFragment, baseFragment.getClass().getSimpleName()).commit();
            } else {
                mFramgentManager.beginTransaction().show(fragmet).commit();
            }
            // Tracks the instance actually held by the manager, which may differ from the one
            // passed in.
            curentFragment = fragmet == null ? baseFragment : fragmet;
        }
    }

    /**
     * Time of the last warned back press; starting at 0 makes the first press always warn.
     */
    long breacktime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // first back press within a second only warns; the next one exits
        if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - breacktime > 1000) {
            ToastUtils.toastMsg(this, "再按一次退出程序");
            // Example: presses at 0 ms and 500 ms exit on the second. Presses at 0 ms and 1500 ms
            // warn twice, because the gap is over 1000.
            breacktime = System.currentTimeMillis();
            // Consuming the key stops the default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the UMShareAPI instance for this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        curentFragment = null;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getLoginUser() {

        return user;
    }
}
