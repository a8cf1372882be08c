/*
 * Serializable survey record holding an id, a title and begin and end dates as strings. It has
 * getters only, so values are set by reflection or package access.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class MySurveyList implements Serializable {
    String surveyId;
    String title;
    String beginDate;
    String endDate;

    public String getSurveyId() {
        return surveyId;
    }

    public String getTitle() {
        return title;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
