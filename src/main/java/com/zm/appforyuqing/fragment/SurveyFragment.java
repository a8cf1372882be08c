/*
 * Hosts two survey lists as child fragments and switches between them with two tab-like text
 * views. Creating the view binds the views and takes the child fragment manager, which must exist
 * before the first switch. It then highlights the "all" tab, hides the back button, sets the title
 * and shows the all-surveys child. Each tab click restyles the chosen text through changeTextView
 * and swaps the child through changeContentView. Those two methods share the fields
 * curentSelectView and curentFragment, which record what is highlighted and shown now.
 */
package com.zm.appforyuqing.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;

public class SurveyFragment extends BaseFragment {
    /**
     * Holds the one instance that getInstance hands out; being static, it is kept after this
     * fragment's view and lifecycle end.
     */
    public static SurveyFragment surveyFragment;
    private final String TAG = "SurveyFragment";
    @BindView(R.id.tv_survey_all_fragment)
    TextView tvSurveyAllFragment;//全部问卷
    @BindView(R.id.tv_survey_my_fragment)
    TextView tvSurveyMyFragment;//我的问卷
    @BindView(R.id.fl_survey_content_view)
    FrameLayout flSurveyContentView;//内容页
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;

    /**
     * The tab text now highlighted; it stays null until changeTextView first runs, so that first
     * call has no previous tab to reset.
     */
    TextView curentSelectView;
    View contentView;
    //当前的fragment
    Fragment curentFragment;
    /**
     * Child fragment manager of this fragment, set in onCreateView; changeContentView relies on it
     * being set first.
     */
    FragmentManager mFramgentManager;

    /**
     * Creates the instance on the first call and returns the same object afterwards; there is no
     * synchronization, so calls are expected on one thread.
     */
    public static SurveyFragment getInstance() {
        if (null == surveyFragment) {
            surveyFragment = new SurveyFragment();
        }
        return surveyFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_survey, container, false);
        // Binding must come before any use of the annotated fields, such as btTitleBack two lines
        // below.
        ButterKnife.bind(this, contentView);

        // Child fragments go in this fragment's own manager, so the lists live inside
        // fl_survey_content_view and follow this fragment's lifecycle.
        mFramgentManager = getChildFragmentManager();
        changeTextView(tvSurveyAllFragment);
        btTitleBack.setVisibility(View.GONE);
        tvActivityTitle.setText("重庆市社会舆情调查");
        changeContentView(SurveyAllFragment.getInstance());
        Log.d(TAG, "onCreateView() returned: ");
        return contentView;
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume() returned: ");
        super.onResume();
    }

    @OnClick({R.id.tv_survey_all_fragment, R.id.tv_survey_my_fragment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_survey_all_fragment://全部问卷
                changeTextView(tvSurveyAllFragment);
                changeContentView(SurveyAllFragment.getInstance());
                break;
            case R.id.tv_survey_my_fragment://我的问卷
                changeTextView(tvSurveyMyFragment);
                changeContentView(SurveyMyFragment.getInstance());
                break;
        }
    }


    /**
     * 更改内容页
     */
    private void changeContentView(BaseFragment baseFragment) {
        if (null != baseFragment) {
            Fragment fragment = mFramgentManager.findFragmentByTag(baseFragment.getClass().getSimpleName());
            if (curentFragment != null) {
                mFramgentManager.beginTransaction().hide(curentFragment).commit();
            }
            if (null == fragment) {
                mFramgentManager.beginTransaction().add(R.id.fl_survey_content_view, baseFragment, baseFragment.getClass().getSimpleName()).commit();
                curentFragment = baseFragment;
            } else {
                mFramgentManager.beginTransaction().show(fragment).commit();
                curentFragment = fragment;
            }
        }
    }

    /**
     * 设置点击的颜色
     */
    void changeTextView(TextView myTextView) {
        if (null != curentSelectView) {
            curentSelectView.setTextColor(getResources().getColor(R.color.font_normal_black));
            curentSelectView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        myTextView.setTextColor(getResources().getColor(R.color.appthem));
        curentSelectView = myTextView;
        curentSelectView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tb_09);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The static instance can be reused, so clearing this keeps the next view's first switch
        // from hiding a child that belonged to the old view.
        curentFragment = null;
    }
}
