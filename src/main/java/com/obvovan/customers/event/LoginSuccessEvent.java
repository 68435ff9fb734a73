package com.obvovan.customers.event;

/**
 * 类 描 述：登录成功事件
 */
public class LoginSuccessEvent {

}
