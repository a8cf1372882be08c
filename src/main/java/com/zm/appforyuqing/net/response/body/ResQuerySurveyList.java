/*
 * A response body for a survey list that also carries the user id and notice data. Every field is
 * exposed through a plain getter and setter, and nothing here computes or checks any value.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.Notify;
import com.zm.appforyuqing.entity.SurveyList;
import com.zm.appforyuqing.net.ResponseBody;

import java.util.List;

public class ResQuerySurveyList extends ResponseBody {
    List<SurveyList> questionnaireList;
    /**
     * The list size never sets this value. It stays 0 until it is set.
     */
    int totalCount;
    String userId;
    /**
     * notice holds a single Notify and noticeList holds many. The two are stored separately, and
     * neither is derived from the other.
     */
    Notify notice;
    List<Notify> noticeList;

    public Notify getNotice() {
        return notice;
    }

    public void setNotice(Notify notice) {
        this.notice = notice;
    }

    public List<SurveyList> getQuestionnaireList() {
        return questionnaireList;
    }

    public void setQuestionnaireList(List<SurveyList> questionnaireList) {
        this.questionnaireList = questionnaireList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Notify> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<Notify> noticeList) {
        this.noticeList = noticeList;
    }
}
