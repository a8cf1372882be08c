/*
 * Requests survey pages through NetApiClient and passes the results to controller callbacks. The
 * public list comes with its notice list, and a user's own list comes with a total count. On
 * failure each callback gets nulls, and -1 for the count, together with the NetError, after
 * NologinCallBack's own failure handling runs.
 */
package com.zm.appforyuqing.business;

import android.content.Context;

import com.zm.appforyuqing.contorl.MySurveyListControl;
import com.zm.appforyuqing.contorl.SurveyListControl;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.response.body.ResQueryMySurveyList;
import com.zm.appforyuqing.net.response.body.ResQuerySurveyList;

public class SurveyBusiness {
    Context context;

    public SurveyBusiness(Context context) {
        this.context = context;
    }

    public void querySurveyList(int page, final SurveyListControl surveyListControl){
        NetApiClient.getInstense(context).qurySurveyList(page).enqueue(new NologinCallBack<ResQuerySurveyList>(context) {
            @Override
            public void onSucess(ResQuerySurveyList resQuerySurveyList) {
                // One callback delivers both the questionnaire list and the notice list from the
                // same response, with a null error.
                surveyListControl.controlSureyList(resQuerySurveyList.getQuestionnaireList(),resQuerySurveyList.getNoticeList(),null);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                surveyListControl.controlSureyList(null,null,netError);
            }
        });
    }


    public void queryMySurveyList(String userid, int page, final MySurveyListControl mySurveyListControl){
        NetApiClient.getInstense(context).queryMySurveyList(userid, page).enqueue(new NologinCallBack<ResQueryMySurveyList>(context) {
            @Override
            public void onSucess(ResQueryMySurveyList resQueryMySurveyList) {
                mySurveyListControl.controlMySureyList(resQueryMySurveyList.getQuestionnaireList(),resQueryMySurveyList.getTotalCount(),null);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
                // The count is -1 on failure, and callers can check it along with the non-null
                // error.
                mySurveyListControl.controlMySureyList(null,-1,netError);
            }
        });
    }

}
