/*
 * A paging request for a page number that also carries a user id.
 */
package com.zm.appforyuqing.net.reqest;

public class ReqMySureyList extends ReqLimitEntity {
    String userId;
    public ReqMySureyList(int number,String userId) {
        super(number);
        this.userId=userId;
    }
}
