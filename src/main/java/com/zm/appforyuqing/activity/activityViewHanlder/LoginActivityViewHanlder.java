/*
 * Holds the login screen's username and password fields and its login, register and
 * forgot-password buttons, all bound by ButterKnife from the view passed in, together with the
 * owning LoginActivity. Clicks on the three buttons are routed to onClick.
 */
package com.zm.appforyuqing.activity.activityViewHanlder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.activity.LoginActivity;

public class LoginActivityViewHanlder  {

    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.bt_login_forget)
    TextView btLoginForget;
    @BindView(R.id.bt_login_register)
    TextView btLoginRegister;
    @BindView(R.id.bt_login)
    TextView btLogin;
    LoginActivity loginActivity;


    public LoginActivityViewHanlder(View view,LoginActivity context) {
        // Fills the @BindView fields and registers the @OnClick handler, so no field may be used
        // before this call.
        ButterKnife.bind(this,view);
        loginActivity=context;

    }


    /**
     * One handler serves all three buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.bt_login,R.id.bt_login_register,R.id.bt_login_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                break;
            case R.id.bt_login_forget:
                break;
            case R.id.bt_login_register:

        }
    }
}
