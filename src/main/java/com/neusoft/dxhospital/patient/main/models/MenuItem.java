/*
 * Holds one home-menu entry: its name and the drawable resource id of its icon, both set after
 * construction.
 */
package com.neusoft.dxhospital.patient.main.models;

/**
 * 首页功能菜单的一项：名称与图标
 */
public class MenuItem {

    private String menuName;

    /** 图标的drawable资源id */
    private int menuImage;

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuImage() {
        return menuImage;
    }

    public void setMenuImage(int menuImage) {
        this.menuImage = menuImage;
    }
}
