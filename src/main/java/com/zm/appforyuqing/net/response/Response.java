package com.zm.appforyuqing.net.response;

import java.io.Serializable;

/**
 * Envelope of every reply: {"header":{...},"body":{...}}. The vote load also fills result with the
 * user's earlier answers.
 */
public class Response<T> implements Serializable {
    ResHeader header;
    T body;
    T result;

    public ResHeader getHeader() {
        return header;
    }

    public T getBody() {
        return body;
    }

    public T getResult() {
        return result;
    }
}
