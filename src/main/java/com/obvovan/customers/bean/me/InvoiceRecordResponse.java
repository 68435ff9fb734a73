/*
 * Holds one invoice record as received: its status and reason, the invoice number, the header and
 * its type, the tax identity, company address, phone, account and bank, the amount, the submit and
 * bill times, a description and a contact phone and email. Only getters exist, so each field keeps
 * its default (null, 0 or 0.0) unless a parser fills it, and as a Serializable object a record can
 * be handed on whole.
 */
package com.obvovan.customers.bean.me;

import java.io.Serializable;

public class InvoiceRecordResponse implements Serializable {
    private String id;
    private int status;
    private String reason;
    private String invoiceNum;
    private int headerType;
    private String header;
    private String taxesIdentity;
    private String companyAddress;
    private String companyPhone;
    private String accounts;
    private String accountsBank;
    /**
     * A double, so the amount may carry a fraction, unlike the int amount on a coupon; it is 0.0
     * when absent.
     */
    private double originalMoney;
    private String submitTime;
    private String billTime;
    private String description;
    private String phone;
    private String email;

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getInvoiceNum() {
        return invoiceNum;
    }

    public int getHeaderType() {
        return headerType;
    }

    public String getHeader() {
        return header;
    }

    public String getTaxesIdentity() {
        return taxesIdentity;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public String getAccounts() {
        return accounts;
    }

    public String getAccountsBank() {
        return accountsBank;
    }

    public double getOriginalMoney() {
        return originalMoney;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getBillTime() {
        return billTime;
    }

    public String getDescription() {
        return description;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
