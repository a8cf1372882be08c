/*
 * A response body that carries an int credit value and a list of CupList entries through plain
 * getters and setters. The list stays null until it is set, and the credit defaults to 0.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.CupList;
import com.zm.appforyuqing.net.ResponseBody;

import java.util.List;

public class ResCuplist extends ResponseBody {
    int achievementCredit;
    List<CupList> achievement;

    public int getAchievementCredit() {
        return achievementCredit;
    }

    public void setAchievementCredit(int achievementCredit) {
        this.achievementCredit = achievementCredit;
    }

    public List<CupList> getAchievement() {
        return achievement;
    }

    public void setAchievement(List<CupList> achievement) {
        this.achievement = achievement;
    }
}
