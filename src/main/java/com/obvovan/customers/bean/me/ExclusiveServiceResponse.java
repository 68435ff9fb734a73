/*
 * Holds a person's user name, department name, avatar and phone number; only getters exist, so a
 * parser fills the fields, and the class is not Serializable.
 */
package com.obvovan.customers.bean.me;

public class ExclusiveServiceResponse {
    private String username;
    private String deptName;
    private String avatar;
    private String phonenumber;

    public String getUsername() {
        return username;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhonenumber() {
        return phonenumber;
    }
}
