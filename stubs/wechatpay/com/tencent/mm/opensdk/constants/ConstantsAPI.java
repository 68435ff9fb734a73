// Stand-in for the WeChat open SDK's ConstantsAPI (com.tencent.mm.opensdk.constants): request and
// response type numbers.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {

    /** getType() of a pay request and its response. */
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
