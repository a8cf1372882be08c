/*
 * Carries one user's id and a piece of feedback text, both set once by the constructor and exposed
 * by no getter.
 */
package com.zm.appforyuqing.net.reqest;

import java.io.Serializable;

/**
 * Feedback text of one user.
 */
public class ReqQuestionCommit implements Serializable {
    String userId;
    String content;

    public ReqQuestionCommit(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }
}
