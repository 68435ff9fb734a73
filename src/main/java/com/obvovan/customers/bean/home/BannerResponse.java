/*
 * Holds one advertisement picture address; it has a getter but no setter.
 */
package com.obvovan.customers.bean.home;

import java.io.Serializable;

public class BannerResponse implements Serializable {
    private String advertisementPic;

    public String getAdvertisementPic() {
        return advertisementPic;
    }
}
