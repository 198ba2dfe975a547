/*
 * A relative's id, relationship and phone, all strings with plain accessors.
 */
package com.RalreRa.JiaZhang.model;

public class RelativesList {
    private String id;
    private String relationship;
    /**
     * The phone stays a string, which keeps leading zeros and symbols; no format check is made.
     */
    private String phone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
