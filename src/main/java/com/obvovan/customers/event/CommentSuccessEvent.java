/*
 * Carries a single int status by setter and getter; an event never set reports 0.
 */
package com.obvovan.customers.event;

/**
 * 类 描 述：评价成功事件
 */
public class CommentSuccessEvent {

    private int status; //被评价订单所在列表的状态

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
