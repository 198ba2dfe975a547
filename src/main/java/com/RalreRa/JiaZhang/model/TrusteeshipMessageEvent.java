/*
 * Event object carrying a selected index and class id, fixed in the constructor and read through
 * public fields.
 */
package com.RalreRa.JiaZhang.model;

public class TrusteeshipMessageEvent {
    public int selectedIndex;
    public String selectedClassID;

    public TrusteeshipMessageEvent(int selectedIndex,String selectedClassID) {
        this.selectedIndex = selectedIndex;
        this.selectedClassID = selectedClassID;
    }
}
