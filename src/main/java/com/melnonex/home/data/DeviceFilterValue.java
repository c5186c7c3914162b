/*
 * Holds a filter's remind time and total time, set once in the constructor; there are no setters,
 * so they are only read afterwards.
 */
package com.melnonex.home.data;

public class DeviceFilterValue {

    private int remindTime;
    private int totalTime;

    public DeviceFilterValue(int remindTime, int totalTime) {
        this.remindTime = remindTime;
        this.totalTime = totalTime;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public int getTotalTime() {
        return totalTime;
    }
}
