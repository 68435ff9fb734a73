/*
 * Groups ExtraListData items under one category, identified by id and named by thingCatName, with
 * the items kept in children. The list is stored and returned as the same reference, so edits made
 * through the getter change this object.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;
import java.util.List;

public class ExtraListResponse implements Serializable{

    private String id;
    private String thingCatName;
    private List<ExtraListData> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThingCatName() {
        return thingCatName;
    }

    public void setThingCatName(String thingCatName) {
        this.thingCatName = thingCatName;
    }

    public List<ExtraListData> getChildren() {
        return children;
    }

    public void setChildren(List<ExtraListData> children) {
        this.children = children;
    }

}
