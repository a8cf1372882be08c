/*
 * Callback that delivers two lists at once, surveys and Notify entries, plus a NetError for a
 * failed request.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.Notify;
import com.zm.appforyuqing.entity.SurveyList;
import com.zm.appforyuqing.net.NetError;

import java.util.List;

/**
 *  功能说明：问卷列表
 */
public interface SurveyListControl {
    void controlSureyList(List<SurveyList> surveyLists, List<Notify> notifies, NetError netError);
}
