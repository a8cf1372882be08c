/*
 * Serializable bundle of user-center figures: a state string plus five int counters for integral
 * percent, reads, attendance, invitations and surveys. Each field has a plain getter and setter
 * pair with no validation.
 */
package com.zm.appforyuqing.entity;

import java.io.Serializable;

public class UserCenterData implements Serializable {
    String state;
    /**
     * Stored as a plain int; the setter enforces no range such as 0 to 100.
     */
    int integralPercent;
    /**
     * Int counters default to 0 when never set, so an unset count reads as zero rather than null.
     */
    int readCount;
    int attendanceCount;
    int inviteFriendsCount;
    int surveyCount;


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getIntegralPercent() {
        return integralPercent;
    }

    public void setIntegralPercent(int integralPercent) {
        this.integralPercent = integralPercent;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public int getAttendanceCount() {
        return attendanceCount;
    }

    public void setAttendanceCount(int attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    public int getInviteFriendsCount() {
        return inviteFriendsCount;
    }

    public void setInviteFriendsCount(int inviteFriendsCount) {
        this.inviteFriendsCount = inviteFriendsCount;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }
}
