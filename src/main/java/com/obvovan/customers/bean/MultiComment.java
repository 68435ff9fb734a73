/*
 * Wraps a list of CommentHomeResponse so that a block of comments travels as one serializable
 * object. The list stays null until it is set.
 */
package com.obvovan.customers.bean;

import com.obvovan.customers.bean.home.CommentHomeResponse;

import java.io.Serializable;
import java.util.List;

public class MultiComment implements Serializable {
    private List<CommentHomeResponse> commentInfoList;

    public List<CommentHomeResponse> getCommentInfoList() {
        return commentInfoList;
    }

    public void setCommentInfoList(List<CommentHomeResponse> commentInfoList) {
        this.commentInfoList = commentInfoList;
    }
}
