package com.RalreRa.JiaZhang.model;

/**
 * One leave day that can be revoked. enabled is "1" when it may still be revoked; check is the
 * local tick in the revoke dialog, on at first as the dialog's 全选 header is.
 */
public class LeaveTime {
    private String id;
    private String leave_date;
    private String enabled;
    private boolean isCheck = true;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeave_date() {
        return leave_date;
    }

    public void setLeave_date(String leave_date) {
        this.leave_date = leave_date;
    }

    public String getEnabled() {
        return enabled;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
