/*
 * Read-only serializable record. Three strings hold the id, nickname and head image, and five ints
 * hold four counters and a percent. With no setters, values arrive only through reflection-based
 * filling such as JSON mapping, or from code in the same package. Any int field missing from the
 * source stays 0.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

/**
 * The logged-in user with the counters the user centre shows; field names are the server's JSON names.
 */
public class User implements Serializable {
    String userId;
    String nickName;
    String headImg;
    int surveyCount;
    int readCount;
    int attendanceCount;
    int inviteFriendsCount;
    int integralPercent;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getAttendanceCount() {
        return attendanceCount;
    }

    public int getInviteFriendsCount() {
        return inviteFriendsCount;
    }

    public int getIntegralPercent() {
        return integralPercent;
    }
}
