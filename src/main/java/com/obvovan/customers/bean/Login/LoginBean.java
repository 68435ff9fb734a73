package com.obvovan.customers.bean.Login;

import com.obvovan.customers.base.BaseResponse;

/**
 * Answer of the login: code and msg, and the user in data.
 */
public class LoginBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String access_token;
        private String id;
        private String name;
        private String avatar;
        private int gender;
        private String mailbox;
        /**
         * An int: it is stored as one and read back with an (int) cast.
         */
        private int customerType;
        private String rongcloudToken;

        public String getAccess_token() {
            return access_token;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getMailbox() {
            return mailbox;
        }

        public int getCustomerType() {
            return customerType;
        }

        public String getRongcloudToken() {
            return rongcloudToken;
        }
    }
}
