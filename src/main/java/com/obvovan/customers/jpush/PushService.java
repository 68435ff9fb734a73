/*
 * Subclasses the JPush common service without adding any behavior.
 */
package com.obvovan.customers.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {

}
