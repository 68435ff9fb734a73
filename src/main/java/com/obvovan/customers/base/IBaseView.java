/*
 * Setup hooks that every base view provides: data, listeners and general initialisation.
 */
package com.obvovan.customers.base;

public interface IBaseView {
    void initData();
    void initListener();
    void init();
}
