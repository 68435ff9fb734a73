/*
 * Requests to fetch and to update user info, on top of IBaseModel.
 */
package com.obvovan.customers.login.mvp.model;

import com.obvovan.customers.base.IBaseModel;

public interface IUserInfoModel extends IBaseModel{
    void getUserInfoRequest(Object parmas);
    //修改信息
    void upUserInfoRequest(Object parmas);
}
