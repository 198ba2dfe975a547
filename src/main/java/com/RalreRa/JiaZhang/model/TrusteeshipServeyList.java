/*
 * Groups survey entries under a category title.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class TrusteeshipServeyList {
    private String category_title;
    private List<TrusteeshipServey> list;

    public String getCategory_title() {
        return category_title;
    }

    public List<TrusteeshipServey> getList() {
        return list;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made through the caller's
     * reference show up here.
     */
    public void setList(List<TrusteeshipServey> trusteeshipServeyList) {
        this.list = trusteeshipServeyList;
    }
}
