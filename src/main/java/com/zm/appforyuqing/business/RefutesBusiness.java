/*
 * Fetches one page of the refutes list and passes it to a RefutesListControl. On success it passes
 * the rumors list with a null error; on failure it passes a null list with the NetError, after
 * NologinCallBack's own failure handling runs.
 */
package com.zm.appforyuqing.business;

import android.content.Context;

import com.zm.appforyuqing.contorl.RefutesListControl;
import com.zm.appforyuqing.net.NetApiClient;
import com.zm.appforyuqing.net.NetError;
import com.zm.appforyuqing.net.NologinCallBack;
import com.zm.appforyuqing.net.response.body.ResRefutesList;

public class RefutesBusiness {
    Context context;

    public RefutesBusiness(Context context) {
        this.context = context;
    }

    public void queryRefutesList(int page, final RefutesListControl refutesListControl) {
        NetApiClient.getInstense(context).queryRefutesList(page).enqueue(new NologinCallBack<ResRefutesList>(context) {
            @Override
            public void onSucess(ResRefutesList resRefutesList) {
                refutesListControl.controlRefutesList(resRefutesList.getRumorsList(), null);
            }

            @Override
            public void onfiled(NetError netError) {
                super.onfiled(netError);
               refutesListControl.controlRefutesList(null,netError);
            }
        });

    }

}
