/*
 * Holds one feedback category, its id and name, plus a select flag; select is the only field with
 * a setter, so it is the only value a screen can change to mark a category as picked.
 */
package com.obvovan.customers.bean.me;

import java.io.Serializable;

public class FeedBackResponse implements Serializable {
    private String classifyId;
    private String classifyName;
    private boolean select;

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
