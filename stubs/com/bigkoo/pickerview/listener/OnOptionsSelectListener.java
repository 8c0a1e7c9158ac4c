// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), not served
// under this package.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index on each wheel (0 for a wheel not shown); v is the confirm control. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
