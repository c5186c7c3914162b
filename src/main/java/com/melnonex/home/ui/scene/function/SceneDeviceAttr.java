package com.melnonex.home.ui.scene.function;

/**
 * One attribute a scene task can set on a device: its key in the device's command, a display name
 * and a value type such as "bool".
 */
public class SceneDeviceAttr {

    private String attrKey;
    private String attrName;
    private String attrType;

    public void setAttrKey(String attrKey) {
        this.attrKey = attrKey;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public void setAttrType(String attrType) {
        this.attrType = attrType;
    }
}
