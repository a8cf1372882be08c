/*
 * Callback for survey entries together with their total amount and a NetError for a failed
 * request.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.MySurveyList;
import com.zm.appforyuqing.net.NetError;

import java.util.List;

/**
 *  功能说明：我的问卷
 */
public interface MySurveyListControl {
    void controlMySureyList(List<MySurveyList> dataLists, int totalAmount, NetError netError);
}
