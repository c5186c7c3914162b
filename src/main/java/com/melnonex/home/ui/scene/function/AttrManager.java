/*
 * Maps a product key to the scene attributes and the function fragment for that product, and only
 * the key held in PRODUCT_KEY_WATER_PURIFIER is recognized. getAttrs builds a fresh list on every
 * call, and getFunctionFragment creates a new fragment that carries the given command string.
 */
package com.melnonex.home.ui.scene.function;

import com.melnonex.home.base.BaseSceneFunctionFragment;
import com.melnonex.home.ui.scene.WaterPurifierFunctionFragment;

import java.util.ArrayList;
import java.util.List;

public class AttrManager {

    public static final String PRODUCT_KEY_WATER_PURIFIER = "tzd3pO";

    /**
     * Unknown keys fall through to the empty default list. A null key throws NullPointerException,
     * because a switch on a String calls hashCode on it.
     */
    public static List<SceneDeviceAttr> getAttrs(String productKey) {
        List<SceneDeviceAttr> sceneDeviceAttrList = new ArrayList<>();
        switch (productKey) {
            case PRODUCT_KEY_WATER_PURIFIER:
                sceneDeviceAttrList = getWaterPurifierAttrs();
                break;
            default:
        }
        return sceneDeviceAttrList;
    }

    /**
     * Builds two boolean attributes in a fixed order, "switch" then "WashingSwitch". Both get the
     * same display name, so callers can tell them apart only by key.
     */
    private static List<SceneDeviceAttr> getWaterPurifierAttrs() {
        List<SceneDeviceAttr> attrs = new ArrayList<>();

        SceneDeviceAttr switchAttr = new SceneDeviceAttr();
        switchAttr.setAttrKey("switch");
        switchAttr.setAttrName("开关");
        switchAttr.setAttrType("bool");
        attrs.add(switchAttr);

        SceneDeviceAttr washingSwitchAttr = new SceneDeviceAttr();
        washingSwitchAttr.setAttrKey("WashingSwitch");
        washingSwitchAttr.setAttrName("开关");
        washingSwitchAttr.setAttrType("bool");
        attrs.add(washingSwitchAttr);

        return attrs;
    }

    /**
     * Returns null for any key other than the water purifier key, so callers must check the result
     * before showing it.
     */
    public static BaseSceneFunctionFragment getFunctionFragment(String productKey, String cmd) {
        switch (productKey) {
            case PRODUCT_KEY_WATER_PURIFIER:
                return WaterPurifierFunctionFragment.newInstance(cmd);
        }
        return null;
    }
}
