// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), not served under this
// package: a wheel for each of year, month, day, hour, minute and second that the type asks for, kept
// within the range dates, starting on the builder's date (default now).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Each wheel change sets the day to 1, then sets the field, then restores the day capped at the
 * month's length. It then clamps to the range, refills every wheel and reports the time. refresh
 * narrows a wheel to the range only while every field above it equals the start or end date.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Calendar mSelected;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mSelected = (Calendar) (pickerOptions.date != null ? pickerOptions.date : Calendar.getInstance()).clone();
        mSelected.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < pickerOptions.type.length && pickerOptions.type[i]) {
                final int field = FIELDS[i];
                mWheels[i] = addWheel();
                mWheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(field, newVal));
            }
        }
        clampToRange();
        refresh();
    }

    private void onWheel(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            // 31 January moved to February becomes the last day of February.
            mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        clampToRange();
        refresh();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(mSelected.getTime());
        }
    }

    private void clampToRange() {
        if (mPickerOptions.startDate != null && mSelected.before(mPickerOptions.startDate)) {
            mSelected.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        }
        if (mPickerOptions.endDate != null && mSelected.after(mPickerOptions.endDate)) {
            mSelected.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
    }

    /** Each wheel offers the values its field may take given the fields above it and the range. */
    private void refresh() {
        boolean atStart = mPickerOptions.startDate != null;
        boolean atEnd = mPickerOptions.endDate != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? 1900 : mSelected.getActualMinimum(field);
            int max = field == Calendar.YEAR ? 2100 : mSelected.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, mPickerOptions.startDate.get(field));
            }
            if (atEnd) {
                max = Math.min(max, mPickerOptions.endDate.get(field));
            }
            int value = mSelected.get(field);
            atStart = atStart && value == mPickerOptions.startDate.get(field);
            atEnd = atEnd && value == mPickerOptions.endDate.get(field);
            if (mWheels[i] != null) {
                String[] labels = new String[max - min + 1];
                for (int v = min; v <= max; v++) {
                    labels[v - min] = (field == Calendar.MONTH ? v + 1 : v) + UNITS[i];
                }
                fill(mWheels[i], labels, min, value);
            }
        }
    }

    @Override
    protected void returnData(View confirm) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(mSelected.getTime(), confirm);
        }
    }
}
