/*
 * Holds one comment label, its id and name, and a select flag that alone can be changed after
 * parsing, to mark the label as picked.
 */
package com.obvovan.customers.bean.order;

import java.io.Serializable;

public class CommentResponse implements Serializable {
    private String id;
    private String labelName;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
