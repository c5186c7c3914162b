// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): a dialog with
// NumberPicker columns for the fields the type flags turn on (year, month, day, hour, minute,
// second); 确定 reports the date to the listener. Fields without a column keep the value they have
// (at first the time the picker was built).
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The calendar field holds the date: setDate copies a date into it and moves the columns, and
 * returnData writes the columns back before reporting. updateDays fits the day column to the
 * chosen month. For example, with 29 February 2024 selected, switching the year to 2023 leaves day
 * 28.
 */
public class TimePickerView extends AlertDialog {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final OnTimeSelectListener listener;
    private final LinearLayout columns;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private final NumberPicker second;
    private final Calendar calendar = Calendar.getInstance();

    public TimePickerView(Context context, boolean[] type, String title, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        columns.setGravity(Gravity.CENTER);
        year = newColumn(context, type[0], START_YEAR, END_YEAR, "年");
        month = newColumn(context, type[1], 1, 12, "月");
        day = newColumn(context, type[2], 1, 31, "日");
        hour = newColumn(context, type[3], 0, 23, "时");
        minute = newColumn(context, type[4], 0, 59, "分");
        second = newColumn(context, type[5], 0, 59, "秒");
        NumberPicker.OnValueChangeListener monthChanged = (picker, oldVal, newVal) -> updateDays();
        year.setOnValueChangedListener(monthChanged);
        month.setOnValueChangedListener(monthChanged);
        setDate(calendar);
        setTitle(title);
        setView(columns);
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialog, which) -> returnData());
    }

    private NumberPicker newColumn(Context context, boolean shown, int min, int max, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setRange(picker, min, max, unit);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        columns.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setRange(NumberPicker picker, int min, int max, String unit) {
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = (min + i) + unit;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        int selected = day.getValue();
        setRange(day, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH), "日");
        day.setValue(Math.min(selected, day.getMaxValue()));
    }

    /**
     * Moves the columns to the given date (also the way a test picks one before pressing 确定).
     */
    public void setDate(Calendar date) {
        calendar.setTimeInMillis(date.getTimeInMillis());
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(calendar.get(Calendar.MINUTE));
        second.setValue(calendar.get(Calendar.SECOND));
    }

    private void returnData() {
        // Milliseconds are not reset, so the reported date keeps those of the last setDate or of
        // construction. The library parses its date from a seconds-precision string, which gives
        // zero milliseconds.
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(),
                second.getValue());
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), columns);
        }
    }
}
