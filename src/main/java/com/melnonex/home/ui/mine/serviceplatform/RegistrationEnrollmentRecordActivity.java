/*
 * Collects a product registration form and submits it through AfterSaleViewModel as an after-sale
 * order of the extended-warranty type. Each ItemView on the form is filled by tapping it. Most
 * open a short text dialog that writes the confirmed text back onto the item. The purchase date
 * opens a date picker, which also stores the chosen time in mBuyTime. Choosing save from the menu
 * reads every value back off the form at that moment. The result observer registered in onCreate
 * then shows or hides the loading dialog, and on success it returns RESULT_OK and closes the
 * screen.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cc.lormerel.lib.iotkit.bean.http.AfterSaleOrderBody;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.melnonex.home.R;
import com.melnonex.home.base.MyDaggerActivity;
import com.melnonex.home.widget.ItemView;
import com.melnonex.home.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class RegistrationEnrollmentRecordActivity extends MyDaggerActivity {
    @BindView(R.id.item_enrollment_record_product_contact)
    ItemView mItemEnrollmentRecordProductContact;
    @BindView(R.id.item_enrollment_record_product_contact_number)
    ItemView mItemEnrollmentRecordProductContactNumber;
    @BindView(R.id.item_enrollment_record_product_product)
    ItemView mItemEnrollmentRecordProductProduct;
    @BindView(R.id.item_enrollment_record_product_model)
    ItemView mItemEnrollmentRecordProductModel;
    @BindView(R.id.item_enrollment_record_product_time)
    ItemView mItemEnrollmentRecordProductTime;
    @BindView(R.id.item_enrollment_record_product_channel)
    ItemView mItemEnrollmentRecordProductChannel;
    @BindView(R.id.et_enrollment_record_product_sn)
    EditText mEtEnrollmentRecordProductSn;
    /**
     * A single dialog instance is reused for every save attempt. It is shown on LOADING and
     * dismissed on both SUCCESS and ERROR, so it never stays up after a result arrives.
     */
    private LoadingDialog mLoadingDialog = new LoadingDialog(this);
    private AfterSaleViewModel mAfterSaleViewModel;
    /**
     * Epoch milliseconds of the picked purchase date, written only by the time picker callback. If
     * no date was picked it keeps its default of 0, and that 0 is what the save body carries.
     */
    private long mBuyTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registration_enrollment_record;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAfterSaleViewModel = viewModelProvider(AfterSaleViewModel.class);
        // Registered once, so every status posted to this result reaches the screen for its whole
        // lifetime. A null resource is skipped.
        mAfterSaleViewModel.getAfterSaleResult().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        mLoadingDialog.show("保存中");
                        break;
                    case SUCCESS:
                        mLoadingDialog.dismiss();
                        showMessage("保存成功");
                        // RESULT_OK tells the caller that a record was stored before this screen
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                        break;
                    case ERROR:
                        // On error the dialog goes away but the form stays filled, so the user can
                        // correct it and save again.
                        mLoadingDialog.dismiss();
                        showMessage(resource.message);
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The body is built from what the form shows when save is tapped; empty items are passed
        // on as they are.
        if (item.getItemId() == R.id.action_save) {
            AfterSaleOrderBody body = new AfterSaleOrderBody();
            // This type marks the order as a registration record, which is the type
            // ServiceProgressActivity leaves out of its list.
            body.setType(AfterSaleViewModel.TYPE_AFTER_SALES_EXTENDED_WARRANTY);
            body.setLinkname(mItemEnrollmentRecordProductContact.getMessage());
            body.setMobile(mItemEnrollmentRecordProductContactNumber.getMessage());
            body.setBuyTime(mBuyTime);
            body.setBuyChannel(mItemEnrollmentRecordProductChannel.getMessage());
            body.setDeviceModel(mItemEnrollmentRecordProductModel.getMessage());
            // The serial number is the one value typed straight into the form rather than through
            // a dialog, and it is trimmed here.
            body.setSn(mEtEnrollmentRecordProductSn.getText().toString().trim());
            body.setDeviceType(mItemEnrollmentRecordProductProduct.getMessage());
            mAfterSaleViewModel.addAfterSaleOrder(body, null);
        }
        // Every menu item, save included, still goes on to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.item_enrollment_record_product_contact, R.id.item_enrollment_record_product_product,
            R.id.item_enrollment_record_product_model, R.id.item_enrollment_record_product_time,
            R.id.item_enrollment_record_product_channel, R.id.item_enrollment_record_product_contact_number})
    public void onViewClicked(View view) {
        // The time item is the only one that opens the picker. Of the text items, only the contact
        // number asks for the phone keyboard.
        switch (view.getId()) {
            case R.id.item_enrollment_record_product_contact:
                showInputDialog(mItemEnrollmentRecordProductContact, false);
                break;
            case R.id.item_enrollment_record_product_contact_number:
                showInputDialog(mItemEnrollmentRecordProductContactNumber, true);
                break;
            case R.id.item_enrollment_record_product_model:
                showInputDialog(mItemEnrollmentRecordProductModel, false);
                break;
            case R.id.item_enrollment_record_product_product:
                showInputDialog(mItemEnrollmentRecordProductProduct, false);
                break;
            case R.id.item_enrollment_record_product_channel:
                showInputDialog(mItemEnrollmentRecordProductChannel, false);
                break;
            case R.id.item_enrollment_record_product_time:
                showTimePicker();
                break;
            default:
                break;
        }
    }

    @SuppressLint("InflateParams")
    private void showInputDialog(ItemView itemView, boolean setInputTypeNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(itemView.getTitle());
        @SuppressLint("InflateParams")
        View view = getLayoutInflater().inflate(R.layout.dialog_stub_input, null, false);
        final EditText editText = view.findViewById(R.id.et_input_message);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editText.setText(itemView.getMessage());
        if (setInputTypeNumber) {
            // The phone input type restricts the soft keyboard to digits and phone symbols. The
            // length filter set just above still caps the entry at 20 characters.
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        builder.setView(view);
        // The confirmed text is trimmed before it becomes the item's right-hand message. For
        // example, " Alice " is stored as "Alice".
        builder.setPositiveButton(R.string.ensure, (dialog, which) -> itemView.setRightMessage(editText.getText().toString().trim()));
        builder.show();
    }

    private void showTimePicker() {
        // The picker callback does two things. It keeps the raw time for the save body and shows
        // the date on the item as yyyy-MM-dd, formatted with the device's default locale. The type
        // array enables only the year, month and day columns, so no time of day is picked.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {
            mBuyTime = date.getTime();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mItemEnrollmentRecordProductTime.setRightMessage(format.format(date));
        })
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setTitleText("产品购买时间")
                .build();
        // The picker is attached to the activity's content view rather than shown as a separate
        // dialog window.
        pvTime.show();
    }
}
