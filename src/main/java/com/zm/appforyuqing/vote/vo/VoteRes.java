/*
 * Plain data for one vote question: answer limits, type and logic codes, linked vote ids,
 * ordering, and its option and horizontal option lists.
 */
package com.zm.appforyuqing.vote.vo;

import java.util.List;

public class VoteRes {

    public String id;
    public String title;
    public int minLimit;
    public int maxLimit;
    public int questionType;
    public int questionLogic;
    public int publicType;
    public int downid;
    /**
     * upid starts at -1 instead of 0, and setUpid is the only method that changes it.
     */
    public int upid=-1;


    /**
     * 逻辑
     */
    public String quoteVoteId;
    public String quoteContentVoteId;

    public int orderList;
    public String inputContent;

    public String jumpVoteId;
    /**
     * 逻辑
     */
    public String forwardVoteId;
    public int isRequired;
    public int imgRequired;
    public int height;

    public List<VoteOptionRes> options;
    // 水平选项数据
    public List<VoteOptionRes> horizontalOptions;

    public void setUpid(int upid) {
        this.upid = upid;
    }
}
