/*
 * Callback that passes a list of RefutesList entries together with a possible NetError.
 */
package com.zm.appforyuqing.contorl;

import com.zm.appforyuqing.entity.RefutesList;
import com.zm.appforyuqing.net.NetError;

import java.util.List;

public interface RefutesListControl {
    void controlRefutesList(List<RefutesList> refutesLists, NetError netError);
}
