/*
 * Pairs an is_want string with an int position. The three constructors set neither value, only the
 * string, or both.
 */
package com.RalreRa.JiaZhang.message;

public class MessageEventForUpdateTrusteeshipPersonAdpterIsWant {
    private String is_want;
    /**
     * Stays 0 when the one-argument or no-argument constructor is used, until setPos is called.
     */
    private int pos;

    public MessageEventForUpdateTrusteeshipPersonAdpterIsWant(String is_want) {
        this.is_want = is_want;
    }

    public String getIs_want() {
        return is_want;
    }

    public void setIs_want(String is_want) {
        this.is_want = is_want;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public MessageEventForUpdateTrusteeshipPersonAdpterIsWant(String is_want, int pos) {
        this.is_want = is_want;
        this.pos = pos;
    }

    public MessageEventForUpdateTrusteeshipPersonAdpterIsWant() {
    }
}
