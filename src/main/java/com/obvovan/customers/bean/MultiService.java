/*
 * Holds a list of promise entries, each with a title, a description and an int icon; every field
 * is set through a setter and none can be read back through this type.
 */
package com.obvovan.customers.bean;

import java.util.List;

/**
 * The service promises shown on a car page.
 */
public class MultiService {
    private List<ServiceInfo> serviceInfoList;

    public void setServiceInfoList(List<ServiceInfo> serviceInfoList) {
        this.serviceInfoList = serviceInfoList;
    }

    public static class ServiceInfo {
        private String title;
        private String desc;
        private int icon;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }
    }
}
