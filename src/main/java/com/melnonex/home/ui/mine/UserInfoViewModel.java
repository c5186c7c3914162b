/*
 * Backs the user-info screen: it passes avatar uploads, profile edits and area lookups through to
 * repositories, and keeps the user LiveData held in UserRepository in step with local edits.
 * fetchUser reuses that shared user value when it already holds data, and setUserInfo patches it
 * after an edit. onClickSignOut wipes it along with stored preferences, the device list and the
 * family list, and signals the screen through signOut.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.bean.ReqUserEdit;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.repository.CityAreaRepository;
import com.melnonex.home.repository.DeviceRepository;
import com.melnonex.home.repository.QiNiuRepository;
import com.melnonex.home.repository.UserRepository;
import com.melnonex.home.ui.home.FamilyRepository;

import java.io.File;

import javax.inject.Inject;

public class UserInfoViewModel extends ViewModel {
    private final UserRepository userRepository;
    private final QiNiuRepository qiNiuRepository;
    private final PreferenceStorage mPreferenceStorage;
    private final DeviceRepository mDeviceRepository;
    private final CityAreaRepository mCityAreaRepository;
    private final FamilyRepository mFamilyRepository;

    /**
     * Carries no payload; an emission of null simply means sign-out has run.
     */
    private MutableLiveData<Void> signOut = new MutableLiveData<>();

    @Inject
    public UserInfoViewModel(UserRepository userRepository, QiNiuRepository qiNiuRepository, DeviceRepository deviceRepository,
                             CityAreaRepository cityAreaRepository, PreferenceStorage preferenceStorage,
                             FamilyRepository familyRepository) {
        this.qiNiuRepository = qiNiuRepository;
        this.userRepository = userRepository;
        this.mPreferenceStorage = preferenceStorage;
        this.mCityAreaRepository = cityAreaRepository;
        this.mDeviceRepository = deviceRepository;
        this.mFamilyRepository = familyRepository;
    }

    public LiveData<Resource<String>> uploadQiNiu(File file) {
        return qiNiuRepository.uploadQiNiuFile(file);
    }

    /**
     * Must run on the main thread, since setValue on the repository LiveData throws elsewhere.
     * Because signOut uses postValue, its observers run after this method returns, when the user
     * and device values are already null.
     */
    public void onClickSignOut() {
        mPreferenceStorage.clear();
        XJAccountManager.getInstance().logout();
        signOut.postValue(null);
        userRepository.getUserInfo().setValue(null);
        mDeviceRepository.getDeviceList().setValue(null);
        mFamilyRepository.clearFamilyList();
    }

    /**
     * Example: with a cached Resource whose data holds a user, the shared LiveData is returned as
     * is; with no value or null data, the result of userInfo() is returned instead.
     */
    public LiveData<Resource<ResUser>> fetchUser() {
        Resource<ResUser> userResource = userRepository.getUserInfo().getValue();
        if (userResource == null || userResource.data == null) {
            return userRepository.userInfo();
        } else {
            return userRepository.getUserInfo();
        }
    }

    public LiveData<Resource<ResNoData>> editUserInfo(ReqUserEdit edit) {
        return userRepository.editUserInfo(edit);
    }

    public LiveData<Void> getSignOut() {
        return signOut;
    }

    /**
     * Mutates the cached ResUser in place and republishes it as a success so observers redraw;
     * does nothing when no user is cached.
     */
    public void setUserInfo(ReqUserEdit edit) {
        Resource<ResUser> value = userRepository.getUserInfo().getValue();
        if (value != null && value.data != null) {
            ResUser resUser = value.data;
            // Only non-empty edit fields are copied: an edit with a nickname set and an empty
            // avatar changes the nickname and leaves the avatar as it was.
            if (!TextUtils.isEmpty(edit.getAvatar())) {
                resUser.setAvatar(edit.getAvatar());
            }
            if (!TextUtils.isEmpty(edit.getNickname())) {
                resUser.setNickname(edit.getNickname());
            }
            if (!TextUtils.isEmpty(edit.getSex())) {
                resUser.setSex(edit.getSex());
            }
            if (!TextUtils.isEmpty(edit.getCity())) {
                resUser.setCity(edit.getCity());
            }
            userRepository.getUserInfo().setValue(Resource.success(resUser));
        }
    }

    /*获取省份城市区域信息*/
    public LiveData<Resource<ProvinceAreaBean>> getProvinceList() {
        return mCityAreaRepository.getProvinceList();
    }
}
