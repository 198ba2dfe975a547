/*
 * Wraps a list of LeavesHourBean; the field has package access, so code in this package can reach
 * it without the accessors.
 */
package com.RalreRa.JiaZhang.model;

import java.util.List;

public class LeaveHourList {
    List<LeavesHourBean> leavesHourBeans;

    public List<LeavesHourBean> getLeavesHourBeans() {
        return leavesHourBeans;
    }

    public void setLeavesHourBeans(List<LeavesHourBean> leavesHourBeans) {
        this.leavesHourBeans = leavesHourBeans;
    }
}
