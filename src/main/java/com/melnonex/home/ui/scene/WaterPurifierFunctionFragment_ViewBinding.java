/*
 * Binds the fragment's two SwitchCompat views from its inflated view and clears them on unbind. It
 * takes the source view as a parameter, since a fragment's root is the view it inflated itself.
 */
package com.melnonex.home.ui.scene;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonex.home.R;

public class WaterPurifierFunctionFragment_ViewBinding implements Unbinder {
    private WaterPurifierFunctionFragment target;

    @UiThread
    public WaterPurifierFunctionFragment_ViewBinding(WaterPurifierFunctionFragment target, View source) {
        this.target = target;

        // Both switches must exist in the inflated layout under these ids; if either is missing,
        // binding fails.
        target.switchWaterPurifierPower = Utils.findRequiredViewAsType(source, R.id.switch_water_purifier_power, "field 'switchWaterPurifierPower'", SwitchCompat.class);
        target.switchWaterPurifierWashingSwitch = Utils.findRequiredViewAsType(source, R.id.switch_water_purifier_washing_switch, "field 'switchWaterPurifierWashingSwitch'", SwitchCompat.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaterPurifierFunctionFragment target = this.target;
        // Each binding can be unbound once; the fragment calls this from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchWaterPurifierPower = null;
        target.switchWaterPurifierWashingSwitch = null;
    }
}
