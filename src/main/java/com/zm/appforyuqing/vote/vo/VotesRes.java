/*
 * Response body for a whole questionnaire, holding timing, price and count fields plus the ordered
 * list of questions in votes.
 */
package com.zm.appforyuqing.vote.vo;

import com.zm.appforyuqing.net.ResponseBody;

import java.util.Date;
import java.util.List;

public class VotesRes  extends ResponseBody{
    public int isTimeOut;
    public String id;
    public String title;

    public Date beginDate;
    public Date endDate;
    public String imageUrl;
    public String topicName;
    public String mainText;

    public String answerComplete;
    public int maxLimit;
    public double price;
    public int tokenTime;

    public int voteSize;
    public int leftCount;
    public String surveyId;


    public List<VoteRes> votes;

    /**
     * An index outside 0 to size-1 gives null instead of throwing: with 3 votes, -1 or 3 return
     * null. A null votes list still throws here.
     */
    public VoteRes getVote(int index) {
        if (index < 0 || index > votes.size() - 1) {
            return null;
        } else {
            return votes.get(index);
        }
    }

    /**
     * Returns the field itself, which may be null.
     */
    public List<VoteRes> getVotes() {
        return votes;
    }
}
