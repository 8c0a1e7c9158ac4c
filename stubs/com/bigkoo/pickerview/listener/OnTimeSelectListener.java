// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), not served
// under this package.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The chosen date; v is the confirm control. */
    void onTimeSelect(Date date, View v);
}
