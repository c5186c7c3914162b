/*
 * Loads the bundled province.json asset on the disk-IO executor and parses it with JSONArray and
 * Gson into province beans. From these it derives per-province city lists and per-city area lists,
 * which ProvinceAreaBean holds side by side. The result, or a parse error, is posted into one
 * shared LiveData. getProvinceList starts a load only while that LiveData still has no value, so
 * later callers share the first outcome.
 */
package com.melnonex.home.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.melnonex.home.App;
import com.melnonex.home.AppExecutors;
import com.melnonex.home.data.JsonBean;
import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.util.GetJsonDataUtil;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;

@Singleton
public class CityAreaRepository {
    /**
     * Single holder of the outcome, where null means nothing has been posted yet.
     */
    private final MutableLiveData<Resource<ProvinceAreaBean>> provinceList;
    private final AppExecutors appExecutors;


    @Inject
    public CityAreaRepository(AppExecutors appExecutors) {
        provinceList = new MutableLiveData<>();
        this.appExecutors = appExecutors;
    }

    private void load() {
        // Runs off the main thread, which is why results are delivered with postValue rather than
        // setValue.
        appExecutors.getDiskIO().execute(() -> {
            //获取province.json文件数据
            String jsonData = new GetJsonDataUtil().getJson(App.getInstance(), "province.json");

            //用Gson 转成实体
            ArrayList<JsonBean> proList = parseData(jsonData, provinceList);
            // A parse error has been posted already, and stays the result.
            if (proList == null) {
                return;
            }
            ProvinceAreaBean provinceAreaBean = new ProvinceAreaBean();
            provinceAreaBean.setProvinceList(proList);

            ArrayList<ArrayList<JsonBean.CityBean>> cities = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<JsonBean.AreaBean>>> areas = new ArrayList<>();

            // Builds lists indexed like proList: cities.get(i) holds province i's cities, and
            // areas.get(i).get(d) holds that city's areas. For example, two provinces with 3 and 1
            // cities give city lists of sizes 3 and 1.
            for (int i = 0; i < proList.size(); i++) {
                ArrayList<JsonBean.CityBean> city = new ArrayList<>();
                ArrayList<ArrayList<JsonBean.AreaBean>> area = new ArrayList<>();

                for (int d = 0; d < proList.get(i).getCityList().size(); d++) {
                    city.add(proList.get(i).getCityList().get(d));
                    // Each area list is copied into a new ArrayList rather than shared with the
                    // parsed bean.
                    area.add(new ArrayList<>(proList.get(i).getCityList().get(d).getArea()));
                }

                cities.add(city);
                areas.add(area);
            }
            provinceAreaBean.setCityList(cities);
            provinceAreaBean.setAreaList(areas);
            provinceList.postValue(Resource.success(provinceAreaBean));
        });
    }

    /**
     * Turns each element of the JSON array back into text and maps it to a JsonBean. Any
     * exception, such as malformed JSON, posts the error and returns null, which stops load.
     */
    private ArrayList<JsonBean> parseData(String result, MutableLiveData<Resource<ProvinceAreaBean>> provinceList) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            provinceList.postValue(Resource.error("解析失败,请重试"));
            return null;
        }
        return detail;
    }

    public LiveData<Resource<ProvinceAreaBean>> getProvinceList() {
        if (provinceList.getValue() == null) {
            load();
        }
        return provinceList;
    }
}
