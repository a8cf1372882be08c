/*
 * Feedback screen. It reads the logged-in User from the launching intent and lets the user type a
 * message. On submit it sends the user id and text through BaseBusiness.questionCommit, passing
 * itself as the callback. The result comes back in controlTrueFalse, which closes the loading
 * dialog and then either toasts success and finishes, or toasts the error message. The title-bar
 * back button just finishes the activity.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.business.BaseBusiness;
import com.zm.appforyuqing.contorl.TrueFalseControl;
import com.zm.appforyuqing.entity.User;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.utils.ToastUtils;
import com.zm.appforyuqing.view.LoadingDialog;

public class FeedBackActivity extends BaseActivity implements TrueFalseControl {
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    User user;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        tvActivityTitle.setText("意见反馈");
        loadingDialog = new LoadingDialog(this);
        initArg();
    }

    private void initArg() {
        // Requires extras holding a User under HomePageActivity.USER; with no extras at all,
        // getExtras() returns null and this line throws.
        user = (User) getIntent().getExtras().getSerializable(HomePageActivity.USER);
    }


    @OnClick({R.id.bt_title_back, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login: {
                // Empty text and a user without an id both end in the same "please enter content"
                // toast.
                if (checkContent() && user.getUserId() != null) {
                    BaseBusiness baseBusiness = new BaseBusiness(this);
                    baseBusiness.questionCommit(user.getUserId(), etFeedbackContent.getText().toString(), this);
                } else {
                    ToastUtils.toastMsg(this, "请输入内容");
                }
                break;
            }
            case R.id.bt_title_back: {
                finish();
                break;
            }
        }
    }

    private boolean checkContent() {
        // Only the exact empty string fails here, so whitespace-only content passes.
        return !etFeedbackContent.getText().toString().equals("");
    }


    @Override
    public void controlTrueFalse(int modeName, NetError netError) {
        loadingDialog.dismiss();
        // A null netError means the commit succeeded.
        if (netError == null) {
            ToastUtils.toastMsg(this, "反馈成功");
            finish();
        } else {
            ToastUtils.toastMsg(this, netError.getErrorMsg());
        }
    }
}
