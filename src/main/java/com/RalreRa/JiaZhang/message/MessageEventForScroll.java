package com.RalreRa.JiaZhang.message;

/**
 * Carries the position and schedule id of the class block tapped in the schedule strip.
 */
public class MessageEventForScroll {
    int position;
    String schedule_id;

    public MessageEventForScroll(int position, String schedule_id) {
        this.position = position;
        this.schedule_id = schedule_id;
    }
}
