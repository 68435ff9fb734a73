/*
 * Carries a company's invoice details as five independent strings in a serializable object, each
 * with a plain getter and setter. Nothing is checked or formatted, so an empty or null value
 * passes through as given, and any field that is not set stays null.
 */
package com.obvovan.customers.event;

import java.io.Serializable;

public class InvoiceMoreEvent implements Serializable {
    private String companyAddress;//企业地址
    private String companyPhone;//企业电话
    private String companyBankName;//企业开户行
    /**
     * Stored as a String, so leading zeros in the account number are kept as entered.
     */
    private String companyBankNumber;//银行账号
    private String companyRemarks;//备注

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyBankName() {
        return companyBankName;
    }

    public void setCompanyBankName(String companyBankName) {
        this.companyBankName = companyBankName;
    }

    public String getCompanyBankNumber() {
        return companyBankNumber;
    }

    public void setCompanyBankNumber(String companyBankNumber) {
        this.companyBankNumber = companyBankNumber;
    }

    public String getCompanyRemarks() {
        return companyRemarks;
    }

    public void setCompanyRemarks(String companyRemarks) {
        this.companyRemarks = companyRemarks;
    }
}
