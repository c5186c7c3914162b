/*
 * Holds two string values, Switch and WashingSwitch, with a getter and setter for each and no
 * checks on what is stored.
 */
package com.melnonex.home.ui.scene.function;

public class WaterPurifierTask {

    private String Switch;
    private String WashingSwitch;

    public String getSwitch() {
        return Switch;
    }

    public void setSwitch(String Switch) {
        this.Switch = Switch;
    }

    public String getWashingSwitch() {
        return WashingSwitch;
    }

    public void setWashingSwitch(String WashingSwitch) {
        this.WashingSwitch = WashingSwitch;
    }
}
