/*
 * Lets the user edit the current home's name, address and background picture. onCreate sets up the
 * background list and observes three view-model streams. The first successful home list fills in
 * the name, the background selection and the address. The province and city data fills the picker
 * lists, and the edit result is observed without any action. The address label needs both the home
 * and the provinces, so both observers call setCityView, which acts only once both are present.
 * Each edit calls editHome with one of name, icon or address set and null for the others.
 */
package com.melnonex.home.ui.home;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.Home;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.data.JsonBean;
import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.util.HomeBackgroundUtils;
import com.melnonex.home.util.ParseZipCodeUtils;
import com.melnonex.home.widget.ItemView;

import java.util.ArrayList;

public class FamilyManageActivity extends MyDaggerActivity {


    /**
     * cityList.get(p) holds the cities of provinceList.get(p); both stay null until the province
     * data arrives.
     */
    private ArrayList<JsonBean> provinceList;
    private ArrayList<ArrayList<JsonBean.CityBean>> cityList;
    private FamilyManageViewModel mFamilyViewModel;
    /**
     * Built on the first address tap and reused on later taps.
     */
    private OptionsPickerView cityPickerView;
    /**
     * First home of the loaded list; while it is null, taps on the items are ignored.
     */
    private Home mHomeBean;


    /**
     * Picker defaults that setCityView derives from the home's address; 0 and 0 select the first
     * province and its first city.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    @BindView(R.id.item_family_manage_name)
    ItemView mItemFamilyManageName;
    @BindView(R.id.item_family_manage_address)
    ItemView mItemFamilyManageAddress;
    @BindView(R.id.rv_family_home_background)
    RecyclerView mRvFamilyHomeBackground;
    /**
     * Set on the first successful home list, so any later emission of the list is ignored.
     */
    private boolean hasBeanConsumed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyViewModel = viewModelProvider(FamilyManageViewModel.class);
        mRvFamilyHomeBackground.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mRvFamilyHomeBackground.setHasFixedSize(true);
        ((SimpleItemAnimator) mRvFamilyHomeBackground.getItemAnimator()).setSupportsChangeAnimations(false);
        // The selection starts at 0 before the home loads; the home observer then moves it to the
        // home's icon.
        FamilyHomeBackgroundAdapter mFamilyHomeBackgroundAdapter = new FamilyHomeBackgroundAdapter(R.layout.item_family_home_background, HomeBackgroundUtils.getHomeBackgroundList(), 0);
        mRvFamilyHomeBackground.setAdapter(mFamilyHomeBackgroundAdapter);
        // The tapped background is shown as selected at once but is sent only when a home is
        // loaded, with the icon string from HomeBackgroundUtils.
        mFamilyHomeBackgroundAdapter.setOnItemClickListener((adapter, view, position) -> {
            mFamilyHomeBackgroundAdapter.setSelect(position);
            Integer iconRes = mFamilyHomeBackgroundAdapter.getItem(position);
            if (iconRes != null && mHomeBean != null) {
                mFamilyViewModel.editHome(mHomeBean.getId(), null, HomeBackgroundUtils.getDrawableIcon(iconRes), null);
            }

        });
        mFamilyViewModel.getFamilyList().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status == Status.SUCCESS && resource.data != null && !hasBeanConsumed) {
                hasBeanConsumed = true;
                // Only the first home in the list is managed on this screen.
                mHomeBean = resource.data.get(0);
                // The home's icon string is mapped back to an index in the same list the adapter
                // shows.
                int position = HomeBackgroundUtils.getHomeBackgroundIndex(mHomeBean.getIcon());
                mFamilyHomeBackgroundAdapter.setSelect(position);
                mItemFamilyManageName.setRightMessage(mHomeBean.getHomeName());
                // Fills the address only if the provinces have already arrived; otherwise the
                // province observer does it.
                setCityView(mHomeBean);
            }
        });
        mFamilyViewModel.getProvinceList().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status == Status.SUCCESS && resource.data != null) {
                ProvinceAreaBean provinceAreaBean = resource.data;
                provinceList = provinceAreaBean.getProvinceList();
                cityList = provinceAreaBean.getCityList();
                // Covers the case where the provinces arrive after the home.
                setCityView(mHomeBean);
            } else {
                // Any status other than SUCCESS, and SUCCESS with null data, shows
                // resource.message.
                showMessage(resource.message);
            }

        });
        mFamilyViewModel.getHomeEditResult().observe(this, resource -> {

        });
    }

    private void setCityView(Home homeBean) {
        if (homeBean != null && provinceList != null) {
            // The stored address is parsed against the loaded lists. The picker saves it as two
            // area ids joined by "-", so 12 and 345 become "12-345".
            ZipCodeResult zipCodeResult = ParseZipCodeUtils.parseCode(homeBean.getAddress(), provinceList, cityList);
            provinceIndex = zipCodeResult.getProvinceIndex();
            cityIndex = zipCodeResult.getCityIndex();
            mItemFamilyManageAddress.setRightMessage(zipCodeResult.getProvince() + "-" + zipCodeResult.getCity());
        }
    }

    @OnClick({R.id.item_family_manage_name, R.id.item_family_manage_address})
    public void onClick(View view) {
        // Taps are ignored until the home has loaded, the address also until the provinces have.
        if (mHomeBean == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.item_family_manage_name:
                showUpdateNameDialog();
                break;
            case R.id.item_family_manage_address:
                if (provinceList == null) {
                    return;
                }
                showPickerView();
                break;
            default:
                break;
        }
    }


    @SuppressLint("InflateParams")
    private void showUpdateNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("修改家庭名称");
        View inputDialog = getLayoutInflater().inflate(R.layout.dialog_stub_input, null, false);
        EditText editText = inputDialog.findViewById(R.id.et_input_message);
        // A null name starts the field empty.
        editText.setText((mHomeBean.getHomeName() == null) ? "" : mHomeBean.getHomeName());
        builder.setView(inputDialog);
        builder.setPositiveButton(R.string.ensure, (dialog, which) -> {
            // The label takes the trimmed text, which may be empty, before editHome is called.
            String homeName = editText.getText().toString().trim();
            mItemFamilyManageName.setRightMessage(homeName);
            mFamilyViewModel.editHome(mHomeBean.getId(), homeName, null, null);
        });
        builder.show();
    }

    private void showPickerView() {
        // On the first tap, the picker gets its lists and its default selection.
        if (cityPickerView == null) {
            //条件选择器
            cityPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                String addressText = provinceList.get(options1).getPickerViewText()
                        + "-" +
                        cityList.get(options1).get(option2).getName();
                // options1 indexes the province and option2 a city within that province's row of
                // cityList. The label shows their names, while their area ids form the saved
                // address.
                int provinceCode = provinceList.get(options1).getAreaId();
                int cityCode = cityList.get(options1).get(option2).getAreaId();
                mItemFamilyManageAddress.setRightMessage(addressText);
                mFamilyViewModel.editHome(mHomeBean.getId(), null, null, provinceCode + "-" + cityCode);
            })
                    .setTitleText("选择账户所在地")
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTextColorCenter(Color.BLACK)
                    .build();
            // Data and default selection are set only here, so on later taps the picker keeps what
            // it was built with.
            cityPickerView.setPicker(provinceList, cityList);//二级选择器
            //设置默认选中的省市项
            cityPickerView.setSelectOptions(provinceIndex, cityIndex);
        }
        cityPickerView.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_manage;
    }
}
