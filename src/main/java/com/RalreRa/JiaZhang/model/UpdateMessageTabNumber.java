package com.RalreRa.JiaZhang.model;

/**
 * Event with the unread message count shown on the message tab.
 */
public class UpdateMessageTabNumber {
    private int count;

    public UpdateMessageTabNumber(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
