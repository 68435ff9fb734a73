/*
 * Carries an app update's version number, description, download address and update type; only
 * getters exist, so the fields are filled by a parser or stay null and 0.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class UpApkResponse implements Serializable {
    private String versionNumber;
    private String versionDescribe;
    private String versionUrl;
    /**
     * The values of this int are not given here; it stays 0 when the parsed data lacks it.
     */
    private int updateType;

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getVersionDescribe() {
        return versionDescribe;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public int getUpdateType() {
        return updateType;
    }
}
