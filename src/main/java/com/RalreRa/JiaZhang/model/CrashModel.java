/*
 * Bean of device, network and app details for one app-open record. Every field is a string except
 * app_type, and each field has a getter and setter.
 */
package com.RalreRa.JiaZhang.model;

/**
 * App-open record posted to /api/app-open-records.
 */
public class CrashModel {
    private String created_by;
    /**
     * Each string field defaults to null, so an unset value stays distinct from an empty string.
     */
    private String device_id;
    private String app_version;
    private String os_version;
    private String network_type;
    private String network_status;
    private String device_model;
    /**
     * A primitive int, so it reads 0 when never set rather than null, unlike the string fields.
     */
    private int app_type;

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getOs_version() {
        return os_version;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public String getDevice_model() {
        return device_model;
    }

    public void setDevice_model(String device_model) {
        this.device_model = device_model;
    }

    public int getApp_type() {
        return app_type;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }
}
