/*
 * Supplies the family management screen with its data. The home list LiveData is taken once, at
 * construction, while province data is requested from CityAreaRepository on every getProvinceList
 * call. editHome passes its arguments and one shared MutableLiveData to FamilyRepository, so the
 * results of all edits are given the same getHomeEditResult stream.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import cc.lormerel.lib.iotkit.bean.http.Home;
import cc.lormerel.lib.iotkit.bean.http.HomeEditRes;

import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.repository.CityAreaRepository;

import java.util.List;

import javax.inject.Inject;

public class FamilyManageViewModel extends ViewModel {
    private final CityAreaRepository mCityAreaRepository;
    private final FamilyRepository mFamilyRepository;
    private final LiveData<Resource<List<Home>>> mFamilyList;
    private final MutableLiveData<Resource<HomeEditRes>> editFamilyResult = new MutableLiveData<>();




    @Inject
    public FamilyManageViewModel(CityAreaRepository cityAreaRepository, FamilyRepository familyRepository) {
        this.mCityAreaRepository = cityAreaRepository;
        this.mFamilyRepository = familyRepository;
        // Taken once here, so every getFamilyList call returns the same LiveData.
        mFamilyList = mFamilyRepository.getFamilyList();

    }

    public LiveData<Resource<List<Home>>> getFamilyList() {
        return mFamilyList;
    }

    public LiveData<Resource<ProvinceAreaBean>> getProvinceList() {
        // Not cached here, so each call asks the repository again.
        return mCityAreaRepository.getProvinceList();
    }


    public LiveData<Resource<HomeEditRes>> getHomeEditResult() {
        return editFamilyResult;
    }


    public void editHome(String id, String homeName, String icon, String address) {
        // FamilyManageActivity sets only one of homeName, icon or address and passes null for the
        // other two; editFamilyResult is handed to the repository for the outcome.
        mFamilyRepository.editFamily(id, homeName, icon, address, editFamilyResult);
    }
}
