/*
 * Turns a 1-based page number into paging bounds of pageSize rows. Page 2 gives start (2-1)*10 =
 * 10 and limit 2*10-1 = 19, which is start plus pageSize minus one.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

public class ReqLimitEntity implements Serializable {
    public static final int pageSize = 10;

    int limit;
    int start;

    public ReqLimitEntity(int number) {
        setLimit(number);
        setStart(number);
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int number) {
        this.limit = number * pageSize - 1;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int number) {
        start = (number - 1) * pageSize;
    }
}
