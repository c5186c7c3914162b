/*
 * Renders the devices of a scene, each row showing the product icon, nickname, room name and a
 * readable summary of the command stored for that device. Clicks on the row content and on its
 * delete view go to the adapter's child-click listener. The summary is built only for one product
 * key whose command JSON carries Switch and WashingSwitch values; every other product, and a
 * command that fails to parse, shows empty command text.
 */
package com.melnonex.home.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.lormerel.lib.iotkit.bean.http.SceneDetail;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnonex.home.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneDevicesAdapter extends BaseQuickAdapter<SceneDetail, BaseViewHolder> {
    public SceneDevicesAdapter(int layoutResId, @Nullable List<SceneDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneDetail item) {
        Glide.with(mContext).load(item.getProductIcon())
                .into((ImageView) helper.getView(R.id.iv_scene_device_icon));
        helper.setText(R.id.tv_scene_device_name, item.getNickname())
                .setText(R.id.tv_scene_device_room, item.getRoomName())
                .addOnClickListener(R.id.cl_scene_device_content)
                .addOnClickListener(R.id.tv_scene_device_delete);
        // Rows without a command show an empty command text, also in a recycled row.
        if (TextUtils.isEmpty(item.getCmd())) {
            helper.setText(R.id.tv_scene_device_cmd, "");
            return;
        }
        // Stays empty unless the product key below matches and parsing succeeds, so the text set
        // at the end is "" for every other product.
        StringBuilder sb = new StringBuilder();
        if ("tzd3pO".equals(item.getProductKey())) {
            try {
                JSONObject jsonObject = new JSONObject(item.getCmd());
                String deviceSwitch = jsonObject.getJSONObject("Switch").getString("value");
                String washingSwitch = jsonObject.getJSONObject("WashingSwitch").getString("value");
                // "0" means off and any other value reads as on. For example,
                // {"Switch":{"value":"1"},"WashingSwitch":{"value":"0"}} gives "开关 开|冲洗 关".
                sb.append("开关 ").append("0".equals(deviceSwitch) ? "关" : "开");
                sb.append("|")
                .append("冲洗 ").append("0".equals(washingSwitch) ? "关" : "开");
            } catch (JSONException e) {
                // Both values are read before anything is appended, so a missing key or malformed
                // JSON leaves sb empty and the row shows no command text.
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tv_scene_device_cmd, sb.toString());
    }
}
