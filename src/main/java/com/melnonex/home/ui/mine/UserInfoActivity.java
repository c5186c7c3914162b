/*
 * Profile screen for viewing and editing the signed-in user's avatar, nickname, sex and location,
 * and for logging out. The view model supplies the user and the province/city lists on separate
 * LiveData streams that may arrive in either order. Edits from the photo picker, the two option
 * pickers and the nickname box collect in one ReqUserEdit, which is sent only when Save is tapped.
 * On a successful save the same request is handed back to the view model. Confirming logout asks
 * the view model to sign out, and its signal sends the user to the login screen.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnonex.home.R;
import com.melnonex.home.base.TakePhotoActivity;
import com.melnonex.home.data.JsonBean;
import com.melnonex.home.data.ProvinceAreaBean;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.data.http.bean.ReqUserEdit;
import com.melnonex.home.data.http.bean.ResUser;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.ui.home.ZipCodeResult;
import com.melnonex.home.util.ParseZipCodeUtils;
import com.melnonex.home.util.SoftInputUtil;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;
import com.melnonex.home.widget.ItemView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class UserInfoActivity extends TakePhotoActivity implements HasSupportFragmentInjector {

    @BindView(R.id.item_location)
    ItemView mItemLocation;
    @BindView(R.id.item_mobile)
    ItemView mItemMobile;
    @BindView(R.id.item_sex)
    ItemView mItemSex;
    @BindView(R.id.ivAvatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public ViewModelFactory factory;
    /**
     * Set from the injected factory in onCreate. Every data stream on this screen comes from it.
     */
    private UserInfoViewModel userInfoViewModel;
    /**
     * Stays null until the first user arrives in setView, and setCityView waits for it.
     */
    private ResUser resUser;

    /**
     * The province and city lists are parallel: cityList.get(i) holds the cities of
     * provinceList.get(i).
     */
    private ArrayList<JsonBean> provinceList;
    private ArrayList<ArrayList<JsonBean.CityBean>> cityList;
    private OptionsPickerView cityPickerView;
    private OptionsPickerView<String> sexPickerView;
    /**
     * These indices start at 0 and are moved to the user's saved location by setCityView. The city
     * picker reads them once, when it is first built.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    /**
     * Only the first non-null user fills the form, so later emissions do not overwrite what the
     * user has typed or picked.
     */
    private boolean hasBeanConsumed = false;
    /**
     * Holds only the fields the user changed. All of them go out together on Save.
     */
    private ReqUserEdit mReqUserEdit = new ReqUserEdit();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the injected factory, so injection must have filled it before this line.
        userInfoViewModel = ViewModelProviders.of(this, factory).get(UserInfoViewModel.class);
        initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    /**
     * 拍照结果回调
     *
     * @param result
     */
    @Override
    protected void takePhotoSuccess(TResult result) {
        TImage image = result.getImage();
        // Uses the compressed copy of the picked image.
        File file = new File(image.getCompressPath());
        // The upload starts and the local file is shown as a preview at once, without waiting for
        // the upload to finish.
        initQiniu(file);
        Glide.with(this).load(file).into(mIvAvatar);

    }

    protected void initQiniu(File file) {
        userInfoViewModel.uploadQiNiu(file).observe(this, resource -> {
            if (resource != null) {
                // Each non-null emission copies its data into the pending edit. An error status
                // also shows its message.
                mReqUserEdit.setAvatar(resource.data);
                if (resource.status == Status.ERROR) {
                    showMessage(resource.message);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Use MenuInflater to inflate res/menu/menu_save into the menu
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //User has clicked the save menu item.
        if (item.getItemId() == R.id.action_save) {
            // The nickname is read from the text box only at save time, and trimmed.
            mReqUserEdit.setNickname(mEtNickname.getText().toString().trim());
            changeUserInfo();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void clickFromCapture() {
        onPickFromCaptureWithCrop(true);
    }

    @Override
    protected void clickFromGallery() {
        onPickFromGalleryWithCrop(true, 1);
    }


    private void initData() {
        // fetchUser fills the form the first time a user with data arrives.
        userInfoViewModel.fetchUser().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.data != null && !hasBeanConsumed) {
                hasBeanConsumed = true;
                setView(resource.data);
            }
        });
        userInfoViewModel.getProvinceList().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status == Status.SUCCESS && resource.data != null) {
                ProvinceAreaBean provinceAreaBean = resource.data;
                provinceList = provinceAreaBean.getProvinceList();
                cityList = provinceAreaBean.getCityList();
                // Called with resUser, which may still be null if the user has not loaded yet. In
                // that case the label is filled later from setView.
                setCityView(resUser);
            } else {
                showMessage(resource.message);
            }
        });
        // Any emission counts as a completed sign-out. Its value is not read.
        userInfoViewModel.getSignOut().observe(this, v -> {
            showMessage(R.string.personal_logout_success);
            Intent intent = new Intent(this, LoginActivity.class);
            // Clearing the task means Back cannot return to this profile screen after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    private void setView(ResUser resUser) {
        this.resUser = resUser;
        Glide.with(this).load(resUser.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar))
                .into(mIvAvatar);
        mEtNickname.setText(resUser.getNickname());
        mItemSex.setRightMessage(resUser.getStringSex());
        mItemMobile.setRightMessage(resUser.getMobile());
        // Retried here because the province list may already be loaded.
        setCityView(this.resUser);
    }

    private void setCityView(ResUser user) {
        // Returns until both the user and the province list are present and the user has a city.
        // Whichever arrives second fills the label.
        if (user == null || provinceList == null ||
                TextUtils.isEmpty(user.getCity())) {
            return;
        }
        // Matches the stored city string against the loaded lists. The result gives the indices
        // used to preselect the picker and the names shown on the label.
        ZipCodeResult zipCodeResult = ParseZipCodeUtils.parseCode(
                user.getCity(), provinceList, cityList);
        provinceIndex = zipCodeResult.getProvinceIndex();
        cityIndex = zipCodeResult.getCityIndex();
        mItemLocation.setRightMessage(zipCodeResult.getProvince() + "-" + zipCodeResult.getCity());
    }

    @OnClick({R.id.btn_user_logout, R.id.item_location, R.id.item_sex,R.id.llAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAvatar://修改头像
                showPicturePicker();
                break;
            case R.id.btn_user_logout://退出登录
                new AlertDialog.Builder(this)
                        .setTitle(R.string.remind)
                        .setMessage("是否需要退出登录")
                        .setPositiveButton(R.string.ensure, (dialog, which) -> {
                            userInfoViewModel.onClickSignOut();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                break;
            case R.id.item_location://修改地址
                // The location picker needs the lists, so taps are ignored until they load.
                if (provinceList == null) {
                    return;
                }
                SoftInputUtil.hideSoftInput(this, mItemLocation);
                showPickerView();
                break;
            case R.id.item_sex://修改性别
                showSexPicker();
                SoftInputUtil.hideSoftInput(this, mItemSex);
                break;
        }
    }

    public void showSexPicker() {
        // The picker is built on first use and then reused, so it keeps its last selection.
        if (sexPickerView == null) {
            String[] sexArr = {"男", "女"};
            sexPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    mItemSex.setRightMessage(sexArr[options1]);
                    // Index 0 is sent as M and index 1 as F.
                    mReqUserEdit.setSex(options1 == 0 ? "M" : "F");
                }
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTitleText("选择性别")
                    .build();
            sexPickerView.setPicker(Arrays.asList(sexArr));
        }
        sexPickerView.show();
    }

    private void showPickerView() {
        if (cityPickerView == null) {
            // options1 indexes the province list. option2 indexes that province's cities inside
            // cityList.
            cityPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                String province = provinceList.get(options1).getPickerViewText();
                String city = cityList.get(options1).get(option2).getName();
                int provinceId = provinceList.get(options1).getAreaId();
                int cityId = cityList.get(options1).get(option2).getAreaId();
                mItemLocation.setRightMessage(province + "-" + city);
                // Sends area ids rather than names: province id 11 and city id 1101 give
                // "11-1101".
                mReqUserEdit.setCity(provinceId + "-" + cityId);
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTitleText("选择账户所在地")
                    .setTextColorCenter(Color.BLACK)
                    .build();
            cityPickerView.setPicker(provinceList, cityList);
            // The preselection is applied only when the picker is first built. Indices changed
            // later do not move an existing picker.
            cityPickerView.setSelectOptions(provinceIndex, cityIndex);
        }
        cityPickerView.show();
    }

    /**
     * 修改个人信息接口
     */
    private void changeUserInfo() {
        // Each save observes a new request, and only SUCCESS or ERROR produce feedback.
        userInfoViewModel.editUserInfo(mReqUserEdit).observe(UserInfoActivity.this, resource -> {
            if (resource != null && resource.status == Status.SUCCESS) {
                ToastUtils.showShort("保存成功");
                // On success the saved edits are handed back to the view model.
                userInfoViewModel.setUserInfo(mReqUserEdit);
            } else if (resource != null && resource.status == Status.ERROR) {
                showMessage(resource.message);
            }
        });
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Supplies the injected dispatcher so that fragments hosted here can be injected.
        return dispatchingAndroidInjector;
    }
}
