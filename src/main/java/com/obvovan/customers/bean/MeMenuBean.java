/*
 * One menu entry: a label and an int icon, each with a getter and a setter.
 */
package com.obvovan.customers.bean;

public class MeMenuBean {
    private String menuName;
    /**
     * Stays 0 until setMenuIcon is called.
     */
    private int menuIcon;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(int menuIcon) {
        this.menuIcon = menuIcon;
    }
}
