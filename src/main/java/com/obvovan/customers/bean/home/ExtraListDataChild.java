/*
 * One service item with id, name, thing name and its list of ExtraLabelSpec options; only select
 * can be changed here. serviceParamList is returned as the held reference, so changes made through
 * the returned list show in this object.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;
import java.util.List;

public class ExtraListDataChild implements Serializable {
    private String id;
    private String name;
    private String thingName;
    private List<ExtraLabelSpec> serviceParamList;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThingName() {
        return thingName;
    }

    public List<ExtraLabelSpec> getServiceParamList() {
        return serviceParamList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
