package com.RalreRa.JiaZhang.model;

/**
 * Event for the study-trip tab: home reloads its start page, otherwise url is opened.
 */
public class YanxueHomeModel {
    private boolean home;
    private String url;

    public YanxueHomeModel(boolean home, String url) {
        this.home = home;
        this.url = url;
    }

    public boolean getHome() {
        return home;
    }

    public String getUrl() {
        return url;
    }
}
