/*
 * Wraps a single Version_info value behind a getter and setter; it reads null until
 * setVersion_info runs.
 */
package com.RalreRa.JiaZhang.model;

public class JsonVersionBean {

    private Version_info version_info;

    public void setVersion_info(Version_info version_info) {
        this.version_info = version_info;
    }

    public Version_info getVersion_info() {
        return version_info;
    }

}
