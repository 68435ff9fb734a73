/*
 * Holds one message: its type, its text, the time it was added as a string, and a read mark as an
 * int; only getters are defined, so a parser fills the fields.
 */
package com.obvovan.customers.bean.me;

public class MessageResponse {
    private int msgType;
    private String msgContent;
    private String addTime;
    private int isRead;

    public int getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getIsRead() {
        return isRead;
    }
}
