/*
 * Wraps a list of MoveAddressBean entries so that the arrival addresses travel as one serializable
 * object. The list stays null until set, and serializing requires each element to be serializable.
 */
package com.obvovan.customers.bean.home;

import com.obvovan.customers.bean.MoveAddressBean;

import java.io.Serializable;
import java.util.List;

public class ArriveAddressInfo implements Serializable {
    private List<MoveAddressBean> moveAddressBeanList;

    public List<MoveAddressBean> getMoveAddressBeanList() {
        return moveAddressBeanList;
    }

    public void setMoveAddressBeanList(List<MoveAddressBean> moveAddressBeanList) {
        this.moveAddressBeanList = moveAddressBeanList;
    }
}
