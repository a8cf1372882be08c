/*
 * Detail screen for one item whose id arrives in the launching intent under the RES_ID key.
 * onCreate binds the views, sets the title and calls initdata, which queries the detail by id and
 * fills the title, time and content text views when the asynchronous reply succeeds. A failure
 * shows a toast after the base callback has handled it. The back button finishes the activity.
 */
package com.zm.appforyuqing.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zm.appforyuqing.R;
import com.zm.appforyuqing.entity.RefutesList;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.response.body.ResRefutesDetail;
import com.zm.appforyuqing.utils.ToastUtils;

public class RefutesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.bt_title_back)
    ImageView btTitleBack;
    @BindView(R.id.ll_title_line)
    RelativeLayout llTitleLine;
    @BindView(R.id.tv_refutes_title)
    TextView tvRefutesTitle;
    @BindView(R.id.tv_refutes_time)
    TextView tvRefutesTime;
    @BindView(R.id.tv_refutes_content)
    TextView tvRefutesContent;
    private final String TAG = "RefutesDetailActivity";
    /**
     * Extra key for the id; if the extras lack this key the id defaults to the empty string and
     * the query is still sent with it.
     */
    public static final String RES_ID = "RefutesDetailActivity";
    String id = "";
    RefutesList refutesList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_refutest_detail);
        ButterKnife.bind(this);
        tvActivityTitle.setText("详情");
        initdata();

    }

    public void initdata() {
        id = getIntent().getExtras().getString(RES_ID, "");
        Log.d(TAG, "initdata() returned: " + id);
        // The reply arrives later through the callback, so the three text views stay empty until
        // it succeeds; each value is read from getRumors of the response.
        NetApiClient.getInstense(this).queryRefutesdetail(id).enqueue(new NologinCallBack<ResRefutesDetail>(this) {
            @Override
            public void onSucess(ResRefutesDetail resRefutesDetail) {
                resRefutesDetail.getRumors().getContent();
                Log.d(TAG, "onSucess() returned: " + resRefutesDetail.getRumors().getContent());
                tvRefutesTitle.setText(resRefutesDetail.getRumors().getTitle());
                tvRefutesTime.setText(resRefutesDetail.getRumors().getPublishTime());
                tvRefutesContent.setText(resRefutesDetail.getRumors().getContent());
            }

            @Override
            public void onfiled(NetError netError) {
                // The super call runs the shared failure handling of NologinCallBack before the
                // local toast.
                super.onfiled(netError);
                ToastUtils.toastMsg(RefutesDetailActivity.this, "加载错误");
            }
        });
    }

    @OnClick(R.id.bt_title_back)
    public void onClick() {
        finish();
    }
}
