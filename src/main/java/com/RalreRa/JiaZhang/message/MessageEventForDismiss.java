/*
 * Holds an application id and a sku type string. The constructor sets both, and getters and
 * setters read or replace them.
 */
package com.RalreRa.JiaZhang.message;

public class MessageEventForDismiss {
     /**
      * These fields are package-private, so classes in the same package can read them directly
      * without the getters.
      */
     String application_id;
     String sku_type;

    public String getSku_type() {
        return sku_type;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public void setSku_type(String sku_type) {
        this.sku_type = sku_type;
    }

    public MessageEventForDismiss(String application_id, String sku_type) {
        this.application_id = application_id;
        this.sku_type = sku_type;
    }
}
