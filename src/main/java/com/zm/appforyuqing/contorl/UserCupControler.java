package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.CupList;
import com.zm.appforyuqing.net.NetError;

import java.util.List;

public interface UserCupControler {
    /**
     * On failure the list is null, achievementCredit is 0 and netError is set.
     */
    void controlerUserCupList(List<CupList> cupLists, int achievementCredit, NetError netError);
}
