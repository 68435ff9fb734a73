package com.obvovan.customers.bean.Login;

import com.obvovan.customers.base.BaseResponse;

/**
 * Answer of a verification-code request: code and msg only.
 */
public class CodePhoneBean extends BaseResponse {
}
