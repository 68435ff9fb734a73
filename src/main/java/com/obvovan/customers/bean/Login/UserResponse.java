/*
 * A user's profile with name, phone, avatar, gender and mailbox; every field but phone has a
 * setter, so phone can only be read through this type.
 */
package com.obvovan.customers.bean.Login;

import java.io.Serializable;

public class UserResponse implements Serializable {
    private String name;
    private String phone;
    private String avatar;
    /**
     * An int that stays 0 until set or filled.
     */
    private int gender;
    private String mailbox;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getMailbox() {
        return mailbox;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox;
    }
}
