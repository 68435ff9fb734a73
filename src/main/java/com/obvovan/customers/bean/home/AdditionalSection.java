/*
 * Groups a section title with its list of ExtraListData entries; the setter stores the list
 * reference as given, so a null or empty list stays null or empty.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;
import java.util.List;

public class AdditionalSection implements Serializable {
    private String title;
    private List<ExtraListData> contentBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ExtraListData> getContentBean() {
        return contentBean;
    }

    public void setContentBean(List<ExtraListData> contentBean) {
        this.contentBean = contentBean;
    }
}
