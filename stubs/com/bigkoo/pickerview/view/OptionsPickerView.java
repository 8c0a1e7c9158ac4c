// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), not served under this
// package: one wheel of options, or two linked wheels where the second lists the first's sub-options.
// Items show their getPickerViewText() when they have one, else toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Only two wheels, unlike the library's three, so the third index given to onOptionsSelect is
 * always 0; each set call refills both wheels with the asked indices clamped into the lists.
 */
public class OptionsPickerView extends BasePickerView {
    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private List<?> mOptions1;
    private List<? extends List<?>> mOptions2;
    /** The indices asked for, kept as set: setSelectOptions may come before setPicker. */
    private int mOption1;
    private int mOption2;
    /** The indices the wheels show, within the lists. */
    private int mShown1;
    private int mShown2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel1.setOnValueChangedListener((picker, oldVal, newVal) -> setSelectOptions(newVal, 0));
        mWheel2.setOnValueChangedListener((picker, oldVal, newVal) -> setSelectOptions(mShown1, newVal));
        refresh();
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        mOptions1 = options1Items;
        mOptions2 = options2Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        mOption1 = option1;
        mOption2 = option2;
        refresh();
    }

    private void refresh() {
        String[] labels1 = labels(mOptions1);
        mShown1 = clamp(mOption1, labels1.length);
        fill(mWheel1, labels1, 0, mShown1);
        String[] labels2 = labels(mOptions2 != null && mShown1 < mOptions2.size() ? mOptions2.get(mShown1) : null);
        mShown2 = clamp(mOption2, labels2.length);
        fill(mWheel2, labels2, 0, mShown2);
    }

    private static int clamp(int index, int size) {
        return Math.max(0, Math.min(index, size - 1));
    }

    private static String[] labels(List<?> items) {
        String[] labels = new String[items == null ? 0 : items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            try {
                // The library labels with getPickerViewText only items that implement its
                // IPickerViewData interface; here any item with a public method of that name is
                // labelled by it.
                labels[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (ReflectiveOperationException e) {
                labels[i] = String.valueOf(item);
            }
        }
        return labels;
    }

    @Override
    protected void returnData(View confirm) {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(mShown1, mShown2, 0, confirm);
        }
    }
}
