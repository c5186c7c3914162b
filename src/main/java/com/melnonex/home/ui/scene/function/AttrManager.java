package com.melnonex.home.ui.scene.function;

import com.melnonex.home.base.BaseSceneFunctionFragment;
import com.melnonex.home.ui.scene.WaterPurifierFunctionFragment;

import java.util.ArrayList;
import java.util.List;

public class AttrManager {

    public static final String PRODUCT_KEY_WATER_PURIFIER = "tzd3pO";

    /**
     * Returns an empty, mutable list for any unrecognised key. productKey must not be null, since
     * a string switch on null throws NullPointerException.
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
     * Builds a new list on every call, so callers may change it freely. Both entries are boolean
     * attributes.
     */
    private static List<SceneDeviceAttr> getWaterPurifierAttrs() {
        List<SceneDeviceAttr> attrs = new ArrayList<>();

        SceneDeviceAttr attr1 = new SceneDeviceAttr();
        attr1.setAttrKey("switch");
        attr1.setAttrName("开关");
        attr1.setAttrType("bool");
        attrs.add(attr1);

        SceneDeviceAttr attr2 = new SceneDeviceAttr();
        attr2.setAttrKey("WashingSwitch");
        attr2.setAttrName("开关");
        attr2.setAttrType("bool");
        attrs.add(attr2);

        return attrs;
    }

    /**
     * Returns null for every key without a function screen, so callers must check the result. A
     * null productKey throws.
     */
    public static BaseSceneFunctionFragment getFunctionFragment(String productKey, String cmd) {
        switch (productKey) {
            case PRODUCT_KEY_WATER_PURIFIER:
                return WaterPurifierFunctionFragment.newInstance(cmd);
        }
        return null;
    }
}
