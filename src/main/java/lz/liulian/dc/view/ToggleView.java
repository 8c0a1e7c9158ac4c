package lz.liulian.dc.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The settings screen's switch: the composer's ToggleView (a tap flips it and reports the new
 * state; setChecked reports nothing).
 */
public class ToggleView extends com.fenlavel.dynamic.view.ToggleView {

    public ToggleView(Context context) {
        super(context);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
