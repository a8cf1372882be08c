/*
 * A response body wrapping a list of RefutesList entries as rumorsList. The list is null until it
 * is set, so callers must handle that case.
 */
package com.zm.appforyuqing.net.response.body;

import com.zm.appforyuqing.entity.RefutesList;
import com.zm.appforyuqing.net.ResponseBody;

import java.util.List;

public class ResRefutesList extends ResponseBody {
    List<RefutesList> rumorsList;

    public List<RefutesList> getRumorsList() {
        return rumorsList;
    }

    public void setRumorsList(List<RefutesList> rumorsList) {
        this.rumorsList = rumorsList;
    }
}
