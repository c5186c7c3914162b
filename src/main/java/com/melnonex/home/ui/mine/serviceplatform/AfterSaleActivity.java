/*
 * Runs one after-sale request form whose three tabs (installation, repair, return/exchange) show
 * or hide fields of a shared layout. Selecting a tab sets checkedType and picks a view setup. The
 * option and date pickers write each choice into an ItemView and into a field. Taken photos are
 * kept as files beside tappable thumbnails. On submit, the visible and hidden fields and the
 * picked values go into an AfterSaleOrderBody, which the view model sends together with the
 * photos; the observed result drives a loading dialog, a toast and, on success, closing the
 * screen.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnonex.home.R;
import com.melnonex.home.base.TakePhotoActivity;
import com.melnonex.home.util.ProductTypeUtils;
import com.melnonex.home.util.ScreenUtils;
import com.melnonex.home.util.ToastUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;
import com.melnonex.home.widget.ItemView;
import com.melnonex.home.widget.LoadingDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * 售后服务页面，包括安装预约、维修预约、退换货申请
 */
public class AfterSaleActivity extends TakePhotoActivity implements
        TabLayout.BaseOnTabSelectedListener, HasSupportFragmentInjector {

    /**
     * Intent key for the starting tab position; onCreate reads it back and defaults to the
     * installation tab.
     */
    private static final String EXTRA_AFTER_SALE_TYPE = "extra_after_sale_type";

    /**
     * These are tab positions, not request type codes; onTabSelected maps each one to the matching
     * AfterSaleViewModel type.
     */
    public static final int TYPE_INSTALLATION = 0;
    public static final int TYPE_REPAIR = 1;
    public static final int TYPE_RETURN = 2;

    /**
     * Used only in onCreate to obtain the AfterSaleViewModel.
     */
    @Inject
    public ViewModelFactory factory;
    /**
     * Returned from supportFragmentInjector, so fragments hosted here are injected through it.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;
    @BindView(R.id.tl_after_sale_type)
    TabLayout mTlAfterSaleType;
    /**
     * onCreate indexes this by tab position, while onTabSelected indexes it by checkedType minus
     * one, so its order must suit both.
     */
    @BindArray(R.array.titles_after_sales)
    String[] titlesArray;

    @BindView(R.id.item_after_sale_return_type)
    ItemView mItemAfterSaleReturnType;

    @BindView(R.id.item_after_sale_contact)
    ItemView itemAfterSaleContact;
    @BindView(R.id.item_after_sale_contact_number)
    ItemView itemAfterSaleContactNumber;
    @BindView(R.id.item_after_sale_buy_way)
    ItemView itemAfterSaleBuyWay;
    @BindView(R.id.item_after_sale_buy_time)
    ItemView itemAfterSaleExpectedTime;
    @BindView(R.id.item_after_sale_address)
    ItemView itemAfterSaleAddress;
    @BindView(R.id.item_after_sale_product_type)
    ItemView itemAfterSaleProductType;
    @BindView(R.id.item_after_sale_live_picture)
    RelativeLayout itemAfterSaleLivePicture;
    @BindView(R.id.item_after_sale_product_model)
    ItemView mItemAfterSaleProductModel;
    @BindView(R.id.ll_after_sale_fault_description)
    LinearLayout mLlAfterSaleFaultDescription;
    @BindView(R.id.ll_after_sale_show_picture)
    LinearLayout mLlAfterSaleShowPicture;
    @BindView(R.id.item_after_sale_fault_description)
    EditText itemAfterSaleFaultDescription;
    @BindView(R.id.item_after_sale_device_status)
    ItemView itemAfterSaleDeviceStatus;
    @BindView(R.id.ll_after_sale_live_picture)
    LinearLayout mLlAfterSaleLivePicture;

    // 1: 安装, 2: 维修, 3: 退换货
    private int checkedType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_INSTALLATION;
    /**
     * Set by the return-type picker. If the user never picks, it stays -1, and submitRequest sends
     * that -1 as the order type on the return tab.
     */
    private int checkedReturnType = -1;
    /**
     * Becomes 1 or 2 once picked (picker index plus one); it stays -1 and is sent as -1 if nothing
     * is chosen.
     */
    private int deviceStatus = -1;
    private AfterSaleViewModel mAfterSaleViewModel;
    /**
     * Each picker is built on first use and then reused, so later taps show the same list and keep
     * the earlier selection.
     */
    private OptionsPickerView<String> mProductTypesPicker;
    private OptionsPickerView<String> mTypePicker;
    private OptionsPickerView<String> mDeviceStatusPicker;
    private TimePickerView mTimerPicker;
    /**
     * Stays 0 until the date picker fires; submitRequest sends it whichever tab is active.
     */
    private long mExpectedTime;
    private LoadingDialog mLoadingDialog = new LoadingDialog(this);
    /**
     * Compressed photo files, kept in the same order as the thumbnails in mLlAfterSaleShowPicture;
     * onViewClicked stops adding at three.
     */
    private ArrayList<File> mLivePictureFiles = new ArrayList<>();

    /**
     * type should be one of the TYPE_ tab positions; a position with no tab leaves no tab selected
     * in onCreate.
     */
    public static void actionStart(Context context, int type) {
        context.startActivity(new Intent(context, AfterSaleActivity.class)
                .putExtra(EXTRA_AFTER_SALE_TYPE, type)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra(EXTRA_AFTER_SALE_TYPE, TYPE_INSTALLATION);

        // The listener is registered before tab.select() below, so starting on the repair or
        // return tab fires onTabSelected, which sets the layout and the title.
        mTlAfterSaleType.addOnTabSelectedListener(this);
        mAfterSaleViewModel = ViewModelProviders.of(this, factory).get(AfterSaleViewModel.class);
        TabLayout.Tab tab = mTlAfterSaleType.getTabAt(type);
        // Tab 0 is already selected, so select() on it reports a reselect instead of
        // onTabSelected; the installation layout and title are therefore set by hand here.
        if (type == TYPE_INSTALLATION) {
            setInstallationView();
            setTitle(titlesArray[type]);
        }
        // getTabAt returns null for a position outside the tabs; in that case no tab-specific
        // setup runs.
        if (tab != null) {
            tab.select();
        }

        // The observer is tied to this activity's lifecycle. LOADING shows the dialog, SUCCESS
        // dismisses it and closes the screen, ERROR dismisses it and toasts the message, and a
        // null result is ignored.
        mAfterSaleViewModel.getAfterSaleResult().observe(this, res -> {
            if (res != null) {
                switch (res.status) {
                    case SUCCESS:
                        mLoadingDialog.dismiss();
                        ToastUtils.showShort("预约成功");
                        finish();
                        break;
                    case LOADING:
                        mLoadingDialog.show("请求中");
                        break;
                    case ERROR:
                        mLoadingDialog.dismiss();
                        ToastUtils.showShort(res.message);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_after_sale_determine,
            R.id.item_after_sale_product_type, R.id.item_after_sale_buy_time,
            R.id.item_after_sale_live_picture, R.id.item_after_sale_device_status,
            R.id.item_after_sale_return_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_after_sale_determine:
                submitRequest();
                break;
            case R.id.item_after_sale_buy_time:
                showTimerPicker();
                break;
            case R.id.item_after_sale_device_status:
                showDeviceStatusPicker();
                break;
            case R.id.item_after_sale_live_picture:
                // At three photos further taps do nothing; tapping a thumbnail removes it and
                // frees a slot.
                if (mLivePictureFiles.size() >= 3) return;
                showPicturePicker();
                break;
            case R.id.item_after_sale_product_type:
                showProductTypePicker();
                break;
            case R.id.item_after_sale_return_type:
                showReturnTypePicker();
                break;
        }
    }

    /**
     * The installation form hides the fault text and the photo section, and shows buy channel,
     * device status and expected time.
     */
    private void setInstallationView() {
        itemAfterSaleFaultDescription.setVisibility(View.GONE);
        mLlAfterSaleLivePicture.setVisibility(View.GONE);
        mLlAfterSaleFaultDescription.setVisibility(View.GONE);
        itemAfterSaleBuyWay.setVisibility(View.VISIBLE);
        itemAfterSaleDeviceStatus.setVisibility(View.VISIBLE);
        mItemAfterSaleReturnType.setVisibility(View.GONE);
        mItemAfterSaleProductModel.setVisibility(View.GONE);
        itemAfterSaleExpectedTime.setVisibility(View.VISIBLE);
        // Clickable so that taps reach onViewClicked and open the product-type picker;
        // setRepairView turns this off again.
        itemAfterSaleProductType.setClickable(true);
        itemAfterSaleProductType.setInputMode(false);
        itemAfterSaleProductType.setTitle(getString(R.string.after_sale_product_type));
    }

    /**
     * 维修预约和退换货共用此布局，退换货时显示退换类型并隐藏购买时间
     *
     * @param isReturn 是否为退换货
     */
    private void setRepairView(boolean isReturn) {
        mItemAfterSaleProductModel.setVisibility(View.VISIBLE);
        itemAfterSaleFaultDescription.setVisibility(View.VISIBLE);
        mLlAfterSaleLivePicture.setVisibility(View.VISIBLE);
        mLlAfterSaleFaultDescription.setVisibility(View.VISIBLE);
        itemAfterSaleBuyWay.setVisibility(View.GONE);
        itemAfterSaleDeviceStatus.setVisibility(View.GONE);
        mItemAfterSaleReturnType.setVisibility(isReturn ? View.VISIBLE : View.GONE);
        itemAfterSaleExpectedTime.setVisibility(isReturn ? View.GONE : View.VISIBLE);
        // Not clickable, so a tap no longer reaches onViewClicked and the product-type picker
        // stays closed while the field takes typed input.
        itemAfterSaleProductType.setClickable(false);
        itemAfterSaleProductType.setInputMode(true);
        itemAfterSaleProductType.setTitle(getString(R.string.after_sale_product_name));
    }

    private void showProductTypePicker() {
        if (mProductTypesPicker == null) {
            List<String> productTypes = ProductTypeUtils.getInstallProducts();
            // options1 is the chosen index into productTypes, the list captured once when the
            // picker is first built.
            mProductTypesPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                itemAfterSaleProductType.setRightMessage(productTypes.get(options1));
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTitleText(getString(R.string.after_sale_product_type))
                    .build();
            mProductTypesPicker.setPicker(productTypes);
        }
        mProductTypesPicker.show();
    }

    private void showTimerPicker() {
        if (mTimerPicker == null) {
            // Built once. The listener formats the picked date for display and keeps its raw time
            // value; setType enables only the first three columns: year, month and day.
            mTimerPicker = new TimePickerBuilder(this, (date, v) -> {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
                itemAfterSaleExpectedTime.setRightMessage(format.format(date));
                // Kept as epoch milliseconds for setAppointTime in submitRequest.
                mExpectedTime = date.getTime();
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTitleText(getString(R.string.after_sale_buy_time))
                    .build();
        }
        mTimerPicker.show();
    }

    private void showReturnTypePicker() {
        if (mTypePicker == null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.add("退货");
            strings.add("换货");
            mTypePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                mItemAfterSaleReturnType.setRightMessage(strings.get(options1));
                // Index 0 is the first list entry (退货, return) and any other index is 换货
                // (exchange), following the list order above.
                if (options1 == 0) {
                    checkedReturnType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN;
                } else {
                    checkedReturnType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_EXCHANGE;
                }
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTitleText(getString(R.string.after_sale_return))
                    .build();
            mTypePicker.setPicker(strings);
        }
        mTypePicker.show();
    }

    private void showDeviceStatusPicker() {
        if (mDeviceStatusPicker == null) {
            List<String> statuses = new ArrayList<>(2);
            statuses.add("货未到预约");
            statuses.add("货已到安装");
            mDeviceStatusPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                itemAfterSaleDeviceStatus.setRightMessage(statuses.get(options1));
                // Index 0 becomes 1 and index 1 becomes 2, which keeps -1 free to mean that
                // nothing was chosen.
                deviceStatus = options1 + 1;
            })
                    .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                    .setTitleText(getString(R.string.after_sale_product_status))
                    .build();
            mDeviceStatusPicker.setPicker(statuses);
        }
        mDeviceStatusPicker.show();
    }

    @Override
    protected void takePhotoSuccess(TResult result) {
        TImage image = result.getImage();
        mLivePictureFiles.add(new File(image.getCompressPath()));
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.dp2px(64), ScreenUtils.dp2px(72)));
        imageView.setOnClickListener(v -> {
            // The index must be read before removeView: once the view is detached, indexOfChild
            // returns -1 and remove(-1) throws. This only lines up if the picture row holds
            // nothing but these thumbnails.
            mLivePictureFiles
                    .remove(mLlAfterSaleShowPicture.indexOfChild(v));
            mLlAfterSaleShowPicture.removeView(v);
        });
        Glide.with(this).load(image.getCompressPath()).apply(new RequestOptions().centerCrop()).into(imageView);
        mLlAfterSaleShowPicture.addView(imageView);
    }

    @Override
    protected void clickFromCapture() {
        onPickFromCaptureWithCrop(false);
    }

    @Override
    protected void clickFromGallery() {
        onPickFromGalleryWithCrop(false, 1);
    }

    /**
     * Every field is read, whether or not the current tab shows it, so a hidden field contributes
     * whatever it last held.
     */
    private void submitRequest() {
        AfterSaleOrderBody afterSaleOrderBody = new AfterSaleOrderBody();
        // The return tab sends the return or exchange code chosen in the picker instead of
        // checkedType.
        if (checkedType == AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN) {
            afterSaleOrderBody.setType(checkedReturnType);
        } else {
            afterSaleOrderBody.setType(checkedType);
        }
        afterSaleOrderBody.setLinkname(itemAfterSaleContact.getMessage());
        afterSaleOrderBody.setMobile(itemAfterSaleContactNumber.getMessage());
        afterSaleOrderBody.setBuyChannel(itemAfterSaleBuyWay.getMessage());
        afterSaleOrderBody.setAddress(itemAfterSaleAddress.getMessage());
        afterSaleOrderBody.setDeviceType(itemAfterSaleProductType.getMessage());
        afterSaleOrderBody.setDeviceModel(mItemAfterSaleProductModel.getMessage());
        afterSaleOrderBody.setDeviceStatus(deviceStatus);
        afterSaleOrderBody.setAppointTime(mExpectedTime);
        afterSaleOrderBody.setLiveDescribe(itemAfterSaleFaultDescription.getText().toString().trim());
        // The outcome comes back through the getAfterSaleResult observer set up in onCreate.
        mAfterSaleViewModel.addAfterSaleOrder(afterSaleOrderBody, mLivePictureFiles);
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A position other than the three known tabs changes nothing here, but the title below is
        // still set from the current checkedType.
        switch (tab.getPosition()) {
            case TYPE_INSTALLATION:
                checkedType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_INSTALLATION;
                setInstallationView();
                break;
            case TYPE_REPAIR:
                checkedType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_REPAIR;
                setRepairView(false);
                break;
            case TYPE_RETURN:
                checkedType = AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_RETURN;
                setRepairView(true);
                break;
        }
        // Per the comment on checkedType, repair is type 2, so titlesArray[1] is used.
        setTitle(titlesArray[checkedType - 1]);
    }

    /**
     * Unselect and reselect are ignored, so tapping the current tab keeps its layout and values.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
