/*
 * Wraps a list of MultiItemEntity rows for a problem block. Serializing this object works only if
 * every element's runtime class is serializable, and the list stays null until set.
 */
package com.obvovan.customers.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class MultiProblem  implements Serializable {
    private List<MultiItemEntity> problemInfoList;

    public List<MultiItemEntity> getProblemInfoList() {
        return problemInfoList;
    }

    public void setProblemInfoList(List<MultiItemEntity> problemInfoList) {
        this.problemInfoList = problemInfoList;
    }
}
