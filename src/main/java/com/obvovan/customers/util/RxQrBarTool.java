/*
 * Builds a resource URI for the default avatar.
 */
package com.obvovan.customers.util;

import android.content.ContentResolver;
import android.net.Uri;

import com.obvovan.customers.CustomersApp;
import com.obvovan.customers.R;

/**
 * 资源地址工具
 */
public class RxQrBarTool {

    /**
     * 默认头像的资源地址（android.resource://包名/资源id），用户没有头像时交给IM显示
     */
    public static Uri drawablUri() {
        // The path uses the numeric resource id, which resolves only within this app's package.
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + CustomersApp.getContext().getPackageName() + "/" + R.drawable.ic_customer_default_header);
    }
}
