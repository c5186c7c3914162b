// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a dialog with
// one or two linked NumberPicker columns; 确定 reports the chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * Only two columns exist, and items are shown with String.valueOf, while the library first uses
 * IPickerViewData.getPickerViewText. Changing the first column refills the second from
 * options2Items at that index and resets it to entry 0. An empty list still shows one blank entry,
 * and then 确定 reports nothing.
 */
public class OptionsPickerView<T> extends AlertDialog {
    private final OnOptionsSelectListener listener;
    private final LinearLayout columns;
    private final NumberPicker picker1;
    private final NumberPicker picker2;
    private List<T> options1Items;
    private List<List<T>> options2Items;

    public OptionsPickerView(Context context, String title, Integer textColorCenter,
                             OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        picker1 = newColumn(context, textColorCenter);
        picker2 = newColumn(context, textColorCenter);
        picker2.setVisibility(View.GONE);
        picker1.setOnValueChangedListener((picker, oldVal, newVal) -> fillSecondColumn(newVal, 0));
        setTitle(title);
        setView(columns);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> returnData());
    }

    private NumberPicker newColumn(Context context, Integer textColor) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The center text color is ignored below API 29, where NumberPicker has no setTextColor.
        if (textColor != null && Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(textColor);
        }
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        fill(picker1, options1Items);
        picker2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fillSecondColumn(picker1.getValue(), 0);
    }

    public void setSelectOptions(int option1, int option2) {
        picker1.setValue(option1);
        fillSecondColumn(picker1.getValue(), option2);
    }

    private void fillSecondColumn(int option1, int option2) {
        if (options2Items == null) {
            return;
        }
        fill(picker2, option1 < options2Items.size() ? options2Items.get(option1) : null);
        picker2.setValue(option2);
    }

    private static void fill(NumberPicker picker, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
    }

    private void returnData() {
        if (listener == null || options1Items == null || options1Items.isEmpty()) {
            return;
        }
        int option1 = picker1.getValue();
        int option2 = 0;
        if (options2Items != null) {
            List<T> second = option1 < options2Items.size() ? options2Items.get(option1) : null;
            if (second == null || second.isEmpty()) {
                return;
            }
            option2 = picker2.getValue();
        }
        listener.onOptionsSelect(option1, option2, 0, columns);
    }
}
