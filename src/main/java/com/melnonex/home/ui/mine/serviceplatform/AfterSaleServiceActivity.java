/*
 * Shows one after-sale service order, fetched by the id passed in the launching intent, and lets
 * the user switch into an edit mode and resubmit the edited fields together with newly taken
 * photos. onCreate reads the id, gets the view model through the injected factory, disables the
 * inputs and observes two LiveData streams: the order detail, which feeds setView, and the submit
 * result, which drives the loading dialog and returns the screen to read-only. setView stores the
 * order type and status, which onPrepareOptionsMenu then uses to decide whether the edit or the
 * logistics menu item is shown. Photos live in two lists, URLs already uploaded and new local
 * files, and submitRequest sends both with the current field values.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;
import cc.lormerel.lib.iotkit.bean.http.AfterSalesOrderDetailRes;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnonex.home.R;
import com.melnonex.home.base.TakePhotoActivity;
import com.melnonex.home.data.http.Resource;
import com.melnonex.home.data.http.bean.ResNoData;
import com.melnonex.home.util.ProductTypeUtils;
import com.melnonex.home.util.ScreenUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;
import com.melnonex.home.widget.ItemView;
import com.melnonex.home.widget.LoadingDialog;
import com.melnonex.home.widget.RedTipTextView;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class AfterSaleServiceActivity extends TakePhotoActivity implements HasSupportFragmentInjector {
    @BindView(R.id.item_service_contact)
    ItemView mItemServiceContact;
    @BindView(R.id.item_service_contact_number)
    ItemView mItemServiceContactNumber;
    @BindView(R.id.item_service_buy_way)
    ItemView mItemServiceBuyWay;
    @BindView(R.id.item_service_buy_time)
    ItemView mItemServiceExpectedTime;
    @BindView(R.id.item_service_product_model)
    ItemView mItemServiceProductModel;
    @BindView(R.id.item_service_address)
    ItemView mItemServiceAddress;
    @BindView(R.id.item_service_product_type)
    ItemView mItemServiceProductType;
    @BindView(R.id.item_service_fault_description)
    EditText mItemServiceFaultDescription;
    @BindView(R.id.item_service_device_status)
    ItemView mItemServiceDeviceStatus;
    @BindView(R.id.ll_service_fault_examine)
    LinearLayout mLlServiceDeviceExamine;
    @BindView(R.id.ll_service_live_picture)
    LinearLayout mLlServiceLivePicture;
    @BindView(R.id.tv_service_picture_title)
    TextView mTvServicePictureTitle;
    @BindView(R.id.item_after_sale_live_picture)
    RelativeLayout mItemAfterSaleLivePicture;
    @BindView(R.id.ll_service_show_picture)
    LinearLayout mLlServiceShowPicture;
    @BindView(R.id.tv_service_fault_description_title)
    RedTipTextView mTvServiceFaultDescriptionTitle;
    @BindView(R.id.et_service_examine)
    TextView mEtServiceExamine;


    /**
     * Every view in this list is enabled or disabled together by setViewsEnable; the list also
     * holds the live picture row and the fault description EditText, which only have their enabled
     * state changed.
     */
    @BindViews({R.id.item_service_contact, R.id.item_service_contact_number, R.id.ll_service_live_picture,
            R.id.item_service_buy_way, R.id.item_service_buy_time, R.id.item_service_product_model,
            R.id.item_service_address, R.id.item_service_product_type, R.id.item_service_fault_description,
            R.id.item_service_device_status
    })
    List<View> mViews;
    /**
     * Stays -1 until the detail loads; the device status picker stores its index plus one, so the
     * first option gives 1 and the second gives 2, matching getDeviceStatus.
     */
    private int deviceStatus = -1;//产品状态 1：货未到预约，2：货已到安装
    /**
     * Compared with the AfterSaleViewModel status constants in onPrepareOptionsMenu; set only from
     * the loaded detail.
     */
    private int orderStatus = -1;//订单状态 1：审核中 … 6：待上门
    /**
     * True only while in edit mode; set by the first tap on the edit item and cleared by either
     * submit outcome. New thumbnails copy this value as their enabled state.
     */
    private boolean editable = false;
    /**
     * Formats appointment times for display at minute precision; the time picker also hides
     * seconds.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault());
    private AfterSaleViewModel mAfterSaleViewModel;
    /**
     * Local photos taken in this session that are not yet on the server; sent alongside the order
     * body on submit.
     */
    private List<File> mLivePictureFiles = new ArrayList<>();
    /**
     * Server URLs of images already attached to the order; tapping a thumbnail removes its URL,
     * and what remains is sent as the live image value.
     */
    private List<String> mUploadLivePictures = new ArrayList<>();
    private LoadingDialog mLoadingDialog = new LoadingDialog(this);
    /**
     * Epoch milliseconds sent as the appointment time; starts from the detail and is overwritten
     * by the time picker.
     */
    private long mExpectedTime;
    private int mId;
    private AfterSalesOrderDetailRes mOrderDetail;
    /**
     * The three pickers are built on first use and then reused, so their option lists are fixed at
     * that moment.
     */
    private OptionsPickerView<String> mProductTypesPicker;//产品类型选择
    private OptionsPickerView<String> mDeviceStatusPicker;//设备状态选择
    private TimePickerView mTimerPicker;//预约时间选择
    /**
     * Puts the order id under the "id" extra that onCreate reads; a missing extra becomes 0.
     */
    public static void actionStart(Context context, int id) {
        context.startActivity(new Intent(context, AfterSaleServiceActivity.class)
                .putExtra("id", id));
    }
    /**
     * -1 until the detail loads; read by onPrepareOptionsMenu and setRepairView.
     */
    private int mType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getIntent().getIntExtra("id", 0);
        mAfterSaleViewModel = ViewModelProviders.of(this, factory).get(AfterSaleViewModel.class);
        // The screen opens read-only; edit mode is entered only through the menu.
        setViewsEnable(false);
        observeDetail();
        mAfterSaleViewModel.getAfterSaleResult().observe(this, new Observer<Resource<ResNoData>>() {
            @Override
            public void onChanged(@Nullable Resource<ResNoData> resource) {
                if (resource == null) {
                    return;
                }
                // Both ERROR and SUCCESS leave edit mode; after an error the entered values stay
                // on screen but can no longer be edited until edit is tapped again.
                switch (resource.status) {
                    case LOADING:
                        mLoadingDialog.show("提交中");
                        break;
                    case ERROR:
                        mLoadingDialog.dismiss();
                        ToastUtils.showShort(resource.message);
                        setViewsEnable(false);
                        // mMenu is stored by onPrepareOptionsMenu.
                        mMenu.findItem(R.id.action_edit).setTitle("修改");
                        editable = false;
                        break;
                    case SUCCESS:
                        mLoadingDialog.dismiss();
                        ToastUtils.showShort("修改成功");
                        editable = false;
                        setViewsEnable(false);
                        mMenu.findItem(R.id.action_edit).setTitle("修改");
                        break;
                }
            }
        });
    }

    private void observeDetail() {
        mAfterSaleViewModel.getAfterSalesOrderDetail(mId).observe(this, new Observer<Resource<AfterSalesOrderDetailRes>>() {
            @Override
            public void onChanged(@Nullable Resource<AfterSalesOrderDetailRes> resource) {
                // Emissions without data, such as a loading state, are ignored, so they do not
                // clear a form that is already filled.
                if (resource == null || resource.data == null) {
                    return;
                }
                setView(resource.data);
            }
        });
    }

    @Override
    protected void takePhotoSuccess(TResult result) {
        // The compressed copy is used; the file is queued for upload and shown at once.
        TImage image = result.getImage();
        File file = new File(image.getCompressPath());
        mLivePictureFiles.add(file);
        addImage(file, null);
    }

    //添加图片
    private void addImage(File file, String url) {
        // Exactly one of file or url is expected: a local photo passes a file and a null url,
        // while an uploaded image passes a null file and its url.
        ImageView imageView = new ImageView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.dp2px(64),
                ScreenUtils.dp2px(72));
        // Taps on a thumbnail remove it, so it is only clickable in edit mode; setViewsEnable
        // later changes the thumbnails that already exist.
        imageView.setEnabled(editable);
        imageView.setOnClickListener(v -> {
            // The captured url decides which list loses the entry; local thumbnails have a null
            // url, so the file is removed instead.
            if (!TextUtils.isEmpty(url)) {//已上传图片
                mUploadLivePictures.remove(url);
            } else {
                mLivePictureFiles.remove(file);
            }
            mLlServiceShowPicture.removeView(v);
        });
        imageView.setLayoutParams(params);
        if (file != null) {
            Glide.with(this).load(file).apply(new RequestOptions().centerCrop()).into(imageView);
        } else {
            Glide.with(this).load(url).apply(new RequestOptions().centerCrop()).into(imageView);
        }
        mLlServiceShowPicture.addView(imageView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_after_sale, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The first tap enters edit mode; the second tap submits, and the title and the flag
            // are reset only by the submit result observer.
            case R.id.action_edit:
                if (!editable) {
                    item.setTitle("完成");
                    setViewsEnable(true);
                    editable = !editable;
                } else {
                    submitRequest();
                }
                break;
            case R.id.action_logistic:
                // Request code 0 is the one onActivityResult accepts.
                LogisticInfoActivity.actionStartForResult(this, 0, mOrderDetail);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private Menu mMenu;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Kept so the submit result observer can rename the edit item.
        mMenu = menu;
        boolean hasLogistic = false;
        // Logistics applies to return or exchange orders in the agree or complete status, and to
        // repair orders in the return status.
        if (mType == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN
                || mType == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_EXCHANGE) {
            if (orderStatus == AfterSaleViewModel.STATUS_AFTER_SALES_AGREE
                    || orderStatus == AfterSaleViewModel.STATUS_AFTER_SALES_COMPLETE) {
                hasLogistic = true;
            }
        }
        if (mType == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_REPAIR
                && orderStatus == AfterSaleViewModel.STATUS_AFTER_SALES_RETURN) {
            hasLogistic = true;
        }
        //待预约
        if (orderStatus == AfterSaleViewModel.STATUS_AFTER_SALES_REVIEW) {
            menu.findItem(R.id.action_edit).setVisible(true);
            menu.findItem(R.id.action_logistic).setVisible(false);
        } else if (hasLogistic) {
            menu.findItem(R.id.action_edit).setVisible(false);
            // Even when logistics applies, the item appears only once the detail has non-empty
            // return-to-factory info.
            if (mOrderDetail != null && !TextUtils.isEmpty(mOrderDetail.getReturnFactoryInfo())) {
                menu.findItem(R.id.action_logistic).setVisible(true);
            } else {
                menu.findItem(R.id.action_logistic).setVisible(false);
            }
        } else {
            menu.findItem(R.id.action_edit).setVisible(false);
            menu.findItem(R.id.action_logistic).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void clickFromCapture() {
        onPickFromCaptureWithCrop(false);
    }

    @Override
    protected void clickFromGallery() {
        // Without cropping, and one image at a time from the gallery.
        onPickFromGalleryWithCrop(false, 1);
    }

    /**
     * The order of steps matters here. mOrderDetail must be set before setViewByStatus reads the
     * examine content. mType and orderStatus must be set before setRepairView reads mType and
     * before invalidateOptionsMenu re-runs onPrepareOptionsMenu.
     */
    private void setView(AfterSalesOrderDetailRes data) {
        mOrderDetail = data;
        orderStatus = data.getStatus();
        deviceStatus = data.getDeviceStatus();
        mType = data.getType();
        setViewByStatus(orderStatus);
        setViewByType(data.getType());
        invalidateOptionsMenu();
        // Kept so that a submit without touching the time picker resends the original appointment.
        mExpectedTime = data.getAppointTime();
        mItemServiceContact.setRightMessage(data.getLinkname());
        mItemServiceContactNumber.setRightMessage(data.getMobile());
        mItemServiceBuyWay.setRightMessage(data.getBuyChannel());
        mItemServiceAddress.setRightMessage(data.getAddress());
        // For every type except installation, product type becomes a typed input and its click
        // listener is cleared, so the product type picker can only open for installation orders;
        // input mode also stops setViewsEnable from toggling its arrow.
        if (data.getType() != AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_INSTALLATION) {
            mItemServiceProductType.setInputMode(true);
            mItemServiceProductType.setOnClickListener(null);
        }
        mItemServiceProductType.setRightMessage(data.getDeviceType());
        mItemServiceProductModel.setRightMessage(data.getDeviceModel());
        mItemServiceFaultDescription.setText(data.getLiveDescribe());
        mItemServiceExpectedTime.setRightMessage(sdf.format(new Date(data.getAppointTime())));
        mItemServiceDeviceStatus.setRightMessage(getDeviceStatus());
        // If getLiveImg returns null, the split throws and the catch leaves the picture strip
        // empty.
        try {
            //数据初始化
            String[] liveImgs = data.getLiveImg().split(",");
            for (String url : liveImgs) {
                if (!TextUtils.isEmpty(url)) {
                    mUploadLivePictures.add(url);
                    addImage(null, url);
                }
            }
        } catch (Exception e) {
        }
    }

    //根据类型设置
    private void setViewByType(int type) {
        if (type == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_INSTALLATION) {
            setInstallationView();
        } else {
            setRepairView();
        }
    }

    //根据状态设置
    private void setViewByStatus(int status) {
        // Every status other than review shows the examine section together with its content.
        if (status != AfterSaleViewModel.STATUS_AFTER_SALES_REVIEW) {
            mLlServiceDeviceExamine.setVisibility(View.VISIBLE);
            mEtServiceExamine.setText(mOrderDetail.getExamineContent());
        }
    }

    public void setViewsEnable(boolean enable) {
        for (View view : mViews) {
            // ItemViews in input mode never show an arrow; the others show it only while enabled.
            if (view instanceof ItemView) {
                ItemView itemView = (ItemView) view;
                if (!itemView.isInputMode()) {
                    itemView.setShowArrow(enable);
                }
            }
            view.setEnabled(enable);
        }
        // Thumbnails are created at runtime and are not in mViews, so they are toggled here.
        int childCount = mLlServiceShowPicture.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mLlServiceShowPicture.getChildAt(i).setEnabled(enable);
        }
    }

    /**
     * Maps the stored value back to the picker labels: 1 is the first label and 2 the second; -1
     * or any other value gives an empty string.
     */
    private String getDeviceStatus() {
        if (deviceStatus == 1) {
            return "货未到预约";
        } else if (deviceStatus == 2) {
            return "货已到安装";
        } else {
            return "";
        }
    }

    @OnClick({R.id.item_service_buy_time, R.id.item_service_device_status,
            R.id.item_service_product_type, R.id.ll_service_live_picture})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_service_buy_time:
                showTimerPicker();
                break;
            case R.id.item_service_device_status:
                showDeviceStatusPicker();
                break;
            case R.id.item_service_product_type:
                showProductTypePicker();
                break;
            case R.id.ll_service_live_picture:
                // At most three thumbnails, counting uploaded and new ones together; further taps
                // do nothing.
                if (mLlServiceShowPicture.getChildCount() >= 3) {
                    return;
                }
                showPicturePicker();
                break;
        }
    }

    //处理类型初始化列表
    private void setInstallationView() {
        mItemServiceBuyWay.setVisibility(View.VISIBLE);
        mItemServiceDeviceStatus.setVisibility(View.VISIBLE);
        mItemServiceExpectedTime.setVisibility(View.VISIBLE);
        mItemServiceProductModel.setVisibility(View.GONE);
        mItemServiceProductType.setTitle(getString(R.string.after_sale_product_type));
    }

    //处理类型初始化列表
    private void setRepairView() {
        // Repair-style orders show model, fault description and live pictures; the product field
        // is titled as a product name.
        mItemServiceProductModel.setVisibility(View.VISIBLE);
        mItemServiceFaultDescription.setVisibility(View.VISIBLE);
        mLlServiceLivePicture.setVisibility(View.VISIBLE);
        mTvServiceFaultDescriptionTitle.setVisibility(View.VISIBLE);
        mItemServiceProductType.setTitle(getString(R.string.after_sale_product_name));
        // Return and exchange orders leave the appointment time as it was, while other
        // repair-style types show it.
        if (mType != AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN
                && mType != AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_EXCHANGE) {
            mItemServiceExpectedTime.setVisibility(View.VISIBLE);
        }
    }

    private void showProductTypePicker() {
        if (mProductTypesPicker == null) {
            final List<String> products = ProductTypeUtils.getInstallProducts();
            // options1 indexes the products list captured when the picker was built.
            mProductTypesPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> mItemServiceProductType.setRightMessage(products.get(options1)))
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id
                            .content))
                    .setTitleText(getString(R.string.after_sale_product_type))
                    .build();
            mProductTypesPicker.setPicker(products);
        }
        mProductTypesPicker.show();
    }

    private void showTimerPicker() {
        if (mTimerPicker == null) {
            mTimerPicker = new TimePickerBuilder(this, (date, v) -> {
                mItemServiceExpectedTime.setRightMessage(sdf.format(date));
                mExpectedTime = date.getTime();
            }).setDecorView(getWindow().getDecorView().findViewById(android.R.id
                    .content))
                    .setType(new boolean[]{true, true, true, true, true, false})
                    .setTitleText(getString(R.string.after_sale_buy_time))
                    .build();
        }
        mTimerPicker.show();
    }

    private void showDeviceStatusPicker() {
        if (mDeviceStatusPicker == null) {
            final List<String> items = new ArrayList<>(2);
            items.add("货未到预约");
            items.add("货已到安装");
            mDeviceStatusPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mItemServiceDeviceStatus.setRightMessage(items.get(options1));
                // The picker index is zero-based, so adding one gives 1 for the first item and 2
                // for the second.
                deviceStatus = options1 + 1;
            }).setDecorView(getWindow().getDecorView().findViewById(android.R.id
                    .content))
                    .setTitleText(getString(R.string.after_sale_product_status))
                    .build();
            mDeviceStatusPicker.setPicker(items);
        }
        mDeviceStatusPicker.show();
    }

    private void submitRequest() {
        // Nothing is submitted before the detail has loaded.
        if (mOrderDetail == null) {
            return;
        }
        AfterSaleOrderBody orderBody = new AfterSaleOrderBody();
        // Type and id come from the loaded detail because the screen never edits them.
        orderBody.setType(mOrderDetail.getType());
        orderBody.setId(mOrderDetail.getId());
        orderBody.setLinkname(mItemServiceContact.getMessage());
        orderBody.setMobile(mItemServiceContactNumber.getMessage());
        orderBody.setBuyChannel(mItemServiceBuyWay.getMessage());
        orderBody.setAddress(mItemServiceAddress.getMessage());
        orderBody.setDeviceType(mItemServiceProductType.getMessage());
        orderBody.setDeviceModel(mItemServiceProductModel.getMessage());
        orderBody.setDeviceStatus(deviceStatus);
        orderBody.setAppointTime(mExpectedTime);
        orderBody.setLiveImg(AfterSaleViewModel.spliceListT2String(mUploadLivePictures));
        orderBody.setLiveDescribe(mItemServiceFaultDescription.getText().toString().trim());
        // New local files are passed separately from the body, which carries only the URLs already
        // uploaded.
        mAfterSaleViewModel.addAfterSaleOrder(orderBody, mLivePictureFiles);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the logistics screen's result (request code 0) changes the order; a cancelled
        // result or missing data leaves it unchanged.
        if (requestCode != 0 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The logistics screen returns the new value under "logistic", and it is stored on the
        // detail passed to that screen on the next launch.
        mOrderDetail.setCustomerLogistics(data.getStringExtra("logistic"));
    }

    /**
     * Both injected fields are written by the generated members injector; factory is read in
     * onCreate, so injection must have happened before that.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @Inject
    public ViewModelFactory factory;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }
}
