/*
 * Address text, type name and phone for one confirmation row; phone can only be read and typeName
 * only written through this type.
 */
package com.obvovan.customers.bean;

public class MultiConfirmInstallChild {
    private String addressName;
    private String typeName;
    private String phone;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getPhone() {
        return phone;
    }
}
