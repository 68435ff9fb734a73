package com.obvovan.customers.base.body;

public class InvoiceSubmitBody {
    private String header;
    private int headerType;
    private String billName;
    private String taxesIdentity;
    private String companyAddress;
    private String companyPhone;
    private String accounts;
    private String accountsBank;
    private String description;
    private String phone;
    private String email;
    private double originalMoney;
    private double actualMoney;
    private String orderNo;
    private int invoiceType;

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public void setTaxesIdentity(String taxesIdentity) {
        this.taxesIdentity = taxesIdentity;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setAccounts(String accounts) {
        this.accounts = accounts;
    }

    public void setAccountsBank(String accountsBank) {
        this.accountsBank = accountsBank;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOriginalMoney(double originalMoney) {
        this.originalMoney = originalMoney;
    }

    public void setActualMoney(double actualMoney) {
        this.actualMoney = actualMoney;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }
}
