// Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder), not served
// under this package.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mPickerOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        mPickerOptions.textContentTitle = textContentTitle;
        return this;
    }

    /** Appearance of the wheels' dividers; the platform wheels here keep their own. */
    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        return this;
    }

    /** Appearance of the wheels' text; the platform wheels here keep their own. */
    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(mPickerOptions);
    }
}
