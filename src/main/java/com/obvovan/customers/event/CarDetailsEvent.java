/*
 * Carries one CarTableResponse between components; the value is null until setTableInfo is called.
 */
package com.obvovan.customers.event;

import com.obvovan.customers.bean.home.CarTableResponse;

public class CarDetailsEvent {
    private CarTableResponse tableInfo;

    public CarTableResponse getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(CarTableResponse tableInfo) {
        this.tableInfo = tableInfo;
    }
}
