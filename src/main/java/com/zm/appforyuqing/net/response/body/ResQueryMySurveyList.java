/*
 * A response body pairing a list of MySurveyList entries with an int totalCount through plain
 * accessors.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.MySurveyList;
import com.zm.appforyuqing.net.ResponseBody;

import java.util.List;

public class ResQueryMySurveyList extends ResponseBody {
    List<MySurveyList> questionnaireList;
    /**
     * The list size never sets this value. It stays 0 unless set, so a short page can report a
     * larger total.
     */
    int totalCount;

    public List<MySurveyList> getQuestionnaireList() {
        return questionnaireList;
    }

    public void setQuestionnaireList(List<MySurveyList> questionnaireList) {
        this.questionnaireList = questionnaireList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
