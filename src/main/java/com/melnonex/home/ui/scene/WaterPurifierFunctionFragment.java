/*
 * Edits two on/off settings of a water purifier for a scene, power and washing, and expresses them
 * as a JSON command. newInstance stores the existing command in the arguments. Once the activity
 * exists, the switches are preset from that command, and getCmdParams builds a new command from
 * the current switch states. Reading and writing use the same shape: keys Switch and
 * WashingSwitch, each holding an object whose value is the string "1" or "0".
 */
package com.melnonex.home.ui.scene;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnonex.home.R;
import com.melnonex.home.base.BaseSceneFunctionFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterPurifierFunctionFragment extends BaseSceneFunctionFragment {
    @BindView(R.id.switch_water_purifier_power)
    SwitchCompat switchWaterPurifierPower;
    @BindView(R.id.switch_water_purifier_washing_switch)
    SwitchCompat switchWaterPurifierWashingSwitch;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the switch
     * fields are valid only between those two calls.
     */
    Unbinder unbinder;

    public static BaseSceneFunctionFragment newInstance(String cmd) {
        BaseSceneFunctionFragment baseSceneFunctionFragment = new WaterPurifierFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cmd", cmd);
        baseSceneFunctionFragment.setArguments(bundle);
        return baseSceneFunctionFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_water_purifier, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty or missing command leaves both switches at their layout defaults.
        String cmd = getArguments().getString("cmd");
        if (TextUtils.isEmpty(cmd)) {
            return;
        }
        try {
            // For example, {"Switch":{"value":"1"},"WashingSwitch":{"value":"0"}} checks power and
            // unchecks washing, and any value other than "1" unchecks. All four lookups run before
            // either setChecked, so a missing key throws and changes neither switch.
            JSONObject jsonObject = new JSONObject(cmd);
            JSONObject switchObj = jsonObject.getJSONObject("Switch");
            JSONObject washObj = jsonObject.getJSONObject("WashingSwitch");
            String switchValue = switchObj.getString("value");
            String washValue = washObj.getString("value");
            switchWaterPurifierPower.setChecked("1".equals(switchValue));
            switchWaterPurifierWashingSwitch.setChecked("1".equals(washValue));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getCmdParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject switchObj = new JSONObject();
            // With power on and washing off, this builds
            // {"Switch":{"value":"1"},"WashingSwitch":{"value":"0"}}, the same form
            // onActivityCreated reads.
            switchObj.put("value", String.valueOf(switchWaterPurifierPower.isChecked() ? 1 : 0));
            jsonObject.put("Switch", switchObj);
            JSONObject washObj = new JSONObject();
            washObj.put("value", String.valueOf(switchWaterPurifierWashingSwitch.isChecked() ? 1 : 0));
            jsonObject.put("WashingSwitch", washObj);
        } catch (JSONException e) {
            e.printStackTrace();
            // The caller gets an empty string rather than partial JSON.
            return "";
        }
        return jsonObject.toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
