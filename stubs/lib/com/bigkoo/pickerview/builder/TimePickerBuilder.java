// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.builder.TimePickerBuilder): builds
// the dialog-based TimePickerView of this stand-in.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    // year, month, day, hour, minute, second
    private boolean[] type = {true, true, true, false, false, false};
    private String titleText;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The picker is a dialog over the activity, so it needs no parent view.
     */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, type, titleText, listener);
    }
}
