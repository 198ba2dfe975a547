/*
 * Wraps one Boolean flag for showing or hiding a tab bar, set through the constructor or setShow.
 */
package com.RalreRa.JiaZhang.model;

public class TabBarShowModel {
    private Boolean showOrHide;
    public Boolean getShow() {
        return showOrHide;
    }
    public void setShow(Boolean chatTabBarShowModel) {
        this.showOrHide = chatTabBarShowModel;
    }

    public TabBarShowModel(Boolean chatTabBarShowModel) {
        this.showOrHide = chatTabBarShowModel;
    }

}
