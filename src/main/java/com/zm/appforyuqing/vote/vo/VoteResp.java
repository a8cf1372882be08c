package com.zm.appforyuqing.vote.vo;

import com.zm.appforyuqing.net.response.Response;

/**
 * 活动问卷后台返回数据
 */
public class VoteResp extends Response<VotesRes>{
}
