package com.obvovan.customers.event;

/**
 * 类 描 述：退出登录事件
 */
public class LoginOutEvent {
}
