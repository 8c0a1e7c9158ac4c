// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectChangeListener), not
// served under this package.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    /** Called each time a wheel turns, before any confirm. */
    void onTimeSelectChanged(Date date);
}
